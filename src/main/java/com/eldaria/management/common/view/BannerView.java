/*
 * A ViewPager with its own adapter that builds one ImageView for each entry of urlList, plus a
 * main-thread Runnable that moves forward one page and schedules itself again. setUrlList replaces
 * the list, rebuilds the pages and restarts that timer, and detaching from the window stops it. A
 * new interval applies from the next scheduled step.
 */
package com.eldaria.management.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: one Glide-loaded image per url, moving to the next one every interval ms and wrapping
 * round after the last.
 */
public class BannerView extends ViewPager {
    private int interval = 3000;
    private List<String> urlList = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves only when there are at least two urls but always reschedules, so the loop keeps
     * running over an empty or one-image list. Example: with 3 urls on page 2, (2 + 1) % 3 gives
     * 0, which wraps to the first image.
     */
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            if (urlList.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % urlList.size());
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a
                // new url list never shows old images.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(urlList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Shows the urls from the first one and restarts the timer.
     */
    public void setUrlList(List<String> list) {
        urlList.clear();
        urlList.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0);
        // Removing first stops a second call from stacking two timers that would each advance once
        // per interval.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
