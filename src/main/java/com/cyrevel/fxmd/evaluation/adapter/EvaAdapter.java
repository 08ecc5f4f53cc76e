/*
 * Lists evaluation dimensions as icon, title and score, drawing the score badge in one of two
 * styles chosen by a praise flag. Tapping an icon passes the row's bean and the same flag to a
 * listener, using the position stored on the icon view at bind time. Data is given by reference
 * through setData or copied into the held list by resetData, and neither notifies the
 * RecyclerView.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lornevik.widget.baseview.SelfForTagImageView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class EvaAdapter extends RecyclerView.Adapter<EvaAdapter.ViewHolder> {

    private List<DimensionInfoBean> mDataList;
    private Context mContext;
    /**
     * Applies to the whole list, not per item; it picks the badge background and is forwarded on
     * click.
     */
    private boolean isPraise;
    private OnEvaClickListener onEvaClickListener;

    public EvaAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<DimensionInfoBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Keeps the existing list instance and refills it, so a list first passed to setData is
     * emptied and refilled too; null or empty input leaves the list empty.
     */
    public void resetData(List<DimensionInfoBean> dimensionInfoBeans) {
        if (mDataList != null) {
            mDataList.clear();
        } else {
            mDataList = new ArrayList<>();
        }
        if (dimensionInfoBeans != null && dimensionInfoBeans.size() != 0) {
            mDataList.addAll(dimensionInfoBeans);
        } else {
            mDataList.clear();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eva, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos) {
        DimensionInfoBean dimensionInfoBean = mDataList.get(pos);
        viewHolder.mTVTitle.setText(dimensionInfoBean.getEvalTitle());
        viewHolder.mESTVScore.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the score into text, so setText does not get an
        // int that it would take as a string resource id.
        viewHolder.mESTVScore.setText(dimensionInfoBean.getEvalScore() + "");
        if (isPraise) {
            viewHolder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_theme_40dp);
        } else {//提醒
            viewHolder.mESTVScore.setBackgroundResource(R.drawable.bg_style_round_cir_40dp);
        }
        // The default icon shows while loading and when the URL is null or fails to load.
        Glide.with(mContext).load(dimensionInfoBean.getIconUrl()).placeholder(R.mipmap.icon_eva_default).error(R.mipmap.icon_eva_default).into(viewHolder.mIVIcon);
        // The position is stored on the view so the click listener reads the row it was last bound
        // to.
        viewHolder.mIVIcon.setObject(pos);
        viewHolder.mIVIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cast back from the object stored in onBindViewHolder.
                int position = (int) ((SelfForTagImageView) v).getObject();

                if (onEvaClickListener != null) {
                    onEvaClickListener.onItemClick(mDataList.get(position), isPraise);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnEvaClickListener onItemClickListener) {
        this.onEvaClickListener = onItemClickListener;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;

    }

    public interface OnEvaClickListener {
        public void onItemClick(DimensionInfoBean dimensionInfo, boolean isPraise);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SelfForTagImageView mIVIcon;
        private TextView mTVTitle;
        private TextView mESTVScore;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mTVTitle = itemView.findViewById(R.id.title);
            this.mESTVScore = itemView.findViewById(R.id.eva_score);
            this.mIVIcon = itemView.findViewById(R.id.img_icon);

        }
    }
}
