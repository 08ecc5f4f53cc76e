package com.lornevik.imageselect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lornevik.imageselect.options.ShowImgOptions;
import com.lornevik.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 描述：全屏看图，左右滑动切换；可点击关闭、长按保存
 */
public class ImageShowActivity extends Activity {
    private ShowImgOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (ShowImgOptions) getIntent().getSerializableExtra(ImageSelector.EXTRA_OPTIONS);
        if (options == null) options = new ShowImgOptions();
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new ImageAdapter(options.getImgList()));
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
            if (options.isCanSaveImg()) {
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        saveImg(path);
                        return true;
                    }
                });
            }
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

    //下载(或取本地)原图，复制到保存目录
    private void saveImg(String path) {
        Glide.with(this).asFile().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                String dir = options.getSaveParentPath();
                if (dir == null) dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                FileUtils.createPath(dir);
                File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    ImageUtils.copy(new FileInputStream(resource), out);
                    Toast.makeText(ImageShowActivity.this, "图片已保存到" + out.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ImageShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(ImageShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        ImageSelector.overrideExitAnim(this, options);
    }
}
