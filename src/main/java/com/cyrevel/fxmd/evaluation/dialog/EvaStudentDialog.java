/*
 * Hosts an EvaFragment, found by tag in the activity's fragment manager, inside a dialog that
 * evaluates one student. The constructor finds the fragment, then the views, then wires clicks and
 * registers itself as the base dismiss listener. setData and the listener setters pass data and
 * callbacks through to the fragment, while onDismiss and cancel remove it from the activity. The
 * context must be an AppCompatActivity, because every fragment access casts mContext to that type.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.fragment.EvaFragment;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaClickDismissListener;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaListener;
import com.cyrevel.fxmd.evaluation.interfance.OnReadyEvaListener;

import java.util.List;

public class EvaStudentDialog extends BaseDialog implements DialogInterface.OnDismissListener, EvaFragment.OnNoEvaDataListener {
    private TextView mTVTitle, mTVCheckScore;
    private String title;
    private UserBean userBean;
    private StudyConfigBean studyConfigBean;
    private EvaFragment evaFragment;
    private ClassBean classBean;
    private static final String TAG = "EvaStudentDialog";
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Tag used to locate the evaluation fragment; if several fragments carry it, the last one in
     * the list wins.
     */
    private final String EVA_FRAGMENT_TAG = "eva_fragment_in_dialog";

    /**
     * findView must run before initView, because initView calls setTitle, which writes to
     * mTVTitle.
     */
    public EvaStudentDialog(@NonNull Context context) {
        super(context, R.layout.dialog_eva_student_2, R.style.dialogSelf);
        initFragment();
        findView();
        initView();
        setOnDismissListener(this, true);
    }

    private void initFragment() {
        List<Fragment> fragmentList = ((AppCompatActivity) mContext).getSupportFragmentManager().getFragments();
        if (fragmentList.size() != 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (TextUtils.equals(fragment.getTag(), EVA_FRAGMENT_TAG)) {
                    evaFragment = (EvaFragment) fragment;
                    evaFragment.setOnNoEvaDataListener(this);
                }
            }
        }
    }

    private EvaStudentDialog setTitle(String title) {
        this.title = title;
        mTVTitle.setText("评价 " + title);
        return this;
    }

    /**
     * User and config are stored only when the fragment was found, but the title is always set, so
     * userBean must not be null.
     */
    public EvaStudentDialog setData(ClassBean classBean, UserBean userBean, StudyConfigBean studyConfigBean, int studentPos) {
        if (evaFragment != null) {
            this.userBean = userBean;
            this.studyConfigBean = studyConfigBean;
            evaFragment.setStudentPos(studentPos);
            evaFragment.setData(studyConfigBean, classBean, userBean.getUserInfo());
        }
        setTitle(userBean.getUserName());
        return this;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.see_score).setOnClickListener(this);
        // The title is still null at construction; setData sets the student's name.
        setTitle(title);
        mTVCheckScore.setVisibility(View.GONE);
    }

    private void findView() {
        mTVTitle = mRootView.findViewById(R.id.title);
        mTVCheckScore = mRootView.findViewById(R.id.see_score);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.see_score:
                dismiss();
                break;
        }
    }

    public EvaStudentDialog setOnEvaListener(OnEvaListener onEvaListener) {
        // This and the other pass-through setters need the fragment to have been found at
        // construction.
        evaFragment.setOnEvaListener(onEvaListener);
        return EvaStudentDialog.this;
    }

    @Override
    public void cancel() {
        super.cancel();
        // The fragment is removed with commitAllowingStateLoss, so removal still goes through
        // after the activity has saved its state.
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
    }

    /**
     * A caller's listener is stored instead of replacing the base one, so this dialog's own
     * onDismiss keeps removing the fragment and then forwards the event.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener, false);
    }

    /**
     * true registers with the base dialog, which only the constructor does, passing this; false
     * stores the caller's listener for onDismiss to call.
     */
    private void setOnDismissListener(OnDismissListener listener, boolean isSuper) {
        if (!isSuper) {
            this.onDismissListener = listener;
        } else {
            super.setOnDismissListener(listener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onGetNoData() {

    }

    /**
     * Only hides the score button; passing true leaves its visibility as it is.
     */
    public void setCanCheckDetail(boolean canCheckDetail) {
        if (!canCheckDetail) {
            findViewById(R.id.see_score).setVisibility(View.GONE);
        }
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        evaFragment.setOnReadyEvaListener(onReadyEvaListener);
    }

    public void setOnClickDismissListener(OnEvaClickDismissListener onClickDismissListener) {
        evaFragment.setOnClickDismissListener(onClickDismissListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        evaFragment.onActivityResult(requestCode, resultCode, data);
    }
}
