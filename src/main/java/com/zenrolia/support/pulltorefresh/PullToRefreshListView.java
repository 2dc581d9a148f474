/*
 * Wraps a ListView in pull-to-refresh behaviour. Besides the outer header and footer loading
 * layouts that the base class keeps, it can place a second pair of loading layouts inside the list
 * itself, as a header row and a footer row, so the refresh indicator scrolls with the rows.
 * handleStyledAttributes builds that inner pair when the extras flag is on, and the internal list
 * adds the footer container on its first setAdapter. While refreshing, resetHeaderAndFooter swaps
 * the outer indicator for the inner one, and resetExtraLayouts swaps it back.
 * createRefreshableView picks a list subclass that, on API 9 and later, also reports overscroll to
 * OverscrollHelper.
 */
package com.zenrolia.support.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenrolia.support.lib.ExtendedListView;
import com.zenrolia.support.pulltorefresh.internal.EmptyViewMethodAccessor;
import com.zenrolia.support.pulltorefresh.internal.LoadingLayout;

/**
 * Pull To Refresh implementation that uses a regular ListView.
 */
public class PullToRefreshListView extends PullToRefreshBaseScrollView {

    /**
     * ListView subclass that ignores index errors while drawing and dispatching touches
     * and adds the footer container when the adapter is set.
     */
    protected class InternalListView extends ExtendedListView implements EmptyViewMethodAccessor {

