/*
 * Phone-number sign-in screen. The user asks for an SMS code, then submits phone, code and a
 * freshly generated password held in postLoginBean. HttpRequest results come back through
 * handleMessage, keyed by the request codes 2000 (login) and 2001 (code sent). A login result
 * caches the user's details and token in preferences and opens MainActivity. A code-sent result
 * starts a CountdownTimer whose listener callbacks keep the get-code button disabled and
 * relabelled. postLoginBean survives recreation through the saved instance state. onComplete
 * separately chains RongCloud token and friend requests.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.sea_monster.network.RequestExecutor;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.bean.PostLoginBean;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.rongcloud.ConnectionManager;
import com.zenrolia.rongcloud.RongCloudManager;
import com.zenrolia.rongcloud.model.Friends;
import com.zenrolia.rongcloud.model.User;
import com.zenrolia.rongcloud.parser.JsonResponseParser;
import com.zenrolia.rongcloud.server.RongCloudApi;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.ActivityAuthBinding;
import com.zenrolia.util.CountdownTimer;
import com.zenrolia.util.PasswordGenerator;
import com.zenrolia.util.ToastUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 授权界面
 * 手机登录
 */
public class AuthActivity extends BaseActivity implements CountdownTimer.Listener {

    ActivityAuthBinding binding;

    //用于界面获取/绑定数据 简单快捷型
    private PostLoginBean postLoginBean;

