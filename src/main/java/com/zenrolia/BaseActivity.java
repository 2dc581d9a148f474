/*
 * Base activity driven by hooks that subclasses override. onCreate inflates a data-binding layout
 * when getLayoutId is positive, registers with the default EventBus and then calls initData.
 * onDestroy unregisters and ends every Rx subscription added through addSubscription. Clicks go to
 * handleClick, whose default closes the activity for the title's left button. Resume and pause
 * report the page and its duration to Umeng under the simple class name.
 */
package com.zenrolia;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenrolia.module.event.MessageEvent;
import com.zenrolia.ui.R;
import com.zenrolia.util.UiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 活动基类
 */
public class  BaseActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Stays null when getLayoutId is not positive; the subclass then sets its own content view.
     */
    protected ViewDataBinding binding;
    public final String pageName = this.getClass().getSimpleName();
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default of -1 skips inflation here.
        if (getLayoutId() > 0){
            binding = DataBindingUtil.setContentView(this,getLayoutId());
        }

        UiUtils.checkKitKatApi(this);

        // Registered before initData, so events posted while data loads already reach onEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    /** 监听事件由子类重写 */
    public void onEvent(MessageEvent event) {
    }

    /** 由子类初始化操作，如数据加载 */
    protected void initData() {
    }

    /** 布局文件id */
    protected int getLayoutId() {
        return -1;
    }

    /** 获得对应的databinding */
    @SuppressWarnings({"unchecked","TryWithIdenticalCatches","unused"})
    protected <T extends ViewDataBinding> T getBinding() {
        T binding;
        try {
            // The cast is unchecked and erased at runtime, so a wrong T fails with
            // ClassCastException at the caller's assignment rather than inside this try.
            binding = (this.binding == null) ? null : (T) this.binding;
        } catch (Exception e) {
            e.printStackTrace();
            binding = null;
        }
        return binding;
    }

    /**
     * rxjava管理
     */
    public void addSubscription(Subscription s) {
        this.subscriptions.add(s);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //友盟统计代码
        MobclickAgent.onPageStart(pageName); //统计页面
        //友盟统计代码
        MobclickAgent.onResume(this);        //统计时长

    }

    @Override
    protected void onPause() {
        super.onPause();

        //友盟统计代码
        MobclickAgent.onPageEnd(pageName);
        //友盟统计代码
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销
        EventBus.getDefault().unregister(this);
        // Cancels every added subscription; in RxJava 1, anything added to the composite after
        // this is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    /** 所有View由子类调用 */
    @Override
    public void onClick(View v) {
        // The view id is passed along so subclasses can switch on it without calling getId.
        handleClick(v, v.getId());
    }


    /** 处理标题按钮 */
    protected void handleTitleClick(int id) {
        if (id == R.id.title_left_btn){
            finish();
        }
    }

    /** 点击事件处理，由子类确定是否重写 */
    protected void handleClick(View v, int id) {
        // Subclasses that override handleClick keep the title back button closing the page only if
        // they call super or handleTitleClick.
        handleTitleClick(id);
    }

    /**
     * 每次获取资源时重置为默认配置，使字体大小不随系统设置变化
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults sets fontScale to 1, so text sizes ignore the system font setting; this
        // runs on every getResources call.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
