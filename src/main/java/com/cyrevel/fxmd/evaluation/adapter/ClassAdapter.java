/*
 * Adapter for IMainBean rows inflated from item_class. convert binds nothing, so every row shows
 * the layout's default content whatever the item holds. The constructor only stores the Context.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.IMainBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<IMainBean, BaseViewHolder> {

    private static final String TAG = "mainAdapter";
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private BaseQuickAdapter.OnItemLongClickListener onItemLongClickListener;
    List<IMainBean> mDataList;

    private Context mContext;

    public ClassAdapter(Context context) {
        super(R.layout.item_class);
        mContext = context;
    }

    /**
     * The body is empty, so changing an item's data has no visible effect on its row.
     */
    @Override
    protected void convert(BaseViewHolder helper, IMainBean item) {
    }
}
