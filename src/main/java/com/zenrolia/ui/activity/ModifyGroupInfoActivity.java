/*
 * Lets the user edit an existing group's name, introduction and icon, then posts the change and
 * hands the updated record back. onCreate reads the ApiResult passed in the intent and creates an
 * empty PostCreateGroupBean, and initViews fills the form from that record and copies its id into
 * the bean. Picking an icon goes through a media chooser and stores the chosen file in the bean.
 * Submitting copies the text fields into the bean, validates it and posts it. The reply comes back
 * in handleMessage under what 2000, which writes the bean's values into the ApiResult, notifies
 * listeners and closes the screen.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenrolia.bean.PostCreateGroupBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.net.VolleyManager;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.ModifyGroupInfoBinding;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 群组信息修改
 */

public class ModifyGroupInfoActivity extends BaseActivity {
    ModifyGroupInfoBinding binding;
    private ApiResult apiResult;
    private PostCreateGroupBean groupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding, apiResult and groupBean are assigned before super.onCreate, so any override
        // it calls already sees them set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_group_info);
        apiResult = (ApiResult) getIntent().getSerializableExtra("args_api_result");
        groupBean = new PostCreateGroupBean();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean handleMessage(Message msg) {
        dismissLoading();
        boolean ret = true;
        switch (msg.what) {
            // 2000 is the what code given to HttpRequest in onClick, so this case is the modify
            // reply.
            case 2000:
                //修改群信息
                Object modifyObj = msg.obj;
                // The record is updated from the submitted bean and the form, not from the
                // server's reply object.
                apiResult.setName(groupBean.getGroup_name());
                apiResult.setIntroduce(binding.etGroupIntro.getText().toString().trim());
                if (groupBean.getGroup_icon() != null) {
                    apiResult.setPortrait("file://" + groupBean.getGroup_icon().getPath());
                }
                notifyResult(HealthShareListener.MODIFY, apiResult);
                showToast("修改成功");
                finish();
                break;
            default:
                ret = super.handleMessage(msg);
                break;
        }
        return ret;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only while both name and introduction are non-blank after
            // trimming. For example, name "A" with introduction "  " leaves it disabled.
            binding.btnSubmit.setEnabled(!TextUtils.isEmpty(binding.etGroupName.getText().toString().trim()) && !TextUtils.isEmpty(binding.etGroupIntro.getText().toString().trim()));
        }
    };

    @Override
    protected final void initViews() {
        binding.setClickHandler(this);
        if (apiResult != null) {
            binding.ivShowGroupLogo.setDefaultImageResId(R.mipmap.icon_group_add_photo);
            binding.ivShowGroupLogo.setErrorImageResId(R.mipmap.icon_group_add_photo);
            // A local file URI, such as the one written by handleMessage, is shown directly.
            // Anything else, including null, goes through the network image loader with the
            // placeholder defaults set above.
            if(apiResult.getPortrait()!=null && apiResult.getPortrait().startsWith("file")){
                binding.ivShowGroupLogo.setImageURI(Uri.parse(apiResult.getPortrait()));
            }else{
                binding.ivShowGroupLogo.setImageUrl(apiResult.getPortrait(), VolleyManager.getInstance(this).imageLoader);
            }
            binding.etGroupName.setText(apiResult.getName());
            binding.llGroupId.setVisibility(View.VISIBLE);
            binding.tvGroupId.setText(apiResult.getId());
            // The group id is copied into the bean only when a record was passed in.
            groupBean.setGroup_id(apiResult.getId());
        } else {
            binding.llGroupId.setVisibility(View.GONE);
        }
        // The watchers are added after setText, so filling in the name does not itself run the
        // enable check.
        binding.etGroupName.addTextChangedListener(textWatcher);
        binding.etGroupIntro.addTextChangedListener(textWatcher);
    }

    @Override
    protected final void initTitle() {
        showTitle("修改群信息");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    List<String> modifyFileList = data.getStringArrayListExtra("data");
                    // Only the first returned path is used. The chooser was opened in mode 0 with
                    // cropping on.
                    groupBean.setGroup_icon(new File(modifyFileList.get(0)));
                    binding.ivShowGroupLogo.setImageResource(R.mipmap.icon_group_add_photo);
                    binding.ivShowGroupLogo.setImageURI(Uri.parse("file://" + modifyFileList.get(0)));
                    // Picking an icon enables submit even if the text fields are blank.
                    // checkPostData still validates on submit.
                    binding.btnSubmit.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                groupBean.setGroup_name(binding.etGroupName.getText().toString().trim());
                groupBean.setIntro(binding.etGroupIntro.getText().toString().trim());
                // An empty result from checkPostData means the bean passed validation. Otherwise
                // the returned text is shown as the error.
                String data = groupBean.checkPostData(this);
                if (TextUtils.isEmpty(data)) {
                    showLoading("请稍候...");
                    new HttpRequest<Map<String, Object>>(this, handler, 2000).post(ApiConfig.URL_MODIFY_GROUP, groupBean, new ModifyGroupResultType(this).responseType);
                } else {
                    showToast(data);
                }
                break;
            case R.id.iv_show_group_logo:
                Intent intent = new Intent(this, MediaChoseActivity.class);
                intent.putExtra("chose_mode", 0);
                intent.putExtra("crop", true);
                // Request code 256 ties this launch to the matching case in onActivityResult.
                startActivityForResult(intent, 256);
                break;
            default:
                break;
        }
    }
}
