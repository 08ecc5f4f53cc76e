/*
 * A RecyclerView adapter that lists a class's students behind an extra "全班" (whole class) row,
 * which setData puts at position 0. In normal mode a tap on a row goes to the item click listener.
 * After setSelectType(true), taps instead toggle rows in a selection map keyed by adapter
 * position, and the class row works as select-all. Each change hands the map to the select
 * listener, and getStudentList later returns the chosen students without the class row. Call
 * setData before the list is shown, and call setSelectType before selection mode is used, because
 * only setSelectType creates the map.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.interfance.OnItemClickListener;
import com.cyrevel.fxmd.evaluation.interfance.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RemarkSelectStudentAdapter extends RecyclerView.Adapter<RemarkSelectStudentAdapter.ViewHolder> {
    private Context mContext;
    private List<StudentInfoBean> mDataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Checkbox of whichever holder was last bound at position 0, so taps on student rows can tick
     * or untick the class row without rebinding it.
     */
    private CheckBoxImageView classCheckBox;


    private OnItemLongClickListener onItemLongClickListener;
    private boolean showStudentNum = true;
    private int showStyle;
    private boolean selectType;
    private OnStudentSelectListener onStudentSelectListener;
    /**
     * Maps adapter position to the bean at that position; key 0 means the class row is selected.
     * It stays null until setSelectType is called.
     */
    private HashMap<Integer, StudentInfoBean> mSelectHashMap;

    public RemarkSelectStudentAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnStudentSelectListener {
        void onStudentSelect(HashMap<Integer, StudentInfoBean> mSelectHashMap);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener l) {
        this.onItemLongClickListener = l;
    }

    public void setShowStudentNum(boolean showStudentNum) {
        this.showStudentNum = showStudentNum;
    }

    public boolean getShowStudentNum() {
        return this.showStudentNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Only the default branch exists, so item_remark_student is inflated whatever showStyle
        // holds.
        switch (showStyle) {
            default:
                viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_remark_student, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StudentInfoBean bean = mDataList.get(position);
        holder.mTitle.setText(bean.getUserName());
        // The class row always gets the class icon. Students without a logo URL get a default
        // head: "女" picks the female image, and anything else, null included, picks the male one.
        if (TextUtils.equals(bean.getUserName(), "全班")) {
            holder.mImg.setImageResource(R.drawable.icon_class_2);
        } else {
            if (TextUtils.isEmpty(bean.getUserLogo())) {
                if (TextUtils.equals("女", bean.getUserSex())) {
                    holder.mImg.setImageResource(R.drawable.icon_head_female_student_default);
                } else {
                    holder.mImg.setImageResource(R.drawable.icon_head_male_student_default);
                }
            } else {
                Glide.with(mContext).load(bean.getUserLogo()).transform(new CircleCrop()).into(holder.mImg);
            }
        }
        if (selectType) {
            if (position == 0) {
                // Remember the class row's checkbox; its tag, set a few lines below, lets click
                // handling check that it still belongs to position 0 after recycling.
                classCheckBox = holder.checkBox;
            }
            // A row counts as selected only when its position is a key in the map, so a rebind
            // redraws the checkbox from the map rather than from leftover view state.
            boolean selected = mSelectHashMap.get(position) != null;
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(selected, false);
            holder.checkBox.setTag(position);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        holder.imgSelect.setVisibility(bean.getIsMarked() == 1 ? View.VISIBLE : View.GONE);

        holder.clickView.setTag(position);
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read from the tag, which is reset on every bind, so a
                    // recycled view reports its current row rather than the one it was first built
                    // for.
                    int position = (int) v.getTag();

                    if (!selectType) {
                        onItemClickListener.onRecyclerItemClick(RemarkSelectStudentAdapter.this, mDataList.get(position), position);
                    } else {
                        if (position == 0) {//全选
                            // Tapping the class row flips everything: if key 0 is present the
                            // whole map is cleared, otherwise every position from 0 to size-1 is
                            // added. Every checkbox then changes, hence the full refresh.
                            if (mSelectHashMap.containsKey(0)) {
                                mSelectHashMap.clear();
                            } else {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mSelectHashMap.put(i, mDataList.get(i));
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            // Finds the checkbox through the click view's parent, which relies on
                            // view_click and img_check sharing a parent in the item layout. Only
                            // this row is updated, with no rebind.
                            CheckBoxImageView checkBoxImageView = ((View) v.getParent()).findViewById(R.id.img_check);
                            if (mSelectHashMap.containsKey(position)) {
                                mSelectHashMap.remove(position);
                                checkBoxImageView.setChecked(false, false);
                                // Removing any one student also removes key 0, because the class
                                // can no longer be fully selected.
                                if (mSelectHashMap.containsKey(0)) {//设置全班选择状态
                                    mSelectHashMap.remove(0);
                                    if (classCheckBox != null && classCheckBox.getTag() != null && (int) classCheckBox.getTag() == 0) {
                                        classCheckBox.setChecked(false, false);
                                    }
                                }
                            } else {
                                mSelectHashMap.put(position, mDataList.get(position));
                                checkBoxImageView.setChecked(true, false);
                                // Once every student row is in the map, key 0 is added too.
                                // Example: 31 rows (the class row plus 30 students); picking the
                                // 30th student makes the size 30, which equals 31 - 1, so the
                                // class row is ticked as well.
                                if (mSelectHashMap.size() == mDataList.size() - 1 && !mSelectHashMap.containsKey(0)) {//是否全班
                                    mSelectHashMap.put(0, mDataList.get(0));
                                    if (classCheckBox != null && classCheckBox.getTag() != null && (int) classCheckBox.getTag() == 0) {
                                        classCheckBox.setChecked(true, false);
                                    }
                                }
                            }
                        }
                        // The listener receives the adapter's own map, key 0 included, not a copy.
                        if (onStudentSelectListener != null) {
                            onStudentSelectListener.onStudentSelect(mSelectHashMap);
                        }
                    }

                }
            }
        });

        holder.itemView.setTag(position);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    int position = (int) v.getTag();
                    return onItemLongClickListener.onRecyclerItemLongClick(RemarkSelectStudentAdapter.this, mDataList.get(position), position);
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reports 0 items until setData has supplied a list.
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Inserts the class row at index 0 of the list passed in, so that caller's list itself gains
     * the entry, and the adapter keeps a reference to the same list.
     */
    public void setData(List<StudentInfoBean> mDataList) {
        StudentInfoBean studentInfoBean = new StudentInfoBean();
        studentInfoBean.setUserName("全班");
        mDataList.add(0, studentInfoBean);
        this.mDataList = mDataList;
    }

    public List<StudentInfoBean> getData() {
        return mDataList;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg, imgSelect;
        private TextView mTitle;
        private View clickView;
        private CheckBoxImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img_icon);
            mTitle = itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            checkBox = itemView.findViewById(R.id.img_check);
            imgSelect = itemView.findViewById(R.id.img_selected);
        }
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public boolean isSelectType() {
        return selectType;
    }

    /**
     * Switching mode in either direction empties the selection and rebinds every row, so
     * checkboxes appear or disappear and start unticked.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
        if (mSelectHashMap == null) {
            mSelectHashMap = new HashMap<>();
        }
        mSelectHashMap.clear();
        notifyDataSetChanged();
    }

    public void setOnStudentSelectListener(OnStudentSelectListener l) {
        this.onStudentSelectListener = l;
    }

    /**
     * Builds a new list of the selected students, leaving out key 0. The order follows the
     * HashMap's key iteration, which HashMap does not promise to match position order. Returns an
     * empty list when no map exists yet.
     */
    public ArrayList<StudentInfoBean> getStudentList() {
        ArrayList<StudentInfoBean> studentInfoBeans = new ArrayList<>();
        if (mSelectHashMap != null) {
            Set<Integer> integers = mSelectHashMap.keySet();
            for (Integer integer : integers) {
                if (integer == 0) {//全班 不要
                    continue;
                }
                studentInfoBeans.add(mSelectHashMap.get(integer));
            }
        }
        return studentInfoBeans;
    }

    /**
     * Clears the selection but does not notify the adapter, so visible checkboxes keep their ticks
     * until the rows are next rebound.
     */
    public void removeSelect() {
        if (mSelectHashMap != null) {
            mSelectHashMap.clear();
        }
    }

}
