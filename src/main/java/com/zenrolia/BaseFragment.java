/*
 * Base fragment with the same data-binding, EventBus and Rx subscription handling as the activity
 * base, plus visibility hooks for lazy loading in pagers. setUserVisibleHint records isVisible and
 * calls onUserVisible or onUserInvisible. onUserVisible runs lazyLoad and then clears isFirstLoad,
 * so a lazyLoad that checks isFirstLoad loads only on the first visible call. EventBus
 * registration follows onCreate and onDestroy, not the view lifecycle.
 */
package com.zenrolia;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.module.event.MessageEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment基类，通过setUserVisibleHint实现懒加载
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    protected ViewDataBinding binding;
    public final String pageName = this.getClass().getSimpleName();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by setUserVisibleHint; onPause clears it, but onResume does not set it again.
     */
    protected boolean isVisible = false;
    /**
     * Still true during the first lazyLoad call and false from then on.
     */
    protected boolean isFirstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //注销
        EventBus.getDefault().unregister(this);
        subscriptions.unsubscribe();
    }

    public void onEvent(MessageEvent event){
    }

    protected void addSubscription(Subscription s){
        this.subscriptions.add(s);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() > 0){
            // attachToRoot is false because the container adds the returned root view itself.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return binding.getRoot();
        }
        // Without a layout id this falls back to Fragment's default, which returns null, so no
        // view is created.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计代码
        MobclickAgent.onPageStart(pageName); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计代码
        MobclickAgent.onPageEnd(pageName);
        // A paused fragment counts as not visible until the next setUserVisibleHint(true).
        isVisible = false;
    }

    @Override
    public void onClick(View v) {
        // The default onViewClick does nothing, so clicks are ignored unless a subclass overrides
        // it.
        onViewClick(v, v.getId());
    }

    /** 所有View由子类调用 */
    public void onViewClick(View v, int vId){

    };

    protected int getLayoutId() {
        return -1;
    }

    @SuppressWarnings({"unchecked","TryWithIdenticalCatches","unused"})
    protected <T extends ViewDataBinding> T getBinding() {
        T binding;
        try {
            binding = (this.binding == null) ? null : (T) this.binding;
        } catch (Exception e) {
            e.printStackTrace();
            binding = null;
        }
        return binding;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView, and binding is then still null when lazyLoad
        // runs.
        if (isVisibleToUser) {
            isVisible = true;
            onUserVisible();
        } else {
            isVisible = false;
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
        lazyLoad();
        isFirstLoad = false;
    }

    protected void onUserInvisible() {
    }

    protected void lazyLoad(){

    }
}
