/*
 * Shows images full screen in a pager built in code. onCreate reads ShowImgOptions from the
 * intent, falling back to empty options, and hands its list to an inner adapter. The adapter
 * creates one ImageView per page and loads the path or address through Glide. Tapping a page
 * finishes the activity when click-to-dismiss is on, and finish() then applies the exit animation
 * from the same options.
 */
package com.lornevik.imageselect;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lornevik.imageselect.options.ShowImgOptions;

import java.util.List;

/**
 * 描述：全屏看图，左右滑动切换；可点击关闭
 */
public class ImageShowActivity extends Activity {
    private ShowImgOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (ShowImgOptions) getIntent().getSerializableExtra(ImageSelector.EXTRA_OPTIONS);
        if (options == null) options = new ShowImgOptions();
        ViewPager viewPager = new ViewPager(this);
        // An id lets the framework save and restore the pager's state, such as the current page,
        // when the activity is recreated.
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new ImageAdapter(options.getImgList()));
        // ViewPager clamps an out-of-range position, so a start index of 5 with three images opens
        // the last one.
        viewPager.setCurrentItem(options.getCurrentPos());
        setContentView(viewPager);
    }

    private class ImageAdapter extends PagerAdapter {
        private final List<String> imgList;

        ImageAdapter(List<String> imgList) {
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final String path = imgList.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImageShowActivity.this).load(path).into(imageView);
            if (options.isClickToDismiss()) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            // The ImageView itself is the page key, matched by identity in isViewFromObject and
            // removed again in destroyItem.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation must be set right after super.finish() to take effect, and this
        // covers tap-to-dismiss as well as any other call to finish().
        ImageSelector.overrideExitAnim(this, options);
    }
}
