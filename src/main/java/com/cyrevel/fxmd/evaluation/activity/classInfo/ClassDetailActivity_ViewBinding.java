/*
 * Connects ClassDetailActivity's annotated fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each id under a root view, casts the view and assigns it to the
 * target's field. It gives the six clickable views listeners that forward to onViewClicked. Each
 * clickable view is also kept here so that unbind can detach its listener and release both the
 * views and the target. Binding and unbinding are marked for the UI thread.
 */
package com.cyrevel.fxmd.evaluation.activity.classInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

public class ClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private ClassDetailActivity target;

    /**
     * Clickable views are held only so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View modifyImgView;
    private View choiceTeacherView;
    private View choiceStudentView;
    private View viewStudentView;
    private View viewTeacherView;

    @UiThread
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
        // The one-argument form searches the window's decor view, so every id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message uses this description
        // string. The layout and the annotated fields must therefore stay in step.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.classPhoto = Utils.findRequiredViewAsType(source, R.id.class_photo, "field 'classPhoto'", ImageView.class);
        target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
        view = Utils.findRequiredView(source, R.id.modify_img, "field 'modifyImg' and method 'onViewClicked'");
        target.modifyImg = Utils.castView(view, R.id.modify_img, "field 'modifyImg'", ImageView.class);
        modifyImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classOtherName = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'classOtherName'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
        target.classSign = Utils.findRequiredViewAsType(source, R.id.class_sign, "field 'classSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choice_teacher, "field 'choiceTeacher' and method 'onViewClicked'");
        target.choiceTeacher = Utils.castView(view, R.id.choice_teacher, "field 'choiceTeacher'", ChoiceLayout.class);
        choiceTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvTeacher = Utils.findRequiredViewAsType(source, R.id.rcv_teacher, "field 'rcvTeacher'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.choice_student, "field 'choiceStudent' and method 'onViewClicked'");
        target.choiceStudent = Utils.castView(view, R.id.choice_student, "field 'choiceStudent'", ChoiceLayout.class);
        choiceStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvStudent = Utils.findRequiredViewAsType(source, R.id.rcv_student, "field 'rcvStudent'", RecyclerView.class);
        target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // view_student and view_teacher have no field in the activity. They are looked up only to
        // attach the click handler.
        view = Utils.findRequiredView(source, R.id.view_student, "method 'onViewClicked'");
        viewStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_teacher, "method 'onViewClicked'");
        viewTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the reference to the activity before its fields are cleared.
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.ivBack = null;
        target.classPhoto = null;
        target.className = null;
        target.modifyImg = null;
        target.classOtherName = null;
        target.text1 = null;
        target.classSign = null;
        target.choiceTeacher = null;
        target.rcvTeacher = null;
        target.choiceStudent = null;
        target.rcvStudent = null;
        target.reContent = null;
        target.swipeRefreshLayout = null;

        // The listeners are removed before the references are dropped, because each anonymous
        // listener holds the activity through the captured target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        modifyImgView.setOnClickListener(null);
        modifyImgView = null;
        choiceTeacherView.setOnClickListener(null);
        choiceTeacherView = null;
        choiceStudentView.setOnClickListener(null);
        choiceStudentView = null;
        viewStudentView.setOnClickListener(null);
        viewStudentView = null;
        viewTeacherView.setOnClickListener(null);
        viewTeacherView = null;
    }
}
