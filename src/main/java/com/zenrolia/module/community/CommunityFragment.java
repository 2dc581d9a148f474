/*
 * Shows the community home screen: an image banner carousel above a list of top-level categories.
 * The first resume starts two requests, one for banners and one for categories of types 1 and 2
 * under parent "0", and their subscribers hand the results to showBanners and showCategories. The
 * banner is set up with an empty page list in onViewCreated, so it exists before any data arrives.
 * Tapping a category row opens CommunityDetailActivity for that category.
 */
package com.zenrolia.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrolia.BaseFragment;
import com.zenrolia.net.api.BannerService;
import com.zenrolia.net.api.CategoryService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.BannerServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.CommunityHomeListItemBinding;
import com.zenrolia.ui.binding.FragmentCommunityBinding;
import com.zenrolia.view.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityFragment extends BaseFragment {
    CategoryAdapter adapter;
    FragmentCommunityBinding binding;
    ConvenientBanner banner;

    public static CommunityFragment newInstance() {
        Bundle args = new Bundle();
        CommunityFragment fragment = new CommunityFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBanner();
    }

    private void initBanner() {
        binding = getBinding();
        banner = binding.banner;
        // Starts with no pages; showBanners later swaps in the loaded data and uses the two
        // drawables as unselected and selected indicator dots.
        banner.setPages(new CommunityBannerHolderCreator(this), new ArrayList())
                .setPageIndicator(new int[]{R.drawable.circle_pager_indicator, R.drawable.circle_pager_indicator_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests go out only on the first resume, so coming back to the screen does not
        // load them again.
        if (isFirstLoad) {
            Subscription subscription = Client.getService(BannerService.class).query(new BannerServiceBean.QueryReq(1))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommunityBannerSubscriber(this));
            addSubscription(subscription);

            List<Integer> catTypes = new ArrayList<>();
            catTypes.add(1);
            catTypes.add(2);
            CategoryServiceBean.QueryBatchReq queryBatchReq = new CategoryServiceBean.QueryBatchReq(catTypes, "0");
            subscription = Client.getService(CategoryService.class).queryBatch(queryBatchReq)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommunityCategorySubscriber(this));
            addSubscription(subscription);
        }
    }

    void showBanners(List<BannerServiceBean.Banner> banners) {
        // With no banners the carousel is hidden and fed an empty list, so no earlier pages stay
        // behind it.
        if (banners == null || banners.size() == 0) {
            banners = new ArrayList();
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Auto-turning is stopped before the data is swapped and restarted afterwards, moving to
        // the next page every 3000 ms.
        banner.stopTurning();
        banner.replaceData(banners);
        banner.startTurning(3000L);
    }

    final void showCategories(List<CategoryServiceBean.Category> cats) {
        // A null result is treated as an empty list, which clears the rows the adapter already
        // holds.
        if (cats == null) {
            cats = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CategoryAdapter(getActivity(), cats, this);
            binding.listView.setAdapter(adapter);
        } else {
            adapter.replaceAll(cats);
        }
    }

    @Override
    public void onViewClick(View v, int id) {
        super.onViewClick(v, id);
        if (id == R.id.list_item) {
            // Each row's tag holds its own binding, and the category comes from that binding; it
            // is passed under the same key that CommunityDetailActivity reads.
            CommunityHomeListItemBinding binding = (CommunityHomeListItemBinding) v.getTag(R.id.list_data);
            CategoryServiceBean.Category category = binding.getCategory();
            Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
            intent.putExtra("cm_intent_data1", category);
            startActivity(intent);
        }
    }
}
