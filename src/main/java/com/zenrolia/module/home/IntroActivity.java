/*
 * Entry screen offering login or registration. Clicking the login view opens LoginActivity and
 * clicking the register view opens RegisterActivity. onClick then finishes this activity after
 * every click it receives, whichever view was clicked.
 */
package com.zenrolia.module.home;

import android.os.Bundle;
import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.login.LoginActivity;
import com.zenrolia.module.register.RegisterActivity;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.IntroBinding;
import com.zenrolia.util.IntentUtils;

public class IntroActivity extends BaseActivity {

    IntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is taken after super.onCreate, and this activity is set as its click
        // listener so clicks reach onClick.
        binding = getBinding();
        binding.setClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login:
                startActivity(IntentUtils.newIntent(this, LoginActivity.class));
                break;
            case R.id.register:
                startActivity(IntentUtils.newIntent(this, RegisterActivity.class));
                break;
        }
        finish();
    }

}