        /**
         * Makes sure the footer container is added only once, even when setAdapter is called more
         * than once.
         */
        private boolean addedFooter = false;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * An index error raised while drawing children is printed and not rethrown, so the rest of
         * that draw pass is skipped instead of the view crashing.
         */
        @Override
        protected void dispatchDraw(Canvas canvas) {
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        /**
         * On an index error the touch is printed and reported as not consumed (false) instead of
         * propagating.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            try {
                return super.dispatchTouchEvent(event);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }

        }

        /**
         * The footer row is added before super.setAdapter because ListView on older platform
         * versions only accepts footer views added before the adapter is set. footerContainer is
         * the enclosing view's field and stays null when extras are disabled, so then no footer is
         * added. The footer is added as not selectable and with null data.
         */
        @Override
        public void setAdapter(ListAdapter adapter) {
            // Add the Footer View at the last possible moment
            if (null != footerContainer && !addedFooter) {
                addFooterView(footerContainer, null, false);
                addedFooter = true;
            }
            super.setAdapter(adapter);
        }

        /**
         * Public empty-view calls are routed to the enclosing pull-to-refresh view.
         * setEmptyViewInternal is the path that reaches ListView's own handling.
         */
        @Override
        public void setEmptyView(View emptyView) {
            PullToRefreshListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }

    /**
     * Sub-class of ListView needed to support API 9+
     */
    @TargetApi(9)
    final class InternalListViewSdk9 extends InternalListView {//实现为内部类 方便引用外部类变量

        public InternalListViewSdk9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * The list's own overscroll runs first and its result is returned unchanged. The same
         * deltas and scroll positions are then passed to OverscrollHelper along with the enclosing
         * view.
         */
        @Override
        protected final boolean overScrollBy(int deltaX, int scrollX, int deltaY, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            final boolean returnValue = super.overScrollBy(deltaX, scrollX, deltaY, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            OverscrollHelper.overScrollBy(PullToRefreshListView.this, deltaX, deltaY, scrollX, scrollY, isTouchEvent);
            return returnValue;
        }
    }

    /**
     * Inner loading layouts that live inside the list rows. They are null unless extras are
     * enabled, and they start out GONE.
     */
    private LoadingLayout headerLayout; //头控件
    private LoadingLayout footerLayout;//尾控件

    private boolean listViewExtrasEnabled;//是否启动扩展

    /**
     * Holds footerLayout. It is created in handleStyledAttributes but only attached to the list
     * when the adapter is first set.
     */
    private FrameLayout footerContainer;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, int animationStyle) {
        super(context, mode, animationStyle);
    }

    @Override
    public final int getPullToRefreshScrollDirection() {
        return ScrollDirection.VERTICAL;
    }

    /**
     * Falls back to the standard reset, keeping the caller's scroller flag, when extras are off,
     * when the view is not shown while refreshing, or when the adapter is null or empty. Otherwise
     * it resets without scrolling, hides the outer indicator for the active end, and shows the
     * matching inner one in its refreshing state. With scroller, it jumps the list to the edge row
     * and scrolls to the refreshing position.
     */
    @Override
    protected final void resetHeaderAndFooter(boolean scroller) {
        final ListAdapter adapter = ((ListView) refreshableView).getAdapter();
        //列表无数据和刷新无动画时直接加载标准头尾
        if (!listViewExtrasEnabled || !getShowViewWhileRefreshing() || null == adapter || adapter.isEmpty()) {
            super.resetHeaderAndFooter(scroller);
            return;
        }
        super.resetHeaderAndFooter(false); // 先按默认设置重置
        // 了解完标准逻辑后处理扩展逻辑
        final int newHeaderPadding;
        final LoadingLayout originalLoadingLayout;
        final LoadingLayout listViewLoadingLayout;
        final LoadingLayout oppositeListViewLoadingLayout;
        final int selection;
        // MANUAL_REFRESH_ONLY is treated like PULL_FROM_END, so the indicator is shown at the
        // bottom. With 20 rows the selection is 19 and the header scroll becomes scrollY minus the
        // footer size. At the start end, a 150 px header pulled to scrollY -150 gives a scroll of
        // 0 and selection 0.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                listViewLoadingLayout = footerLayout;
                oppositeListViewLoadingLayout = headerLayout;
                selection = ((ListView) refreshableView).getCount() - 1;
                newHeaderPadding = getScrollY() - getFooterSize();
                break;
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLayout;
                oppositeListViewLoadingLayout = footerLayout;
                selection = 0;
                newHeaderPadding = getScrollY() + getHeaderSize();
                break;
        }

        // 调整设置为刷新  原始标准头尾变透明
        originalLoadingLayout.reset();
        originalLoadingLayout.hideAllViews();
        // 隐藏另一端的列表头尾，展示列表加载头尾
        oppositeListViewLoadingLayout.setVisibility(View.GONE);
        listViewLoadingLayout.setVisibility(View.VISIBLE);
        listViewLoadingLayout.refreshing();
        // setHeaderScroll is applied before setSelection and the animated scroll, so the list
        // lands on the row holding the inner indicator.
        if (scroller) {
            layoutVisibilityChangesEnabled = false;
            setHeaderScroll(newHeaderPadding);
            ((ListView) refreshableView).setSelection(selection);
            scrollToRefreshingPosition();
        }
    }


    /**
     * Reverses resetHeaderAndFooter. scrollLvToEdge is true when the list is within one row of the
     * refreshing end. With 30 rows and the last visible position at 28, |28 - 29| = 1 counts as
     * the edge, while a first visible position of 2 at the start end does not (|2 - 0| = 2).
     */
    @Override
    protected final void resetExtraLayouts() {
        if (!listViewExtrasEnabled) {//如果未开启扩展重置标准头尾
            super.resetExtraLayouts();
            return;
        }
        final LoadingLayout originalLoadingLayout;
        final LoadingLayout listViewLoadingLayout;
        final int scrollToY;
        final int currentLastVisibleItem = ((ListView) refreshableView).getLastVisiblePosition();
        final int lastItemPosition;
        final boolean scrollLvToEdge;//列表是否在边缘
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                listViewLoadingLayout = footerLayout;
                lastItemPosition = ((ListView) refreshableView).getCount() - 1;
                scrollToY = getFooterSize();
                scrollLvToEdge = Math.abs(currentLastVisibleItem - lastItemPosition) <= 1;
                break;
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLayout;
                scrollToY = -getHeaderSize();
                lastItemPosition = 0;
                scrollLvToEdge = Math.abs(((ListView) refreshableView).getFirstVisiblePosition() - lastItemPosition) <= 1;
                break;
        }
        //头尾处于可见 补充回原始头尾 如果没到底不处理
        if (listViewLoadingLayout.getVisibility() == View.VISIBLE) {
            originalLoadingLayout.showInvisibleViews(); //重置外边头尾
            //列表头尾隐藏
            listViewLoadingLayout.setVisibility(View.GONE);
            // 调整出正确位置
            if (scrollLvToEdge && getState() != State.MANUAL_REFRESHING) {
                ((ListView) refreshableView).setSelection(lastItemPosition);
                setHeaderScroll(scrollToY);
            }
        }
        //重置逻辑处理
        super.resetExtraLayouts();
    }

