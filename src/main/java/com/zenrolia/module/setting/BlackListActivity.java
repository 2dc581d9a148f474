/*
 * Shows the blacklist screen: getLayoutId supplies the layout, and initData fetches the binding
 * and registers the activity as its click listener, loading no other data.
 */
package com.zenrolia.module.setting;

import com.zenrolia.BaseActivity;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivityBlackListBinding;

public class BlackListActivity extends BaseActivity {

    private ActivityBlackListBinding binding;

    @Override
    public void initData() {
        binding = getBinding();
        binding.setClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }
}
