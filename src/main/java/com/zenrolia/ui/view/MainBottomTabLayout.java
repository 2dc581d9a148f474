/*
 * Bottom tab bar that mirrors a ViewPager. setViewPager inflates one tab per adapter page and
 * fills its icon pair and title from the fixed arrays by page index. It also takes over the
 * pager's page listener. Scroll callbacks store the current position and offset and invalidate the
 * bar; onDraw then cross-fades icon alpha and text color between the two tabs the scroll lies
 * between. Touches on a tab go through a GestureDetector: a confirmed single tap switches pages,
 * and a double tap notifies OnTabViewClickListener. Every page event is forwarded to the listener
 * set with setOnPageChangeListener. setViewPager must be called after the pager has its adapter.
 */
package com.zenrolia.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

/**
 * 首页底部的选项卡
 */
public class MainBottomTabLayout extends LinearLayout {
    /**
     * 单个选项卡的标题
     */
    private int[] tabTitles = new int[]{R.string.tab_name_ppu, R.string.tab_name_message, R.string.tab_name_group, R.string.tab_name_my};

    /**
     * 选项卡的图标
     */
    private int[][] tabIcons = new int[][]{
            {R.drawable.icon_main_home_normal, R.drawable.icon_main_home_selected},
            {R.drawable.icon_main_category_normal, R.drawable.icon_main_category_selected},
            {R.drawable.icon_main_service_normal, R.drawable.icon_main_service_selected},
            {R.drawable.icon_main_mine_normal, R.drawable.icon_main_mine_selected}
    };

    /**
     * 和该控件关联的ViewPager控件
     */
    private ViewPager viewPager;

    /**
     * 监听手势事件
     */
    private GestureDetector gestureDetector;

    /**
     * 被按下的View
     */
    private View pressedView;

    /**
     * 在滑动过程中的position
     */
    private int position;

    /**
     * 在滑动过程中的positionOffset（偏移量）
     */
    private float positionOffset;

    /**
     * 记录选中的页面
     */
    private int selectedPosition;

    /**
     * Blends between selectedColor and normalColor by scroll fraction to color the titles of the
     * two tabs mid-scroll.
     */
    private ArgbEvaluator colorEvaluator;

    int normalColor;
    int selectedColor;

    /**
     * 所有选项卡的View
     */
    private View[] tabViews;

    /**
     * 选项卡被点击时所触发的事件
     */
    private OnTabViewClickListener tabViewClickListener;

