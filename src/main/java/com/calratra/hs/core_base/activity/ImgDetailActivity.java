/*
 * Full-screen image viewer that zooms out of a thumbnail and back into it. A start method passes
 * the image list, start index, thumbnail window location and thumbnail size as extras. onCreate
 * runs the SmoothImageView entry transform over the chosen image and builds the ViewPager of
 * zoomable PhotoView pages when the transform reports any state but 2. Tapping a page hides the
 * pager and runs the exit transform. When that reports 2, the activity returns the current page
 * and the location as its result. A save button downloads the current image through Glide and
 * copies it into the public Pictures folder.
 */
package com.calratra.hs.core_base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennotia.support.view.SmoothImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.calratra.hs.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.DirectoryUtils;
import unnamed.ImageLoader;
import unnamed.ImgDetailBinding;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import unnamed.ScreenUtils;
import unnamed.ToastHelper;

public class ImgDetailActivity extends BKBaseActivity implements ViewPager.OnPageChangeListener {
    private ImgDetailBinding binding;
    /**
     * onCreate finishes at once when this extra is null or empty.
     */
    private ArrayList<String> images;
    /**
     * The start index, fixed after onCreate; ImageLoadListener compares page indexes against it,
     * and it sets the first status-bar style.
     */
    private int position;
    /**
     * Thumbnail size handed to the transform; when a list was passed, it comes from the entry for
     * the relevant index.
     */
    private int width;
    private int height;
    /**
     * Window coordinates of the thumbnail that opened the viewer; the exit transform reuses them
     * whichever page is showing.
     */
    private int locationX;
    private int locationY;
    private ImagePagerAdapter adapter;

