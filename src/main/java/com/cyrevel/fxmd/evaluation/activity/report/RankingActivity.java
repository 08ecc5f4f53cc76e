/*
 * Shows a two-page ranking pager, made of a first fragment and a content fragment, built from the
 * launching intent's RankBean and "Tag" extras. Setup runs in a fixed order: the extras are read
 * first because findView picks the title from the tag, then the action bar is moved below the
 * status bar and the pager is configured. The activity listens to its own pager. The scroll offset
 * fades an up-arrow image, selecting a page hides the arrow on the last page, and the scroll state
 * controls whether a front overlay view is clickable. Page changes run through a
 * FixedSpeedScroller that is swapped in by reflection.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lornevik.utils.ToolBarUtils;
import com.lornevik.widget.baseview.FixedSpeedScroller;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.RankFragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.RankBean;
import com.cyrevel.fxmd.evaluation.fragment.RankingContentFragment;
import com.cyrevel.fxmd.evaluation.fragment.RankingFirstFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = "RankingActivity";
    private ImageView mIVUpArrow;
    private ViewPager mViewPager;
    private View mFrontView;

    private RankBean rankBean;


    private String tag;//两个tag : class | student


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        getExtra();
        findView();
        initView();
    }

    private void getExtra() {
        rankBean = getIntent().getParcelableExtra("RankBean");
        tag = getIntent().getStringExtra("Tag");
    }

    private TextView tvTitle;

    private void findView() {
        mIVUpArrow = findViewById(R.id.img_up_arrow);
        mViewPager = findViewById(R.id.view_pager);
        mFrontView = findViewById(R.id.front_view);

        tvTitle = findViewById(R.id.tv_title);
        // Any tag other than exactly "class", including null, selects the student title.
        if (TextUtils.equals(tag, "class"))
            tvTitle.setText("班级榜");
        else
            tvTitle.setText("学生榜");
    }

    private void initView() {
        ToolBarUtils.trans(this, false);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // Only above KitKat is the action bar pushed down by the status bar height; params is the
        // view's own layout params object, changed in place before the first layout pass.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            View actionBar = findViewById(R.id.lin_action_bar);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionBar.getLayoutParams();
            params.topMargin = ToolBarUtils.getStatusBarHeight(this);
        }
        initViewPager();
    }

    private void initViewPager() {
        //控制ViewPager滑动速度
        controlViewPagerSpeed();
        // A limit of 6 is larger than the two pages, so both fragments stay attached whichever
        // page is showing.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.addOnPageChangeListener(this);
        List<Fragment> list = new ArrayList<>();
        list.add(RankingFirstFragment.newInstance(rankBean, tag));
        list.add(RankingContentFragment.newInstance(rankBean, tag));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other page is held at started.
        RankFragmentPageAdapter adapter = new RankFragmentPageAdapter(getSupportFragmentManager(), list, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

        //翻页过程中按偏移量调整箭头透明度
        if (Math.abs(positionOffset) != 1 && positionOffset != 0) {
            // On the last page the arrow's alpha equals the offset. On other pages alpha = |offset
            // − 0.5| × 2: an offset of 0.25 gives 0.5, an offset of 0.5 gives 0, and offsets near
            // 1 climb back toward 1, so the arrow fades out mid-swipe and returns. Offsets of
            // exactly 0 or 1 are skipped, which leaves the alpha as last set.
            if (position == mViewPager.getAdapter().getCount() - 1) {
                mIVUpArrow.setAlpha(Math.abs(positionOffset));
            } else {
                mIVUpArrow.setAlpha(Math.abs(Math.abs(positionOffset) - 0.5f) * 2);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With two pages the last index is 1, so the arrow is hidden there and shown on page 0.
        if (position == mViewPager.getAdapter().getCount() - 1) {
            mIVUpArrow.setVisibility(View.GONE);
        } else {
            mIVUpArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 and 2 are ViewPager's idle and settling states. The front view is clickable, and so
        // takes taps, only while a page settles, and is released once the pager is idle. The
        // dragging state, 1, leaves it as it was.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mFrontView.setClickable(false);
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            mFrontView.setClickable(true);
        }
    }

    /**
     * 翻页滑动变速，通过反射替换 ViewPager 的 mScroller
     */
    private void controlViewPagerSpeed() {
        try {
            // mScroller is a private ViewPager field, so it is reached by reflection; if the
            // lookup or the set fails, the exception is printed and the pager keeps its own
            // scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(
                    mViewPager.getContext(), new AccelerateDecelerateInterpolator());
            mScroller.set(mViewPager, scroller);
            // setmDuration is called on the instance already installed in the pager, so the value
            // reaches the scroller the pager now uses.
            scroller.setmDuration(750);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Starts this activity with the rank bean and the tag ("class" for the class ranking) under
     * the extras "RankBean" and "Tag", which getExtra reads.
     */
    public static void openActivity(Context context, RankBean rankBean, String tag) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra("Tag", tag);
        intent.putExtra("RankBean", rankBean);
        context.startActivity(intent);
    }
}
