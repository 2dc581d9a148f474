/*
 * First step of creating a group. The user picks a cropped icon through MediaChoseActivity and
 * enters a name, and submit validates createGroupParams and posts it. When the reply arrives (what
 * = 2000), it builds an ApiResult from the returned group id plus the locally held name and icon
 * path. It then notifies group listeners, opens CreateGroupStep2Activity with that result, and
 * finishes itself.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PostCreateGroupBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.ActivityCreateGroupBinding;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建群组step 1
 */
public class CreateGroupActivity extends BaseActivity {

    private ActivityCreateGroupBinding binding;

    //用于界面获取/绑定数据
    private PostCreateGroupBean createGroupParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group);
        super.onCreate(savedInstanceState);
        // A new, empty bean is created on every onCreate; nothing is restored from saved state.
        createGroupParams = new PostCreateGroupBean();
    }

    @Override
    protected final void initViews() {
        binding.setListener(this);
    }

    @Override
    protected final void initData() {
        setTitleText("填写群名称");
    }

    /**
     * 处理返回
     * @param msg Message
     * @return boolean
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The progress dialog is dismissed before dispatching, whatever the message. Code 2000
        // matches the one given to HttpRequest in sendCreatGroupRequest.
        boolean handleFlg = false;//是否处理 true 已处理 false需要继续处理
        dismissProgressDialog();
        switch (msg.what) {
            //创建群组请求
            case 2000:
                handleFlg = true;
                InfoBean infoBean = (InfoBean) msg.obj;
                showToast("创建成功");
                // 建立ApiResult成功对象
                ApiResult apiResult = new ApiResult();
                //获取本次返回的群组id,
                apiResult.setId((String) infoBean.getGroup_id());
                apiResult.setName(createGroupParams.getGroup_name());
                // The portrait is the local file URI of the chosen icon, not a value returned by
                // the server.
                apiResult.setPortrait(Uri.fromFile(createGroupParams.getGroup_icon()).toString());
                notifyGroupChanged(HealthShareListener.CREATE, apiResult);
                Intent intent = new Intent(this, CreateGroupStep2Activity.class);
                intent.putExtra("args_api_result", apiResult);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 接收新的intent只能在栈顶,中间的都要清除
                startActivity(intent);
                this.finish();
                break;
            default:
                handleFlg = super.handleMessage(msg);
                break;
        }
        return handleFlg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 256 is the request code used when opening the picker in onClick. Only the first returned
        // path is used as the group icon. The placeholder resource is set before the picked image
        // URI.
        if (resultCode == RESULT_OK && requestCode == 256) {
            ArrayList<String> imagePaths = intent.getStringArrayListExtra("data");
            createGroupParams.setGroup_icon(new File(imagePaths.get(0)));
            binding.ivGroupLogo.setImageResource(R.mipmap.icon_group_add_photo);
            binding.ivGroupLogo.setImageURI(Uri.parse("file://" + imagePaths.get(0)));
        }
    }

    /**
     * button 点击事件处理
     * @param v 触发点击事件的view
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //添加图片
            case R.id.iv_group_logo:
                Intent intent = new Intent(this, MediaChoseActivity.class);
                intent.putExtra("chose_mode", 0);
                intent.putExtra("crop", true);
                startActivityForResult(intent, 256);
                break;
            //创建群组
            case R.id.btn_submit:
                // The name is trimmed before validation, so a name of only spaces is stored as
                // empty.
                createGroupParams.setGroup_name(binding.etGroupName.getText().toString().trim());
                String checkStr = createGroupParams.checkPostData(this);
                if (TextUtils.isEmpty(checkStr)) {
                    showProgressDialog("请稍候...");
                    sendCreatGroupRequest();
                } else {
                    showToast(checkStr);
                }
                break;
        }
    }

    /**
     * 发送创建群组请求
     */
    private void sendCreatGroupRequest() {
        // Posts the whole createGroupParams bean, including the name and icon file, and the reply
        // comes back to handleMessage as what = 2000.
        new HttpRequest<>(this, handler, 2000).send(ApiConfig.CREATE_GROUP_URL, createGroupParams, new CreateGroupResultType(this).responseType);
    }
}
