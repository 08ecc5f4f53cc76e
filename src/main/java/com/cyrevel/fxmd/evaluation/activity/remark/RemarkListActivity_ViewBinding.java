/*
 * Connects RemarkListActivity's view fields to the views of a layout and wires the back image's
 * click to onViewClicked, then undoes all of it in unbind. Every lookup is required, so a missing
 * id or a view of the wrong type fails at binding time. The constructors run on the UI thread
 * after the content view is set. unbind may be called only once: it clears the target reference
 * first, so a second call throws.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.fxmd.evaluation.R;

public class RemarkListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RemarkListActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's ivBack
     * field has been nulled.
     */
    private View ivBackView;

    @UiThread
    public RemarkListActivity_ViewBinding(RemarkListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemarkListActivity_ViewBinding(final RemarkListActivity target, View source) {
        this.target = target;

        // The description string is used only in the error raised when the view is missing or has
        // another type.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks, so quick double taps call
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.smartRefresh = null;
        target.rcvBase = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;

        // Removing the listener stops later taps from calling into the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
