/*
 * Rotating banner: a full-size ViewPager whose pages come from a holder creator, with a row of
 * indicator dots along its bottom edge. setPages stores the creator, and replaceData copies the
 * list, refreshes the adapter, jumps to page 0 and rebuilds the dots. A page change listener
 * repaints the dots on each selection. Dots appear only after setPageIndicator supplies two
 * drawable ids. startTurning posts a task that reposts itself, advancing one page per period and
 * wrapping to page 0; stopTurning cancels it.
 */
package com.zenrolia.view.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrolia.view.convenientbanner.holder.BannerHolderCreator;
import com.zenrolia.view.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager加一排指示点，可自动翻页。
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<T> data = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();
    private BannerHolderCreator holderCreator;
    /**
     * Index 0 is the unselected dot and index 1 the selected one; while this is null, no dots are
     * built.
     */
    private int[] indicatorIds;
    /**
     * Delay in milliseconds between automatic turns, passed to postDelayed.
     */
    private long period;
    /**
     * turnTask reposts itself only while this is true.
     */
    private boolean turning;

    /**
     * With 0 or 1 pages the task neither turns nor reposts, so turning stays off until
     * startTurning is called again.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && data.size() > 1) {
                // Example with 3 pages: from page 2, (2 + 1) % 3 = 0, so the banner wraps back to
                // the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
                postDelayed(this, period);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // 8 dp in pixels; at density 2.0 this is 16 px.
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicatorLayout, params);
        // Keeps the selected dot in step with both swipes and automatic turns.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    /** 设置页面 */
    public ConvenientBanner setPages(BannerHolderCreator creator, List<T> list) {
        // The creator must be set before the adapter counts pages, because getCount returns 0
        // while it is null.
        holderCreator = creator;
        return replaceData(list);
    }

    /** 替换数据 */
    public ConvenientBanner replaceData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page. Jumping to page
        // 0 without animation and rebuilding the dots afterwards keeps the dot count and selection
        // matched to the new data.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        buildIndicators();
        return this;
    }

    /** 指示点图片：未选中、选中 */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        buildIndicators();
        return this;
    }

    /** 指示点位置 */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // addRule with 0 clears a rule, so exactly one of the three horizontal rules stays set;
        // the constructor starts with CENTER_HORIZONTAL.
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    /** 开始自动翻页 */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Cancelling first keeps repeated calls from stacking two repost chains, which would turn
        // pages twice as often.
        stopTurning();
        period = autoTurningTime;
        turning = true;
        // The first turn comes after a full period, not at once.
        postDelayed(turnTask, period);
        return this;
    }

    /** 停止自动翻页 */
    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        // Fewer than two pages, or no dot images, leaves the row empty.
        if (indicatorIds == null || data.size() < 2) {
            return;
        }
        // 3 dp on each side, so adjacent dots are 6 dp apart.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            indicatorLayout.addView(dot, params);
        }
        // New dots have no image until this paints them.
        updateIndicators();
    }

    private void updateIndicators() {
        // Dot i gets indicatorIds[1] when i is the current page, otherwise indicatorIds[0]. Dots
        // exist only when indicatorIds was non-null at the last build.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(
                    indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
        }
    }

    /**
     * Creates a fresh holder and view for every page it instantiates; no views are reused.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Zero pages until a holder creator is set, even when data is present.
            return holderCreator == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged drop and recreate every page, so replaced data is always
            // redrawn.
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // The creator's result must implement Holder, or this cast throws ClassCastException.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            // createView runs before UpdateUI, the order BannerImageHolder depends on.
            holder.UpdateUI(container.getContext(), position, data.get(position));
            container.addView(view);
            // The view itself is the page key, matching isViewFromObject and the cast in
            // destroyItem.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
