/*
 * Shows a single ranking entry. A factory packs a RankBean and a tag string into the fragment's
 * arguments, and onViewCreated reads them back, looks up the title, date and cup views, and fills
 * them. The tag only picks the cup icon ("class" versus any other value), while the bean supplies
 * the honor name and date text.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.RankBean;

public class RankingFirstFragment extends BaseFragment {

    /**
     * Set only when the arguments contain "reward_bean"; otherwise it stays null and initView
     * leaves the text views as the layout defines them.
     */
    private RankBean mRankBean;
    private TextView mTVTitle1;
    private TextView mTime;

    private ImageView imgCup;
    private String tag;

    public RankingFirstFragment() {
    }

    /**
     * 实例
     *
     * @param bean
     * @param tag
     * @return
     */

    public static Fragment newInstance(RankBean bean, String tag) {
        // The keys "reward_bean" and "Tag" must match the ones getExtra reads back.
        RankingFirstFragment fragment = new RankingFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("reward_bean", bean);
        bundle.putString("Tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getExtra has to run first, because findView picks the icon from tag and initView reads
        // mRankBean.
        getExtra();
        findView();
        initView();
    }


    private void initView() {
        if (mRankBean == null) {
            return;
        }
        mTVTitle1.setText(mRankBean.getHonorName());
        mTime.setText(mRankBean.getHonorDate());

    }

    private void findView() {
        mTVTitle1 = findViewById(R.id.title1);
        mTime = findViewById(R.id.time);

        imgCup = findViewById(R.id.img_cup);

        // tag is null when there are no arguments or no "reward_bean" key, since it is then never
        // read; null fails this comparison and gets the student icon.
        if (TextUtils.equals(tag, "class")) {
            imgCup.setImageResource(R.mipmap.icon_rank_class);
        } else {
            imgCup.setImageResource(R.mipmap.icon_rank_student);

        }
    }

    private void getExtra() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("reward_bean")) {
            mRankBean = getArguments().getParcelable("reward_bean");
            tag = getArguments().getString("Tag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigns the base class field mRootView as well as returning the inflated layout.
        return mRootView = inflater.inflate(R.layout.layout_rank_first, container, false);
    }
}
