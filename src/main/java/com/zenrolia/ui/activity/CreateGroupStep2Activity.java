/*
 * Second step of creating a group. It shows the new group's portrait, name and id from the
 * ApiResult passed in as "args_api_result". The complete-info button forwards the same result to
 * ModifyGroupInfoActivity and finishes this screen, and the right-hand title text simply finishes
 * it.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.ActivityCreateGroupStep2Binding;

/**
 * 创建群组step 2
 */
public class CreateGroupStep2Activity extends BaseActivity {

    private ApiResult apiResult;

    private ActivityCreateGroupStep2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group_step2);
        // initViews dereferences apiResult, so the screen depends on the previous step putting
        // this extra into the intent.
        apiResult = (ApiResult) getIntent().getSerializableExtra("args_api_result");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initViews() {
        binding.setListener(this);
        binding.ivGroupPortrait.setImageURI(Uri.parse(apiResult.getPortrait()));
        binding.tvGroupName.setText(apiResult.getName());
        binding.tvGroupId.setText(apiResult.getId());
    }

    @Override
    protected final void initData() {
        setTitleText("群信息");
        setRightText("完成");
    }

    /**
     * 动作处理
     * @param view 被点击的view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //补全信息
            case R.id.btn_complete_info:
                // CLEAR_TOP removes any activities above an existing ModifyGroupInfoActivity, and
                // this screen then finishes, so it is not left in the back stack.
                Intent intent = new Intent(this, ModifyGroupInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 接收新的intent只能在栈顶,中间的都要清除
                intent.putExtra("args_api_result", this.apiResult);
                startActivity(intent);
                this.finish();
                break;
            case R.id.tv_titlebar_right_txt:
                this.finish();
                break;
        }
    }
}
