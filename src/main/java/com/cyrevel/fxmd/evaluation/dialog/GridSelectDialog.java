/*
 * Presents a list of GridSelectInt items in a RecyclerView grid, with a height that fits the row
 * count up to four rows. setDataList creates or refreshes the GridSelectAdapter. The ensure button
 * reports the adapter's selected object and position to OnItemSelectListener and then dismisses,
 * while the left and right buttons only notify OnClickDialogListener. Tapping cancel or the root
 * view dismisses.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.GridSelectAdapter;
import com.cyrevel.fxmd.evaluation.interfance.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GridSelectDialog extends BaseDialog {

    private RecyclerView mRecyclerView;
    private GridSelectAdapter mAdapter;
    private int mColumn;
    private OnItemSelectListener onItemSelectListener;
    private OnClickDialogListener onClickDialogListener;
    /**
     * Pixels per dp, read once and used to turn the 50 dp row and the 40 dp extra space into
     * pixels.
     */
    private final float density;

    /**
     * column must be at least 1: GridLayoutManager rejects a smaller span count, and
     * initContentView divides by it.
     */
    public GridSelectDialog(@NonNull Context context, int margin, int column) {
        super(context, R.layout.dialog_grid_select, R.style.dialogTransBg);
        mColumn = column;
        density = getContext().getResources().getDisplayMetrics().density;
        initTopView(margin);
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        // mColumn is assigned in the constructor before this runs, so the grid uses the requested
        // span count.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), mColumn));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported until setDataList has created the adapter, but the dialog
                // still dismisses.
                if (onItemSelectListener != null && mAdapter != null) {
                    onItemSelectListener.onItemSelect(GridSelectDialog.this, mAdapter.getSelectObject(), mAdapter.getSelectPos());
                }
                dismiss();
            }
        });
        // Left and right leave the dialog open and report only which side was tapped.
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListener != null) {
                    onClickDialogListener.onClickDialog(true);
                }
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListener != null) {
                    onClickDialogListener.onClickDialog(false);
                }
            }
        });
    }

    /**
     * 高度自适应
     *
     * @param objectList
     */
    private void initContentView(List<GridSelectInt> objectList) {
        int size = objectList == null ? 0 : objectList.size();
        int rowNum;
        // Rounds the row count up, for example 7 items in 3 columns gives 7 % 3 = 1, so 7 / 3 + 1
        // = 3 rows; null or empty gives 0 rows.
        if (size % mColumn == 0) {//行数
            rowNum = size / mColumn;
        } else {
            rowNum = size / mColumn + 1;
        }
        int itemHeight = (int) (50 * density);
        // With density 2, 3 rows give 3 * 100 + 80 = 380 px; 14 items in 3 columns make 5 rows,
        // capped at 4 for 400 + 80 = 480 px, and more rows scroll inside that height.
        int height = (int) ((rowNum < 4 ? (itemHeight * rowNum) : (itemHeight * 4)) + 40 * density);
        View rel_content = findViewById(R.id.rel_content);
        ViewGroup.LayoutParams layoutParams = rel_content.getLayoutParams();
        layoutParams.height = height;
        rel_content.setLayoutParams(layoutParams);
    }

    /**
     * Resizes the content area first, then creates the adapter on the first call or hands it the
     * new list and position later.
     */
    public void setDataList(@NonNull ArrayList<GridSelectInt> dataList, int pos) {
        initContentView(dataList);
        if (mAdapter == null) {
            mAdapter = new GridSelectAdapter(getContext(), dataList, pos);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(dataList, pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface GridSelectInt {
        String getTitle();
    }

    /**
     * 顶部下边需要空余的距离
     *
     * @param margin
     */
    private void initTopView(int margin) {
        // margin is applied as pixels without density scaling, and rel_top's parent must be a
        // RelativeLayout for the cast to succeed.
        View rel_top = findViewById(R.id.rel_top);
        RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) rel_top.getLayoutParams();
        topParam.topMargin = margin;
        rel_top.setLayoutParams(topParam);
    }


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    public interface OnClickDialogListener {
        /**
         * @param isLeft 是否点击左侧
         */
        void onClickDialog(boolean isLeft);
    }
}