    private final long countdownTotal = 60000; //60秒
    private final long countdownInterval = 1000; //1秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set up before super.onCreate runs, so the base class's onCreate already
        // finds the content view in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        super.onCreate(savedInstanceState);
        // The key "paramsLogin" must match the one written in onSaveInstanceState, so typed and
        // generated values survive recreation.
        if (savedInstanceState != null) {
            postLoginBean = (PostLoginBean) savedInstanceState.getSerializable("paramsLogin");
        } else {
            postLoginBean = new PostLoginBean();
        }
    }

    @Override
    protected final void initViews() {
        binding.setListener(this);
        binding.etCode.setOnEditorActionListener(new AuthEditorActionListener(this));
    }

    @Override
    protected final void initData() {

    }

    /**
     * The progress dialog is dismissed for every message, including those passed on to the
     * superclass. Case 2000 answers sendLoginRequest and 2001 answers sendGetCodeRequest, because
     * those codes are given to their HttpRequest.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handleFlg = false;
        dismissProgressDialog();
        switch (msg.what) {
            case 2000:
                handleFlg = true;
                InfoBean infoBean = (InfoBean) msg.obj;
                //缓存用户信息
                RongCloudManager.getInstance().saveUserInfo(((PPUUserInfo)infoBean.getUser()).getUid(),((PPUUserInfo)infoBean.getUser()).getUname(),((PPUUserInfo)infoBean.getUser()).getAvatar_middle());
                appUtils.savePreference("ppu_user","rtoken",((PPUUserInfo)infoBean.getUser()).getRongyun_token());
                appUtils.savePreference("ppu_user","mobile",((PPUUserInfo)infoBean.getUser()).getMobile());
                appUtils.savePreference("ppu_user","uid",((PPUUserInfo)infoBean.getUser()).getUid());
                // The stored password is the one generated in onClick for this login attempt, kept
                // in postLoginBean.
                appUtils.savePreference("ppu_user","password",postLoginBean.getPwd());
                appUtils.applyToken(((PPUUserInfo)infoBean.getUser()).getRongyun_token());
                openActivity(MainActivity.class,null,true);
                break;
            case 2001:
                handleFlg = true;
                showToast("验证码发送成功,注意查收");
                // The button is disabled at once; the countdown callbacks then keep it disabled
                // until onCountdownFinished enables it again.
                new CountdownTimer(this).start();
                binding.tvBtnGetCode.setEnabled(false);
                break;
            default:
                handleFlg = super.handleMessage(msg);
                break;
        }
        return handleFlg;
    }

    @Override
    public void onClick(View v) {
        boolean checkRet = false;//数据校验结果
        switch (v.getId()) {
            //获取验证码
            case R.id.tv_btn_get_code:
                // The mobile number is written into postLoginBean even when validation fails.
                String phoneNum = binding.etPhone.getText().toString();
                postLoginBean.setMobile(phoneNum);
                if (TextUtils.isEmpty(phoneNum)) {
                    showToastRes(R.string.ppu_login_user_name_is_empty);
                } else if (!Pattern.compile("^(\\+86)?((13)|(14)|(15)|(17)|(18)|(19))\\d{9}$").matcher(phoneNum).matches()) {
                    showToastRes(R.string.ppu_login_user_name_is_not_right_format);
                } else {
                    checkRet = true;
                }
                if (checkRet) {
                    showProgressDialog("请稍候...");
                    sendGetCodeRequest(phoneNum);
                }
                break;
            //登录
            case R.id.btn_login:
                // A new password is generated on every login tap. checkPostData returns an empty
                // string when the data is valid, otherwise a message that is shown as a toast.
                String tempPhoneNum = binding.etPhone.getText().toString();
                String tempVerifyCode = binding.etCode.getText().toString();
                postLoginBean.setMobile(tempPhoneNum);
                postLoginBean.setCode(tempVerifyCode);
                String temppwd = PasswordGenerator.generate();
                postLoginBean.setPwd(temppwd);
                String checkStr = postLoginBean.checkPostData(this);
                if (TextUtils.isEmpty(checkStr)) {
                    showProgressDialog("登陆中...");
                    sendLoginRequest();
                } else {
                    showToast(checkStr);
                }
                break;
            case R.id.tv_btn_agreement:
                Intent intent = new Intent();
                intent.setClass(this, PPUAgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送登录请求
     */
    private void sendLoginRequest() {
        // The reply reaches handleMessage with what = 2000.
        new HttpRequest<>(this, handler, 2000).send("http://203.0.113.10/demo/index.php?app=api&mod=login&act=login",
                postLoginBean.toRequestParams(), new LoginResultType(this).responseType);
    }

    /**
     * 获取验证码
     */
    private void sendGetCodeRequest(String phoneNum) {
        // The only parameter sent is the mobile number. The reply reaches handleMessage with what
        // = 2001.
        Map<String,String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        new HttpRequest<>(this, handler, 2001).send("http://203.0.113.10/demo/index.php?app=api&mod=login&act=sendphonecode",
                params, new SendCodeResultType(this).responseType);
    }
    /**
     * Requests that onComplete tells apart by equals on the finished request.
     */
    private AbstractHttpRequest<User> loginRequest;
    private AbstractHttpRequest<User> tokenRequest;
    private AbstractHttpRequest<Friends > friendsRequest;

    /**
     * A login response with code 200 and a non-null result stores id, name and portrait in the
     * RongCloud manager's preferences and then sends the token request. A token response with code
     * 200 fetches friends and opens the connection, while codes 110 and 111 show the server's
     * message. Other codes are left without action.
     */
    @Override
    public final void onComplete(AbstractHttpRequest who, Object result) {
        if (loginRequest.equals(who)) {
            if (result instanceof User) {
                User mUser = (User) result;
                if (mUser.getCode() == 200) {
                    if (RongCloudManager.getInstance() != null && mUser.getResult() != null) {
                        SharedPreferences.Editor editor = RongCloudManager.getInstance().preferences.edit();
                        editor.putString("DEMO_USER_ID",mUser.getResult().getId());
                        editor.putString("DEMO_USER_NAME",mUser.getResult().getUsername());
                        editor.putString("DEMO_USER_PORTRAIT",mUser.getResult().getPortrait());
                        editor.apply();

                        //获取token
                        if (mUser.getCode() == 200) {
                            RongCloudApi api = RongCloudManager.getInstance().api;
                            tokenRequest = api.new RongCloudRequest<User>(URI.create(RongCloudApi.BASE_URL + "token"), this)
                                    .setParser(new JsonResponseParser<User>(User.class), api.authType);

                            RequestExecutor.execute(tokenRequest);
                        }
                    }
                } else if (mUser.getCode() != 103) {
                    mUser.getCode();
                }
            }
        } else if (tokenRequest.equals(who)) {
            if (result instanceof User) {
                User mUser = (User) result;
                if (mUser.getCode() == 200) {
                    //登录成功获取朋友关系

                    RongCloudApi api = RongCloudManager.getInstance().api;
                    friendsRequest = api.new RongCloudRequest<Friends>(URI.create(RongCloudApi.BASE_URL + "get_friend"), this)
                            .setParser(new JsonResponseParser<Friends>(Friends.class), api.authType);

                    RequestExecutor.execute(friendsRequest);
                    ConnectionManager.getInstance().connect();
                } else if (mUser.getCode() == 110) {
                    ToastUtils.showToast(this, mUser.getMessage());
                } else if (mUser.getCode() == 111) {
                    ToastUtils.showToast(this, mUser.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(AbstractHttpRequest who, BaseException error) {
    }

    /**
     * Re-disables the button on every tick. millisTillEnd is passed to the format string as it is.
     */
    @Override
    public final void onCountdownTick(long millisTillEnd) {
        binding.tvBtnGetCode.setEnabled(false);
        binding.tvBtnGetCode.setText(String.format(getString(R.string.ppu_login_captcpa_getting_text), millisTillEnd));
    }

    /**
     * Puts back the initial label and enables the button again, so a new code can be requested.
     */
    @Override
    public final void onCountdownFinished() {
        //重置
        binding.tvBtnGetCode.setText(R.string.ppu_login_captcpa_init_text);
        binding.tvBtnGetCode.setEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the form bean under the same key that onCreate reads back.
        outState.putSerializable("paramsLogin", postLoginBean);
    }
}
