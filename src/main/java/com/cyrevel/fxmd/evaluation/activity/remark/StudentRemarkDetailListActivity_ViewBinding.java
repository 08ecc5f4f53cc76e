/*
 * Binds StudentRemarkDetailListActivity's toolbar and list fields to views under a root view and
 * makes the back icon call onViewClicked, which closes the screen. Only the back icon gets a
 * listener, so it is the one view kept for unbind. unbind clears all seven fields, detaches that
 * listener and throws if it is called again.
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

public class StudentRemarkDetailListActivity_ViewBinding implements Unbinder {
    private StudentRemarkDetailListActivity target;

    private View ivBackView;

    @UiThread
    public StudentRemarkDetailListActivity_ViewBinding(StudentRemarkDetailListActivity target) {
        // Searches from the window's decor view, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentRemarkDetailListActivity_ViewBinding(final StudentRemarkDetailListActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The activity's handler takes no argument, so the clicked view is dropped; the debouncing
        // listener ignores a click that comes right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // The title id belongs to the imageselect library's R class.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentRemarkDetailListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.rcvBase = null;

        // Removing the listener releases the anonymous class that captured the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
