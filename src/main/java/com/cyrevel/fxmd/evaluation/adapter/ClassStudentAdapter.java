/*
 * Shows a class roster in a RecyclerView, where row 0 can be a whole-class entry placed in front
 * of the students. The user either opens a row or, in select mode, ticks rows. Click and
 * long-click handlers read the row index back from view tags set during binding. In select mode, a
 * map from row index to bean holds the ticks. Ticking row 0 selects or clears everything, and
 * ticking students keeps row 0's mark in step with whether every student is ticked. Callers read
 * the result as comma-joined strings from getSelectInfos and getSelectIds, which skip row 0.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.lornevik.widget.baseview.EvaProgressView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.interfance.OnItemClickListener;
import com.cyrevel.fxmd.evaluation.interfance.OnItemLongClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ClassStudentAdapter extends RecyclerView.Adapter<ClassStudentAdapter.ViewHolder> {
    private Context mContext;
    private List<UserBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private boolean showStudentNum = true;
    private boolean selectType;
    /**
     * Keyed by row index, not user id; key 0 means the whole-class row is ticked. It is created in
     * setSelectType, so select mode must be entered through that method before rows are bound.
     */
    private HashMap<Integer, UserBean> mSelectHashMap;
    /**
     * Check box last bound at row 0, kept so that clicks on single rows can update the whole-class
     * box without rebinding it.
     */
    private CheckBoxImageView classCheckBox;
    private OnStudentSelectListener onStudentSelectListener;
    /**
     * Read only in onCreateViewHolder, so it must be set before views are created; 2 and 3 pick
     * other layouts.
     */
    private int showStyle;

    public ClassStudentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any value other than 2 or 3, including the default 0, falls through to
        // item_class_student.
        int layout;
        if (showStyle == 2) {
            layout = R.layout.item_class_student_ver;
        } else if (showStyle == 3) {
            layout = R.layout.item_remark_student;
        } else {
            layout = R.layout.item_class_student;
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos) {
        UserBean classStudentBean = mDataList.get(pos);
        viewHolder.mTitle.setText(classStudentBean.getUserName());
        // Circle-cropped avatar with Glide's automatic disk cache and the memory cache left on.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
        // With no logo URL the bean's icon resource is shown directly; otherwise the URL is loaded
        // and the same resource is shown if it fails.
        if (TextUtils.isEmpty(classStudentBean.getUserLogo())) {
            Glide.with(mContext).load(classStudentBean.getIconRes()).apply(requestOptions).into(viewHolder.mImg);
        } else {
            Glide.with(mContext).load(classStudentBean.getUserLogo()).error(classStudentBean.getIconRes()).apply(requestOptions).into(viewHolder.mImg);
        }
        // A layout with a progress view shows both scores there; otherwise a text line is used,
        // except in style 3, where it is left untouched.
        if (viewHolder.evaProgressView != null) {
            viewHolder.evaProgressView.setScore(classStudentBean.getGoodScore(), classStudentBean.getBadScore());
        } else {
            if (showStyle != 3) {
                // Html.fromHtml colors the two labels green and red; the numbers keep the default
                // text color.
                viewHolder.evaScore.setText(Html.fromHtml("<font color='#40cd91'>表扬</font> " + classStudentBean.getGoodScore() + " | <font color='#ff7250'>提醒</font> " + classStudentBean.getBadScore()));
            }
        }

        if (selectType) {
            // Kept so that clicks on other rows can flip the class box; the holder may be
            // recycled, which is why its tag is checked before use.
            if (pos == 0) classCheckBox = viewHolder.checkBox;
            // A row counts as ticked only by its presence in the map; the stored bean is not
            // compared.
            boolean select = mSelectHashMap.get(pos) != null;
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(select, false);
            viewHolder.checkBox.setTag(pos);
        } else {
            // The check box is touched on every bind in both modes, so img_check must exist in
            // every layout this adapter inflates.
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // Both tags hold the adapter position at bind time; the click and long-click handlers read
        // them back instead of capturing pos.
        viewHolder.clickView.setTag(pos);
        viewHolder.itemView.setTag(pos);
        viewHolder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int position = (int) v.getTag();
                    if (!selectType) {
                        onItemClickListener.onRecyclerItemClick(ClassStudentAdapter.this, mDataList.get(position), position);
                    } else {
                        if (position == 0) {//班级全选
                            if (mSelectHashMap.containsKey(0)) {//取消全选
                                mSelectHashMap.clear();
                            } else {
                                // Every index, including 0, is put, so after select-all the map
                                // size equals the list size; e.g. a class row and 3 students give
                                // keys 0 to 3.
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mSelectHashMap.put(i, mDataList.get(i));
                                }
                            }
                            // Whole-list refresh because every check box may change.
                            notifyDataSetChanged();
                        } else {//单选
                            // The box is found through the clicked view's parent, so img_check
                            // must be a sibling of view_click in the item layout.
                            CheckBoxImageView checkBox = ((View) v.getParent()).findViewById(R.id.img_check);

                            if (mSelectHashMap.containsKey(position)) {
                                mSelectHashMap.remove(position);
                                checkBox.setChecked(false, false);
                                // Unticking any student drops the whole-class mark, since not
                                // every student is ticked any more.
                                if (mSelectHashMap.containsKey(0)) {
                                    mSelectHashMap.remove(0);
                                    // The tag test confirms the saved box still shows row 0 before
                                    // it is changed.
                                    if (classCheckBox != null && classCheckBox.getTag() != null && (int) classCheckBox.getTag() == 0) {
                                        classCheckBox.setChecked(false, false);
                                    }
                                }
                            } else {
                                mSelectHashMap.put(position, mDataList.get(position));
                                checkBox.setChecked(true, false);

                                // Once every student but not the class row is ticked, the class
                                // row is ticked too; e.g. with 4 rows, ticking the third student
                                // makes the size 3, which equals 4 - 1, so key 0 is added.
                                if (mSelectHashMap.size() == mDataList.size() - 1 && !mSelectHashMap.containsKey(0)) {
                                    mSelectHashMap.put(0, mDataList.get(0));
                                    if (classCheckBox != null && classCheckBox.getTag() != null && (int) classCheckBox.getTag() == 0) {
                                        classCheckBox.setChecked(true, false);
                                    }
                                }
                            }
                        }
                        // In select mode the listener gets the live map itself after each change.
                        if (onStudentSelectListener != null) {
                            onStudentSelectListener.onStudentSelect(mSelectHashMap);
                        }
                    }

                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    int position = (int) v.getTag();
                    // The listener's return value decides whether the long press is consumed; with
                    // no listener it is not.
                    return onItemLongClickListener.onRecyclerItemLongClick(ClassStudentAdapter.this, mDataList.get(position), position);
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The whole-class entry is inserted into the caller's own list, so that list grows by one; no
     * refresh is triggered here, so the caller must notify the adapter.
     */
    public void setData(ClassBean classBean, List<UserBean> studentBeanList) {
        List<UserBean> dataList = studentBeanList;
        UserBean classStudentBean = DataTransUtils.getClassStudentBean(classBean, dataList);
        if (classStudentBean != null) {
            dataList.add(0, classStudentBean);
        }
        mDataList = dataList;
    }

    public List<UserBean> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onItemClickListener) {
        this.onItemLongClickListener = onItemClickListener;

    }

    public void setShowStudentNum(boolean showStudentNum) {
        this.showStudentNum = showStudentNum;
    }

    public boolean getShowStudentNum() {
        return showStudentNum;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setOnStudentSelectListener(OnStudentSelectListener onStudentSelectListener) {
        this.onStudentSelectListener = onStudentSelectListener;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * Clears all ticks and redraws both on entering and on leaving select mode, creating the map
     * the first time.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
        if (mSelectHashMap == null) mSelectHashMap = new HashMap<>();
        mSelectHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Joins getUserInfo of the ticked students with commas, skipping key 0, in the map's iteration
     * order rather than list order, and trims the last comma. It returns an empty string when
     * nothing, or only the class row, is ticked.
     */
    public String getSelectInfos() {
        String student = "";
        if (mSelectHashMap != null) {
            Set<Integer> integerSet = mSelectHashMap.keySet();
            for (Integer integer : integerSet) {
                if (integer == 0) continue;
                UserBean classStudentBean = mSelectHashMap.get(integer);
                if (classStudentBean != null) {
                    student += classStudentBean.getUserInfo() + ",";
                }
            }
            if (!TextUtils.isEmpty(student)) {
                student = student.substring(0, student.length() - 1);

            }
        }
        return student;
    }

    /**
     * Same walk as getSelectInfos but over user ids; e.g. ticked students with ids 7 and 9 give
     * the two ids joined by one comma, in map order.
     */
    public String getSelectIds() {
        String userIds = "";
        if (mSelectHashMap != null) {
            Set<Integer> integerSet = mSelectHashMap.keySet();
            for (Integer integer : integerSet) {
                if (integer == 0) continue;
                UserBean classStudentBean = mSelectHashMap.get(integer);
                if (classStudentBean != null) {
                    userIds += classStudentBean.getUserId() + ",";
                }
            }
            if (!TextUtils.isEmpty(userIds)) {
                userIds = userIds.substring(0, userIds.length() - 1);

            }
        }
        return userIds;
    }

    /**
     * Clears ticks without notifying, so the check boxes keep their look until rows are bound
     * again.
     */
    public void removeSelect() {
        if (mSelectHashMap != null) mSelectHashMap.clear();
    }

    /**
     * findViewById leaves a view null when the inflated layout lacks it, which is why
     * evaProgressView is null-checked before use.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private ImageView imgSelect;
        private TextView mTVPos;
        private TextView mTitle;
        private View clickView;
        private TextView evaScore;
        private EvaProgressView evaProgressView;
        private CheckBoxImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mImg = itemView.findViewById(R.id.img_icon);
            this.mTVPos = itemView.findViewById(R.id.tv_pos);
            this.mTitle = itemView.findViewById(R.id.title);
            this.clickView = itemView.findViewById(R.id.view_click);
            evaScore = itemView.findViewById(R.id.eva_score);
            this.evaProgressView = itemView.findViewById(R.id.eva_progress_view);
            checkBox = itemView.findViewById(R.id.img_check);
            this.imgSelect = itemView.findViewById(R.id.img_selected);
        }


    }

    /**
     * Called with the adapter's own selection map after each tick change.
     */
    public interface OnStudentSelectListener {
        public void onStudentSelect(HashMap<Integer, UserBean> selectMap);
    }

}
