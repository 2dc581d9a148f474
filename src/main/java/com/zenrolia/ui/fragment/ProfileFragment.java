/*
 * Shows a user's name, details and intro, loading them once the page is both created and visible.
 * onResume and setUserVisibleHint both call loadIfCleared, which sends the info request only while
 * root exists, userInfo is null and the page is visible. The reply comes back as message 2000 to
 * handleMessage, which stores userInfo and calls refresh to fill the text views. Setting userInfo
 * to null from outside makes the next resume or visibility change fetch again.
 */
package com.zenrolia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.BaseActivity;
import com.zenrolia.ui.activity.SettingActivity;
import com.zenrolia.ui.activity.UserCollectActivity;
import com.zenrolia.ui.activity.UserPublishActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's profile (the current user's when no id is given), with their shares and collections;
 * the current user also gets the settings.
 */
public class ProfileFragment extends Fragment implements Handler.Callback, View.OnClickListener {

    /**
     * Null means not yet loaded or cleared, which is the signal loadIfCleared fetches on.
     */
    public PPUUserInfo userInfo;

    private final Handler handler = new Handler(this);
    /**
     * Null before onCreateView; loadIfCleared and refresh both return early on it, since
     * setUserVisibleHint can arrive first.
     */
    private View root;

    public static ProfileFragment newInstance(String uid) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null argument means the current user: the stored uid, or an empty string when none is
     * stored.
     */
    private String uid() {
        String uid = getArguments().getString("uid");
        return uid == null ? (String) BaseActivity.AppUtils.getPreference("ppu_user", "uid", "") : uid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_ppu_profile, container, false);
        root.findViewById(R.id.ll_profile_shares).setOnClickListener(this);
        root.findViewById(R.id.ll_profile_collects).setOnClickListener(this);
        root.findViewById(R.id.ll_profile_setting).setOnClickListener(this);
        // With no uid argument both sides read the same stored value, so the settings row always
        // shows on one's own profile.
        boolean mine = uid().equals(BaseActivity.AppUtils.getPreference("ppu_user", "uid", ""));
        root.findViewById(R.id.ll_profile_setting).setVisibility(mine ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfCleared();
    }

    /**
     * In a pager, onResume also fires for off-screen pages, so this hook catches the moment the
     * page becomes current.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfCleared();
    }

    /** 显示着而资料还没取到，或已被MainActivity清空时，(重新)获取 */
    private void loadIfCleared() {
        if (root != null && userInfo == null && getUserVisibleHint()) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", uid());
            new HttpRequest<>(getActivity(), handler, 2000).send(ApiConfig.USER_INFO, params,
                    new TypeToken<InfoBean<PPUUserInfo>>() {
                    }.getType());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        if (msg.what == 2000) {
            userInfo = ((InfoBean<PPUUserInfo>) msg.obj).getUser();
            refresh();
        }
        return true;
    }

    /** 把userInfo显示出来 */
    public void refresh() {
        if (root == null || userInfo == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.tv_profile_name)).setText(userInfo.getUname());
        ((TextView) root.findViewById(R.id.tv_profile_info)).setText(join(userInfo.getSex(), userInfo.getAge(), userInfo.getLocation()));
        ((TextView) root.findViewById(R.id.tv_profile_intro)).setText(userInfo.getIntro());
    }

    /**
     * Joins the non-empty parts with two spaces: ("a", null, "c") gives "a  c", and all-empty
     * input gives "".
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : "  ").append(part);
            }
        }
        return text.toString();
    }

    public void openActivity(Class<?> clz, Intent intent) {
        intent.setClass(getActivity(), clz);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Every target screen gets the viewed user's id under arg_UserId.
        Intent intent = new Intent().putExtra("arg_UserId", uid());
        if (v.getId() == R.id.ll_profile_shares) {
            openActivity(UserPublishActivity.class, intent);
        } else if (v.getId() == R.id.ll_profile_collects) {
            openActivity(UserCollectActivity.class, intent);
        } else {
            // Any other clicked view, which here can only be the settings row, opens settings.
            openActivity(SettingActivity.class, intent);
        }
    }
}
