package com.zenrolia.ui.activity;

import com.zenrolia.support.pickview.OnSelectListener;

/**
 * Shows the chosen sex and keeps it for the update.
 */
class SexSelectListener implements OnSelectListener {
    final EditUserInfoActivity activity;

    SexSelectListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String value) {
        // The value is "男" or "女". It is shown and kept for the update as is.
        activity.binding.tvSex.setText(value);
        activity.postData.setSex(value);
    }
}
