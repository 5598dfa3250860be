/*
 * Shows a list of image addresses full-screen in a ViewPager, one ImageView per page, and a
 * "current/total" counter. The caller passes the images and a start index as intent extras.
 * initData installs an adapter that creates each page on demand and removes it on destroy. It then
 * moves to the start page and keeps the counter in step through a page-change listener.
 */
package com.mivivan.easyrent.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full-screen, one per page, starting at the tapped one; a tap on a picture closes
 * the viewer.
 */
public class LookPictureActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Read by the adapter and by showIndex; never null once initData has run.
     */
    List<String> imageList;

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra takes only that type.
     * position is a zero-based index into images.
     */
    public static void instance(Context context, int position, List<String> images) {
        Intent intent = new Intent(context, LookPictureActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("images", new ArrayList<>(images));
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_picture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageList = getIntent().getStringArrayListExtra("images");
        // With no "images" extra the pager gets zero pages and the counter reads "1/0".
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        // A missing "position" extra starts at the first page.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Every page closes the viewer when tapped.
                imageView.setOnClickListener(v -> finish());
                ImageUtil.showImageFitCenter(container.getContext(), imageList.get(index), imageView);
                // The page fills the pager; it is added here and removed again in destroyItem.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // The key is the ImageView that was returned, so it can be removed directly.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the counter in step with swipes.
                showIndex(index);
            }
        });
        // The listener is registered first so a change of page updates the counter.
        viewPager.setCurrentItem(position);
        // Also set directly, because onPageSelected does not fire when the start page is already
        // current, for example position 0.
        showIndex(position);
    }

    private void showIndex(int index) {
        // Shows the one-based page number, for example index 2 of 5 images gives "3/5".
        tvIndex.setText((index + 1) + "/" + imageList.size());
    }
}
