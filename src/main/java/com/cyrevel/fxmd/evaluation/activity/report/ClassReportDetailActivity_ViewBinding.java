/*
 * Connects ClassReportDetailActivity's annotated view fields and its back-image click handler to
 * views found in a layout, and undoes that on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. Every lookup is required,
 * so a layout missing one of these ids fails at bind time instead of leaving a null field. unbind
 * may run only once; it clears every field and the click listener.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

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

public class ClassReportDetailActivity_ViewBinding implements Unbinder {
    private ClassReportDetailActivity target;

    /**
     * Kept separate from target.ivBack so that unbind can still detach the listener after the
     * target's fields have been nulled.
     */
    private View ivBackView;

    @UiThread
    public ClassReportDetailActivity_ViewBinding(ClassReportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassReportDetailActivity_ViewBinding(final ClassReportDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // The description names both the field and the method, so the failure message for a
        // missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the first one is
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This title id comes from the com.lornevik.imageselect library's R class, not from this
        // app's R.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassReportDetailActivity target = this.target;
        // A second call to unbind throws instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.rcvBase = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
