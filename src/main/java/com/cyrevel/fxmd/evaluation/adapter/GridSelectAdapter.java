/*
 * Shows options as a grid of check boxes that act as a single choice: at most one index,
 * selectPos, is shown checked. The adapter itself is the check listener for every box. Checking a
 * new box moves selectPos, rebinds the old row so it unchecks, and reports the choice, while
 * unchecking the current box is undone. Titles are cut at the first hyphen for display.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.dialog.GridSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class GridSelectAdapter extends RecyclerView.Adapter<GridSelectAdapter.ViewHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index in dataList of the checked item; when it matches no index, no box is drawn checked.
     */
    private int selectPos;
    private ArrayList<GridSelectDialog.GridSelectInt> dataList;
    private Context context;
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public GridSelectAdapter(Context context, ArrayList<GridSelectDialog.GridSelectInt> dataList, int selectPos) {
        this.selectPos = selectPos;
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GridSelectDialog.GridSelectInt gridSelectInt = dataList.get(i);
        CheckBox checkBox = (CheckBox) viewHolder.itemView;
        String title = gridSelectInt.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // Only the part before the first hyphen is shown; e.g. "A-1" is shown as "A".
            if (title.contains("-")) {
                checkBox.setText(title.substring(0, title.indexOf("-")));
            } else {
                checkBox.setText(title);
            }
        }
        checkBox.setTag(i);
        // The listener is removed before setChecked so that rebinding a recycled box does not fire
        // onCheckedChanged and move the selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectPos == i);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * No refresh is triggered here; the caller must notify the adapter.
     */
    public void setData(ArrayList<GridSelectDialog.GridSelectInt> dataList, int selectPos) {
        this.selectPos = selectPos;
        this.dataList = dataList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag();

        // A newly checked box, e.g. box 5 while selectPos is 2, sets selectPos to 5 and rebinds
        // row 2, whose bind now draws it unchecked.
        if (isChecked && selectPos != position) {
            // refresh the previously selected item so it gets unchecked
            int lastPos = selectPos;
            selectPos = position;
            notifyItemChanged(lastPos);
            if (onSelectListener != null) {
                int pos = selectPos;
                onSelectListener.onSelect(pos, dataList.get(pos));
            }
        } else if (!isChecked) {
            // Unchecking the selected box is reverted with the listener detached so it does not
            // fire again; the selection can move but never clear.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(true);
            buttonView.setOnCheckedChangeListener(this);
        }
    }

    public List<GridSelectDialog.GridSelectInt> getDataList() {
        return dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnSelectListener {
        public void onSelect(int pos, GridSelectDialog.GridSelectInt gridSelectInt);
    }

    public GridSelectDialog.GridSelectInt getSelectObject() {
        // Returns null when there is no data or selectPos is at or past the end of the list.
        return dataList != null && dataList.size() > selectPos ? dataList.get(selectPos) : null;
    }

}