    /**
     * 获取扩展加载头尾控件
     *
     * @param includeStart 包含头
     * @param includeEnd 包含尾
     *
     * @return LoadingLayoutProxy
     */
    @Override
    protected final LoadingLayoutProxy createLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        // For each end that the current mode shows and the caller asked for, the inner layout is
        // added to the proxy the base class built. This only happens when extras are enabled.
        final LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(includeStart, includeEnd);//获取标准头尾
        if (listViewExtrasEnabled) {
            final Mode mode = getMode();
            //扩展创建
            if (includeStart && mode.showHeaderLoadingLayout()) {
                proxy.addLayout(headerLayout);
            }
            if (includeEnd && mode.showFooterLoadingLayout()) {
                proxy.addLayout(footerLayout);
            }
        }
        return proxy;
    }

    /**
     * 参数配置处理
     * @param a 属性集
     */
    @Override
    protected final void handleStyledAttributes(final TypedArray a) {
        // The base attributes are handled first; the extras flag defaults to true when absent.
        // This method relies on refreshableView already existing, because the header container is
        // added to it here. The header container is attached right away as a non-selectable row,
        // while the footer container is only built here and attached later by setAdapter. Both
        // containers share layout params: full width, wrapped height, centred horizontally.
        super.handleStyledAttributes(a);
        //启动扩展默认开启
        listViewExtrasEnabled = a.getBoolean(14, true);
        if (listViewExtrasEnabled) {
            // 列表view扩展 用来布局头尾
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            //头 创建头部容器view
            final FrameLayout headerContainer = new FrameLayout(getContext());
            //头 添加
            headerLayout = createLoadingLayout(getContext(), Mode.PULL_FROM_START, a);
            headerLayout.setVisibility(View.GONE);
            headerContainer.addView(headerLayout, lp);
            //头部view到 inListview
            ((ListView) refreshableView).addHeaderView(headerContainer, null, false);
            //尾 部容器view
            footerContainer = new FrameLayout(getContext());
            footerLayout = createLoadingLayout(getContext(), Mode.PULL_FROM_END, a);
            footerLayout.setVisibility(View.GONE);
            footerContainer.addView(footerLayout, lp);

            // Scrolling while refreshing is only forced on when that attribute is not set
            // explicitly, so an explicit value still wins.
            if (!a.hasValue(13)) {
                setScrollingWhileRefreshingEnabled(true);//刷新的时候锁定视图滚动为false
            }
        }
    }

    /**
     * 创建用以滚动的Pull列表视图。所创建的ListView支持Nine之上的Api的过度渲染。
     *
     * @param context 上下文
     * @param attrs   属性集
     *
     * @return View
     */
    @Override
    protected final View createRefreshableView(final Context context, final AttributeSet attrs) {
        // GINGERBREAD is API 9, the first level where the overscroll-forwarding subclass is used.
        // The list always gets android.R.id.list as its id.
        final ListView listView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            listView = new InternalListViewSdk9(context, attrs);
        } else {
            listView = new InternalListView(context, attrs);
        }
        listView.setId(android.R.id.list);
        return listView;
    }
}