    /**
     * 打开图片放大查看，可设置缩略图的入场动画
     */
    public static void startFromViews(Context context, ArrayList<String> images, ArrayList<ImageView> views,
                                      int index, int request) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(ImgDetailActivity.class));
        intent.putExtra("images", images);
        intent.putExtra("position", index);
        final int[] location = new int[2];
        // Only the chosen view's window position is recorded; it is where the entry animation
        // starts.
        views.get(index).getLocationInWindow(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        ArrayList<Integer> width = new ArrayList<>();
        ArrayList<Integer> height = new ArrayList<>();
        // Sizes are collected for every image, so views must hold at least images.size() entries;
        // onCreate reads the entry for the start index.
        for (int i = 0; i < images.size(); i++) {
            width.add(views.get(i).getWidth());
            height.add(views.get(i).getHeight());
        }
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("requestCode", request);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, request);
            // Enter animation img_show; finish() plays the matching img_hide.
            activity.overridePendingTransition(R.anim.img_show, 0);
        } else {
            // With no Activity, no result comes back and no transition is set.
            context.startActivity(intent);
        }
    }

    /**
     * 打开图片放大查看，直接指定缩略图的位置与尺寸
     */
    public static void start(Context context, ArrayList<String> images, int locationX, int locationY,
                             int width, int height, int index, int request) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(ImgDetailActivity.class));
        intent.putExtra("images", images);
        intent.putExtra("position", index);
        intent.putExtra("locationX", locationX);
        intent.putExtra("locationY", locationY);
        // Single ints here, so every page exits to the same thumbnail size.
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("requestCode", request);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, request);
            activity.overridePendingTransition(R.anim.img_show, 0);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_img_detail);
        images = getExtra("images");
        if (images == null || images.isEmpty()) {
            showShortToast("数据读取出错！");
            finishWithoutAnimation();
            return;
        }
        position = getExtraOrDefault("position", 0);
        locationX = getExtraOrDefault("locationX", 0);
        locationY = getExtraOrDefault("locationY", 0);
        // "width" and "height" are an Integer list from startFromViews or a single int from start.
        if (getExtra("width") instanceof ArrayList) {
            // List extras come from startFromViews; for example, position 2 reads the third
            // thumbnail's size.
            width = ((ArrayList<Integer>) getExtra("width")).get(position);
        } else {
            width = getExtra("width");
        }
        if (getExtra("height") instanceof ArrayList) {
            height = ((ArrayList<Integer>) getExtra("height")).get(position);
        } else {
            height = getExtra("height");
        }
        // Gives the transform the thumbnail's size and window position as its starting frame.
        binding.smoothImageView.setOriginalInfo(width, height, locationX, locationY);
        binding.smoothImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.smoothImageView.transformIn();
        binding.smoothImageView.setVisibility(View.VISIBLE);
        // Until the pager exists, the SmoothImageView itself shows the current image.
        ImageLoader.load(images.get(position), binding.smoothImageView);
        binding.smoothImageView.setOnTransformListener(new SmoothImageView.OnTransformListener() {
            @Override
            public void onTransform(int i) {
                // 2：退场动画结束
                if (i == 2) {
                    // The caller gets the page being viewed, which may differ from the start
                    // index, plus the opening location.
                    Intent intent = new Intent();
                    intent.putExtra("position", binding.viewPager.getCurrentItem());
                    intent.putExtra("locationX", ImgDetailActivity.this.locationX);
                    intent.putExtra("locationY", ImgDetailActivity.this.locationY);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Any other transform state builds the pager; setupViewPager makes a new
                    // adapter each time it runs.
                    setupViewPager();
                }
            }
        });
        binding.saveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoading(true);
                // downloadOnly hands back the file Glide fetched or cached for the current page,
                // not a decoded image.
                Glide.with(ImgDetailActivity.this).load(images.get(ImgDetailActivity.this.binding.viewPager.getCurrentItem())).downloadOnly(new SimpleTarget<File>() {

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> onSaveResultCallback) {
                        try {
                            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            // The name is the current time in milliseconds, so each save makes a
                            // new file.
                            String fileName = System.currentTimeMillis() + "";
                            String filePath = file.getAbsolutePath() + "/" + fileName + ".png";
                            DirectoryUtils.copyFile(resource.getAbsolutePath(), filePath);
                            // Registers the copy with MediaStore so it appears in the device
                            // gallery.
                            MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
                            setLoading(false);
                            ToastHelper.getInstance(ImgDetailActivity.this).showToast("保存成功",R.drawable.ic_focus_suc,1300);
                        } catch (Exception e) {
                            showShortToast("保存到相册失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        setLoading(false);
                        showShortToast("保存到相册失败");
                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        // Every finish, including the one after the exit transform, plays img_hide.
        super.finish();
        overridePendingTransition(0, R.anim.img_hide);
    }

    private void setupViewPager() {
        if (images == null || images.isEmpty()) {
            showShortToast("数据读取出错！");
            finishWithoutAnimation();
        }
        // Only the first page gets a light status bar; onPageSelected applies the same rule on
        // each page change.
        if (position == 0) {
            setLightStatusBar(true);
        } else {
            setLightStatusBar(false);
        }
        adapter = new ImagePagerAdapter();
        binding.viewPager.setAdapter(adapter);
        // Setting the item after the adapter opens the pager on the chosen image.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(this);
        if (binding.pointsView != null) {
            // With one image the indicator is hidden; otherwise it is sized to the list and set to
            // the start index.
            if (images.size() == 1) {
                binding.pointsView.setVisibility(View.GONE);
            } else {
                binding.pointsView.setVisibility(View.VISIBLE);
                binding.pointsView.setNem(images.size());
                binding.pointsView.setIndex(position);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0)
            setLightStatusBar(true);
        else
            setLightStatusBar(false);
        // Keeps the SmoothImageView on the page now shown, so the exit transform starts from the
        // right image.
        ImageLoader.load(images.get(position), binding.smoothImageView);
        binding.pointsView.setIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 图片加载进度条
     */
    class ImageLoadListener implements RequestListener<String, GlideDrawable> {

        private View bar;
        private int position;

        /**
         * The bar is shown at construction because instantiateItem starts the load right after
         * creating this listener.
         */
        public ImageLoadListener(View bar, int position) {
            this.bar = bar;
            this.position = position;
            bar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            bar.setVisibility(View.GONE);
            // Only the page for the start index hides the SmoothImageView, leaving the PhotoView
            // page visible underneath.
            if (position == ImgDetailActivity.this.position)
                binding.smoothImageView.setVisibility(View.GONE);
            // Returning false leaves Glide's own handling of the error or resource in place; the
            // success path does the same.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            bar.setVisibility(View.GONE);
            if (position == ImgDetailActivity.this.position)
                binding.smoothImageView.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 图片查看基础设置，点击图片退出查看
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero pages when images is null.
            return images != null ? images.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the FrameLayout that instantiateItem returned.
            container.removeView((FrameLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a FrameLayout holding a PhotoView capped at screen size, with a
            // centered progress bar on top.
            PhotoView photoView = new PhotoView(ImgDetailActivity.this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setMaxWidth(ScreenUtils.getScreenWidth(ImgDetailActivity.this));
            photoView.setMaxHeight(ScreenUtils.getScreenHeight(ImgDetailActivity.this));
            photoView.setAdjustViewBounds(true);
            lp.gravity = Gravity.CENTER;
            photoView.setLayoutParams(lp);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float v, float v1) {
                    binding.smoothImageView.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.INVISIBLE);
                    // position here is this page's index, so the exit frame uses this page's
                    // thumbnail size while locationX and locationY stay those of the opening
                    // thumbnail.
                    if (getExtra("width") instanceof ArrayList) {
                        width = ((ArrayList<Integer>) getExtra("width")).get(position);
                    } else {
                        width = getExtra("width");
                    }
                    if (getExtra("height") instanceof ArrayList) {
                        height = ((ArrayList<Integer>) getExtra("height")).get(position);
                    } else {
                        height = getExtra("height");
                    }
                    binding.smoothImageView.setOriginalInfo(width, height, locationX, locationY);
                    binding.smoothImageView.transformOut();
                }
            });

            ContentLoadingProgressBar bar = new ContentLoadingProgressBar(ImgDetailActivity.this);
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.gravity = Gravity.CENTER;
            bar.setLayoutParams(lp3);
            FrameLayout layout = new FrameLayout(ImgDetailActivity.this);
            ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp2);
            layout.addView(photoView);
            layout.addView(bar);
            container.addView(layout);
            // The listener gets this page's index so it can compare it with the start index.
            ImageLoader.load(images.get(position), photoView, new ImageLoadListener(bar, position));
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page layout is both the view and its key.
            return view == object;
        }
    }

}
