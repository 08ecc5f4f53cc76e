/*
 * Binds ClassRemarkDetailListActivity's back icon, title and list to views under a root view and
 * makes the back icon call onViewClicked. unbind clears the fields, detaches that listener and
 * throws if it is called again.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class ClassRemarkDetailListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    private ClassRemarkDetailListActivity target;

    /**
     * Kept so unbind can detach the click listener without looking the view up again.
     */
    private View ivBackView;

    @UiThread
    public ClassRemarkDetailListActivity_ViewBinding(ClassRemarkDetailListActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // onCreate calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassRemarkDetailListActivity_ViewBinding(final ClassRemarkDetailListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a second click until the main thread re-enables it, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassRemarkDetailListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.actionBarTitle = null;
        target.rcvBase = null;

        // The anonymous listener holds the activity, so removing it drops that reference from the
        // view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
