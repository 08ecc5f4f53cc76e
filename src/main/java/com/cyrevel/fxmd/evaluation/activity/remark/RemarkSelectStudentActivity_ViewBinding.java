/*
 * Wires RemarkSelectStudentActivity's view fields to views found under a root view and routes
 * clicks on three of them to the activity. The constructor looks up each id, checks it against the
 * field's type and stores it on the activity. The back text, the back icon and the select-more row
 * also get a click listener that passes the clicked view to onViewClicked, so the activity tells
 * them apart by the view it receives. unbind reverses this once: it nulls every field, detaches
 * the three listeners and makes a second call throw.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class RemarkSelectStudentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private RemarkSelectStudentActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners, which hold the
     * activity.
     */
    private View tvBackView;
    private View ivBackView;
    private View linSelectMoreView;

    @UiThread
    public RemarkSelectStudentActivity_ViewBinding(RemarkSelectStudentActivity target) {
        // Searches from the window's decor view, so the content view must already be set, or every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemarkSelectStudentActivity_ViewBinding(final RemarkSelectStudentActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted description if the id is absent, naming both
        // the field and the click handler in the error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener ignores a click that comes right after another; it passes the
        // view on so one handler can serve all three views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // The title id comes from the imageselect library's R class, not this app's, so the view
        // must carry that library's id.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // viewLine is bound as a plain View, so no type check is made for it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
        target.textAlready = Utils.findRequiredViewAsType(source, R.id.text_already, "field 'textAlready'", TextView.class);
        target.textNot = Utils.findRequiredViewAsType(source, R.id.text_not, "field 'textNot'", TextView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
        target.ivSelectMore = Utils.findRequiredViewAsType(source, R.id.iv_select_more, "field 'ivSelectMore'", ImageView.class);
        target.tvSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_select_more, "field 'linSelectMore' and method 'onViewClicked'");
        target.linSelectMore = Utils.castView(view, R.id.lin_select_more, "field 'linSelectMore'", LinearLayout.class);
        linSelectMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkSelectStudentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.rcvBase = null;
        target.textAlready = null;
        target.textNot = null;
        target.lin1 = null;
        target.ivSelectMore = null;
        target.tvSelectMore = null;
        target.linSelectMore = null;
        target.lin = null;

        // Removing the listeners drops the anonymous classes that captured the activity, so the
        // views no longer reach it after unbind.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        linSelectMoreView.setOnClickListener(null);
        linSelectMoreView = null;
    }
}
