/*
 * Activity that only supplies the my_class layout to BaseActivity.
 */
package com.zenrolia.module.mine;

import com.zenrolia.BaseActivity;
import com.zenrolia.ui.R;

public class MyClassActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.my_class;
    }
}
