/*
 * Binds the feedback screen's views into the activity's fields and routes taps on the submit menu,
 * the question-type row and the back button to onViewClicked through debouncing click listeners.
 * The three clickable views are kept in fields so that unbind can detach their listeners and clear
 * every reference it set.
 */
package com.cyrevel.fxmd.evaluation.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.imageselect.R;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the same view objects.
     */
    private View view7f08025d;
    private View view7f08007c;
    private View view7f080112;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view, and it goes into
        // the error raised when the view is not found.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view7f08025d = view;
        // Each tap is forwarded with the clicked view, so onViewClicked can switch on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.cyrevel.fxmd.evaluation.R.id.choice_question_type, "field 'mChoiceQuestionType' and method 'onViewClicked'");
        target.mChoiceQuestionType = Utils.castView(view, com.cyrevel.fxmd.evaluation.R.id.choice_question_type, "field 'mChoiceQuestionType'", ChoiceLayout.class);
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mETFeedBackContent = Utils.findRequiredViewAsType(source, com.cyrevel.fxmd.evaluation.R.id.et_feed_back_content, "field 'mETFeedBackContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.cyrevel.fxmd.evaluation.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second call to unbind fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
        target.mActionBarTitle = null;
        target.mChoiceQuestionType = null;
        target.mETFeedBackContent = null;
        target.recyclerView = null;

        // Listeners are detached before the view references are dropped, so later taps no longer
        // reach the activity.
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f080112.setOnClickListener(null);
        view7f080112 = null;
    }
}
