/*
 * Main screen with three tabs, home, community and mine, shown one at a time in the content view.
 * Each tab click or pager selection goes through switchTab. switchTab marks the tab view as
 * selected, then shows the fragment for that index. On first use it adds the fragment under a tag
 * equal to its index ("0", "1" or "2"), and it hides whichever fragment was shown before.
 * currentFragment and selectedTab are the state kept between calls.
 */
package com.zenrolia.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.community.CommunityFragment;
import com.zenrolia.module.home.HomeFragment;
import com.zenrolia.module.mine.MineFragment;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.MainBinding;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        TabClickListener {

    MainBinding binding;

    Fragment currentFragment;
    /**
     * The tab view currently marked selected; a repeat click on the same view returns early in
     * switchTab.
     */
    View selectedTab;

    @Override
    protected void initData() {
        binding = getBinding();
        binding.setHandler(this);
        switchTab(binding.homeButton, 0);
        // 自动升级
        UmengUpdateAgent.update(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onHomeClick(View v) {
        switchTab(v, 0);
    }

    @Override
    public void onCommunityClick(View v) {
        switchTab(v, 1);
    }

    @Override
    public void onMineClick(View v) {
        switchTab(v, 2);
    }

    /**
     * A null v skips the selection step but still switches fragments. Example: the first call with
     * index 0 finds no tag "0" and no current fragment, so it only adds HomeFragment. A later
     * switch to 1 hides home and adds CommunityFragment under "1". Switching back to 0 finds tag
     * "0", hides community and shows home.
     */
    private void switchTab(View v, int index) {
        if (v != null) {
            if (v == selectedTab) {
                return;
            }
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            v.setSelected(true);
            selectedTab = v;
        }

        // Ends true only when a fragment with this tag is already in the manager, meaning show it
        // instead of adding it.
        boolean showListener = true;
        Fragment fragment = this.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    fragment = CommunityFragment.newInstance();
                    break;
                case 2:
                    fragment = MineFragment.newInstance();
                    break;
            }
            showListener = false;
        }
        // The four branches combine whether a fragment is already showing with whether the target
        // already exists.
        if (currentFragment != null && showListener) {
            this.getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment).show(fragment).commitAllowingStateLoss();
        } else if (currentFragment != null) {
            this.getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .add(R.id.content_view, fragment, String.valueOf(index))
                    .commitAllowingStateLoss();
        } else if (showListener) {
            this.getSupportFragmentManager().beginTransaction()
                    .show(fragment).commitAllowingStateLoss();
        } else {
            this.getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, fragment, String.valueOf(index))
                    .commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps a pager position to its tab button, so swiping updates the selected tab just as a click
     * would.
     */
    @Override
    public void onPageSelected(int position) {
        RelativeLayout view = null;
        switch (position) {
            case 0:
                view = binding.homeButton;
                break;
            case 1:
                view = binding.communityButton;
                break;
            case 2:
                view = binding.mineButton;
                break;
        }
        switchTab(view, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