    /**
     * Outside listener that receives every page event, since the bar's own PageChangeListener
     * occupies the pager's listener slot.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MainBottomTabLayout(Context context) {
        this(context, null);
    }

    public MainBottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // One detector is shared by all tabs; pressedView tells its callbacks which tab was
        // touched.
        gestureDetector = new GestureDetector(context, new TabGestureListener());

        colorEvaluator = new ArgbEvaluator();

        normalColor = getResources().getColor(R.color.main_bottom_tab_textcolor_normal);
        selectedColor = getResources().getColor(R.color.main_bottom_tab_textcolor_selected);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared first, so passing null, or a pager without an adapter, leaves an
        // empty bar.
        this.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }

        // 把整个选项卡与ViewPager关联
        PagerAdapter adapter = this.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        // Installed before the tabs exist; the pager calls it only after this method returns.
        this.viewPager.setOnPageChangeListener(new PageChangeListener());

        // 选项卡的触摸事件
        View.OnTouchListener tabTouchListener = new TabTouchListener();

        // Indexed by page position; setUnreadCount and onPageSelected look tabs up here.
        tabViews = new View[adapter.getCount()];

        /*
         * 一个选项卡（Tab）是由一个图标（TabIconView）和文本（TextView）组成的，图标和文本放在一个LinearLayout中。
         * 每个选项卡的宽度为0、权重为1.0f，使所有选项卡平分可用宽度。
         */
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing this as the parent with attachToRoot false gives the inflated root
            // LinearLayout.LayoutParams, which the casts below depend on.
            LinearLayout tabView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_mainbottom_tab, this, false);
            if (tabView == null) {
                throw new IllegalStateException("tabView is null.");
            }

            ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
            ((LayoutParams) layoutParams).width = 0;
            ((LayoutParams) layoutParams).weight = 1.0f;

            addView(tabView, layoutParams);

            tabViews[i] = tabView;

            TabIconView iconView = (TabIconView) tabView.findViewById(R.id.main_bottom_tab_icon);
            //保证重新创建的TabIconView有正确的大小
            measureChild(iconView, MeasureSpec.makeMeasureSpec(tabView.getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(tabView.getMeasuredHeight(), MeasureSpec.AT_MOST));
            int normalIcon = tabIcons[i][0];
            int selectedIcon = tabIcons[i][1];
            int iconWidth = iconView.getMeasuredWidth();
            int iconHeight = iconView.getMeasuredHeight();
            // Both states are decoded for each tab. The rects start at the measured icon size, and
            // TabIconView.onSizeChanged replaces them with its real size.
            iconView.normalIcon = iconView.loadBitmap(normalIcon);
            iconView.selectedIcon = iconView.loadBitmap(selectedIcon);
            iconView.normalRect = new Rect(0, 0, iconWidth, iconHeight);
            iconView.selectedRect = new Rect(0, 0, iconWidth, iconHeight);
            // Setting the paint switches on TabIconView's own two-bitmap drawing, which it skips
            // while paint is null.
            iconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconView.setAdjustViewBounds(false);

            TextView textView = (TextView) tabView.findViewById(R.id.main_bottom_tab_text);
            textView.setText(tabTitles[i]);

            // Each tab records its page index as its tag.
            tabView.setTag(i);
            tabView.setOnTouchListener(tabTouchListener);

            // Offset 0 makes the current page's selected icon fully opaque. Other tabs keep
            // TabIconView's initial alpha of 0, showing only the normal icon, and keep the text
            // color from the layout.
            if (i == this.viewPager.getCurrentItem()) {
                iconView.setOffset(0);
                tabView.setSelected(true);
                textView.setTextColor(selectedColor);
            }
        }
    }

    /**
     * The badge sits on the tab at index 1. Counts above 99 show "99+", so 150 shows "99+", and 0
     * or below hides the badge.
     */
    public final void setUnreadCount(int i) {
        // Nothing happens until setViewPager has built the tabs.
        if (tabViews == null) {
            return;
        }
        TextView textView = (TextView) tabViews[1].findViewById(R.id.tv_unread_count);
        textView.setText(i > 99 ? "99+" : String.valueOf(i));
        textView.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Blends only mid-scroll, when the offset is above 0 and a tab exists to the right of
        // position.
        if (getChildCount() > 0 && positionOffset > 0 && position < getChildCount() - 1) {
            View tabContainer1 = getChildAt(position);
            View tabContainer2 = getChildAt(position + 1);

            View tabIconView1 = tabContainer1.findViewById(R.id.main_bottom_tab_icon);
            View tabIconView2 = tabContainer2.findViewById(R.id.main_bottom_tab_icon);

            View tabTextView1 = tabContainer1.findViewById(R.id.main_bottom_tab_text);
            View tabTextView2 = tabContainer2.findViewById(R.id.main_bottom_tab_text);

            if (tabIconView1 instanceof TabIconView && tabIconView2 instanceof TabIconView) {
                TabIconView iconView1 = (TabIconView) tabIconView1;
                TabIconView iconView2 = (TabIconView) tabIconView2;
                // The left tab fades out as the offset grows. Example: offset 0.3 gives the left
                // icon alpha (int)(255 × 0.7) = 178 and the right icon (int)(255 × 0.3) = 76.
                iconView1.setOffset(positionOffset);
                iconView2.setOffset(1 - positionOffset);
            }
            // The fraction runs from selected toward normal. At offset 0.3 the left title is 30%
            // of the way to normalColor and the right title is 70% of the way.
            Integer color1 = (Integer) colorEvaluator.evaluate(positionOffset, selectedColor, normalColor);
            Integer color2 = (Integer) colorEvaluator.evaluate(1 - positionOffset, selectedColor, normalColor);
            if (tabTextView1 instanceof TextView && tabTextView2 instanceof TextView) {
                TextView textView1 = (TextView) tabTextView1;
                TextView textView2 = (TextView) tabTextView2;
                textView1.setTextColor(color1.intValue());
                textView2.setTextColor(color2.intValue());
            }
        }
    }

    public void setOnTabViewClickListener(OnTabViewClickListener listener) {
        tabViewClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * 选项卡的触摸事件：记录被按下的选项卡，并交给手势检测处理
     */
    private final class TabTouchListener implements OnTouchListener {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Recorded on every touch event so that the gesture callbacks, which receive only the
            // MotionEvent, know which tab was touched.
            pressedView = v;
            return gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * 手势事件</br>
     * <ul>
     * <li>onSingleTapConfirmed（单击事件） -- 切换到被单击的选项卡对应的页面。</li>
     * <li>onDoubleTap（双击事件） -- 通知选项卡点击监听器。</li>
     * </ul>
     */
    private final class TabGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent ev) {
            // Returning true on down lets the detector follow the rest of the gesture and report
            // taps.
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            if (tabViewClickListener != null) {
                // The view passed is the tab touched most recently, not necessarily one with a
                // page index.
                tabViewClickListener.onTabViewClick(pressedView);
            }
            return true;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only after the double-tap timeout passes without a second tap. Matches the tab
            // by view identity and jumps to its page without smooth scrolling.
            for (int i = 0; i < getChildCount(); i++) {
                if (pressedView == getChildAt(i)) {
                    viewPager.setCurrentItem(i, false);
                }
            }
            return true;
        }
    }

    public interface OnTabViewClickListener {
        void onTabViewClick(View view);
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 最近一次的滚动状态
         */
        private int scrollState;

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stored for onDraw, which blends the tab at position with the one after it.
            MainBottomTabLayout.this.position = position;
            MainBottomTabLayout.this.positionOffset = positionOffset;

            // An offset of 0 means the pager has settled exactly on position.
            if (positionOffset == 0 && selectedPosition != MainBottomTabLayout.this.position) {
                selectedPosition = MainBottomTabLayout.this.position;
            }
            invalidate();

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            //重置所有选项卡的图标和文字颜色
            for (int i = 0; i < getChildCount(); i++) {
                View iconView = tabViews[i].findViewById(R.id.main_bottom_tab_icon);
                ((TabIconView) iconView).setOffset(position == i ? 0 : 1);
                TextView textView = (TextView) tabViews[i].findViewById(R.id.main_bottom_tab_text);
                textView.setTextColor(position == i ? selectedColor : normalColor);
            }
            //空闲状态下直接更新当前位置
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                MainBottomTabLayout.this.position = position;
                MainBottomTabLayout.this.positionOffset = 0;
                if (selectedPosition != MainBottomTabLayout.this.position) {
                    selectedPosition = MainBottomTabLayout.this.position;
                }
                invalidate();
            }

            // Drives state-based drawables and colors in each tab's layout.
            for (int i = 0, count = getChildCount(); i < count; i++) {
                getChildAt(i).setSelected(position == i);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            // Kept for onPageSelected's idle check before being forwarded.
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
