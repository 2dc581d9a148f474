/*
 * Builds the home screen: a list whose header holds an auto-turning banner and a scrollable
 * category tab strip, with pull-to-refresh and load-more. On the first resume it requests banners
 * and categories. showCategories sets up the tabs, makes the first category current and loads its
 * first page of posts, which showPosts puts into the list. Tapping an article opens
 * ArticleDetailActivity, and an ArticleChangedEvent for the current category refreshes that row.
 */
package com.zenrolia.module.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrolia.BaseFragment;
import com.zenrolia.module.event.ArticleChangedEvent;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.BannerService;
import com.zenrolia.net.api.CategoryService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.BannerServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItemBinding;
import com.zenrolia.ui.binding.FragmentHomeBinding;
import com.zenrolia.ui.binding.FragmentHomeTitleBinding;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.view.convenientbanner.ConvenientBanner;
import com.alromex.widget.refresh.LoadMoreFooter;
import com.alromex.widget.refresh.PullRefreshHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment {

    FragmentHomeBinding binding;
    /**
     * Inflated separately and added as a list header in setupListeners, so the banner and tabs
     * scroll with the articles.
     */
    FragmentHomeTitleBinding headerBinding;
    ConvenientBanner banner;
    TabLayout tabLayout;
    CategoryAdapter categoryAdapter;
    CategoryServiceBean.Category currentCategory;
    ArticleListAdapter articleAdapter;
    int page;
    List<ArticleServiceBean.PostBean> posts = new ArrayList<>();

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The header must be inflated and its banner and tab views captured before setupListeners adds
     * it to the list. The banner starts with an empty list that showBanners later fills.
     */
    private void initViews() {
        binding = getBinding();
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_home_title, null, false);
        banner = headerBinding.banner;
        banner.setPages(new BannerHolderFactory(this), new ArrayList<BannerServiceBean.Banner>())
                .setPageIndicator(new int[]{R.drawable.circle_pager_indicator, R.drawable.circle_pager_indicator_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        tabLayout = headerBinding.tabLayout;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstLoad is cleared here so returning to the fragment does not request banners and
        // categories again.
        if (isFirstLoad) {
            loadData();
            isFirstLoad = false;
        }
    }

    /**
     * The banner and category requests both use a QueryReq of 0 and complete independently; only
     * the category reply leads on to loading posts.
     */
    final void loadData() {
        BannerService service = Client.getService(BannerService.class);
        BannerServiceBean.QueryReq req = new BannerServiceBean.QueryReq(0);
        addSubscription(service.query(req).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerSubscriber(this)));

        CategoryService categoryService = Client.getService(CategoryService.class);
        CategoryServiceBean.QueryReq categoryReq = new CategoryServiceBean.QueryReq(0);
        addSubscription(categoryService.query(categoryReq).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategorySubscriber(this)));
    }

    /**
     * A null list becomes empty, and the adapter is built once and afterwards only given new
     * categories. With at least one category, the tabs are rebuilt from the adapter and get a
     * CategoryTabListener over the same list; the first category becomes current and its posts
     * load as a refresh. With none, the tabs and posts are left as they were.
     */
    void showCategories(List<CategoryServiceBean.Category> categories) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(getChildFragmentManager(), categories);
        } else {
            categoryAdapter.setCategories(categories);
        }
        if (categoryAdapter.getCount() != 0) {
            tabLayout.setTabsFromPagerAdapter(categoryAdapter);
            tabLayout.setOnTabSelectedListener(new CategoryTabListener(this, categories));
            currentCategory = categories.get(0);
            loadPosts(true);
        }
    }

    /**
     * With nothing to show, the banner is hidden but its data is still replaced by an empty list.
     * Turning is stopped before the data changes and restarted at 3000 ms in both cases.
     */
    final void showBanners(List<BannerServiceBean.Banner> banners) {
        if (banners == null || banners.size() == 0) {
            banners = new ArrayList<>();
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        banner.stopTurning();
        banner.replaceData(banners);
        banner.startTurning(3000L);
    }

    private void setupListeners() {
        // The header is added here, before showPosts first calls setAdapter; older Android
        // versions do not accept ListView headers added after the adapter.
        binding.listView.addHeaderView(headerBinding.getRoot());
        binding.listView.setListener(new BannerScrollListener(this));

        binding.ptrFrame.disableWhenHorizontalMove(true);
        PullRefreshHeader headerView = new PullRefreshHeader(getActivity());
        binding.ptrFrame.setHeaderView(headerView.getView());
        binding.ptrFrame.addPtrUIHandler(headerView);
        binding.ptrFrame.setPtrHandler(new HomeRefreshHandler(this));

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getActivity());
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new HomeLoadMoreListener(this));
    }

    /**
     * Does nothing until showCategories has set currentCategory. Queries the current page, 10
     * items, for that category and hands refresh to HomeArticleSubscriber.
     */
    void loadPosts(boolean refresh) {
        if (currentCategory != null) {
            com.zenrolia.net.bean.ArticleServiceBean.QueryReq req = new com.zenrolia.net.bean.ArticleServiceBean.QueryReq(currentCategory.getCategoryId(), page, 10);
            addSubscription(Client.getService(ArticleService.class).queryList(req)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeArticleSubscriber(this, refresh)));
        }
    }

    /**
     * Refreshes the row only when the event's category id equals currentCategory's.
     */
    public void onEvent(ArticleChangedEvent event) {
        if (event.getCategoryId().equals(currentCategory.getCategoryId())) {
            articleAdapter.refreshItem(event.getPost());
        }
    }

    /**
     * The adapter is built on the first result, over posts and with this fragment, after the
     * header was added. An empty page marks load-more finished with no more data and clears the
     * rows only when refreshing. The no-more toast appears only when page is not 0.
     */
    void showPosts(List<com.zenrolia.net.bean.ArticleServiceBean.PostBean> list, boolean refresh) {
        if (articleAdapter == null) {
            articleAdapter = new ArticleListAdapter(getActivity(), posts, this);
            binding.listView.setAdapter(articleAdapter);
        }

        if (list == null || list.size() == 0) {
            binding.ptrFrame.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);
            if (refresh) {
                articleAdapter.clear();
            }
            if (page != 0) {
                ToastUtils.showToast(getActivity(), "没有更多了~");
            }
            if (articleAdapter.getCount() == 0) {
            }
            return;
        }

        if (refresh) {
            articleAdapter.replaceAll(list);
        } else {
            articleAdapter.addAll(list);
        }
        binding.ptrFrame.refreshComplete();
        binding.loadMoreContainer.loadMoreFinish(false, true);
    }

    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);
        // The cast requires the clicked view's tag to hold its row's ArticleListItemBinding. The
        // category id comes from the post's own info rather than from currentCategory.
        ArticleListItemBinding binding = (ArticleListItemBinding) view.getTag();
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("cm_intent_data1", binding.getPost());
        intent.putExtra("cm_intent_data2", binding.getPost().getPostInfo().getCategoryId());
        startActivity(intent);
    }
}
