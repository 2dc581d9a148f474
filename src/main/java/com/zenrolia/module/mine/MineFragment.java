/*
 * Mine tab: shows the signed-in user's avatar and nickname and routes row taps to the profile,
 * posts, collections, questions and settings screens. Those rows except settings go through
 * UserSession.requireLogin and open their screen only when it returns true. refreshUserInfo
 * redraws the header from UserSession when the view is created and on logout or profile-update
 * events. A LoginEvent can open the profile screen and starts a user query whose result goes to
 * MineSubscriber.
 */
package com.zenrolia.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.zenrolia.BaseFragment;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.module.event.LoginEvent;
import com.zenrolia.module.event.LogoutEvent;
import com.zenrolia.module.event.ProfileUpdateEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.module.profile.ProfileActivity;
import com.zenrolia.module.setting.SettingActivity;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.FragmentMineBinding;
import com.zenrolia.util.IntentUtils;
import com.zenrolia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    FragmentMineBinding binding;

    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBinding();
    }

    /**
     * refreshUserInfo uses binding views, so it must run after getBinding here.
     */
    private void initBinding() {
        binding = getBinding();
        binding.setClickListener(this);
        refreshUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // class_layout only shows the in-development toast, and avatar_layout only calls
        // requireLogin without opening a screen.
        if (id == R.id.profile) {
            if (UserSession.requireLogin(getActivity())) {
                startActivity(IntentUtils.newIntent(getActivity(), ProfileActivity.class));
            }
        } else if (id == R.id.publish_layout) {
            if (UserSession.requireLogin(getActivity())) {
                startActivity(IntentUtils.newIntent(getActivity(), MyPostActivity.class));
            }
        } else if (id == R.id.class_layout) {
            ToastUtils.showInDevelopment(getActivity());
        } else if (id == R.id.favour_layout) {
            if (UserSession.requireLogin(getActivity())) {
                startActivity(IntentUtils.newIntent(getActivity(), MyCollectActivity.class));
            }
        } else if (id == R.id.setting_layout) {
            startActivity(IntentUtils.newIntent(getActivity(), SettingActivity.class));
        } else if (id == R.id.question_layout) {
            if (UserSession.requireLogin(getActivity())) {
                startActivity(IntentUtils.newIntent(getActivity(), MyQuestionActivity.class));
            }
        } else if (id == R.id.avatar_layout) {
            UserSession.requireLogin(getActivity());
        }
    }

    /**
     * LoginActivity builds this event from its open-profile flag, the uid and the token. Here
     * isEnabled decides whether ProfileActivity opens, and getName is sent as the single uid in
     * the user query. The query runs on a new thread and its result arrives on the main thread.
     */
    public void onEvent(LoginEvent event) {
        if (event != null) {
            boolean showProfile = event.isEnabled();
            if (showProfile) {
                startActivity(IntentUtils.newIntent(getActivity(), ProfileActivity.class));
            }
            Log.i(pageName, "on login success event");
            List<String> uids = new ArrayList<>();
            uids.add(event.getName());
            UserServiceBean.QueryReq req = new UserServiceBean.QueryReq(uids);
            UserService userService = Client.getService(UserService.class);
            Observable<UserServiceBean.QueryResp> observable = userService.query(req)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
            addSubscription(observable.subscribe(new MineSubscriber(this)));
        }
    }

    public void onEvent(LogoutEvent event) {
        refreshUserInfo();
    }

    public void onEvent(ProfileUpdateEvent event) {
        refreshUserInfo();
    }

    /**
     * Shows the profile only when logged in and a profile object exists. Before a query stores a
     * profile, a logged-in user still sees the default avatar and the login prompt. The default
     * avatar serves as both placeholder and error image.
     */
    final void refreshUserInfo() {
        if (UserSession.isLoggedIn() && UserSession.getInstance().getProfile() != null) {
            ImageLoader.loadImage(this, UserSession.getInstance().getHeadPortrait(), binding.userAvatar,
                    R.mipmap.im_default_avatar, R.mipmap.im_default_avatar);
            binding.nameText.setText(UserSession.getInstance().getProfile().getNickname());
        } else {
            binding.userAvatar.setImageResource(R.mipmap.im_default_avatar);
            binding.nameText.setText("请登录");
        }
    }
}
