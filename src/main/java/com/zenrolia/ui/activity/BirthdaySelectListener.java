/*
 * Handles a picked birthday string by showing it reformatted into the display pattern and storing
 * the picker's value on the activity's pending profile data.
 */
package com.zenrolia.ui.activity;

import com.zenrolia.support.pickview.OnSelectListener;
import com.zenrolia.util.DateUtils;

/**
 * Shows the chosen birthday and keeps it (yyyyMMdd) for the update.
 */
class BirthdaySelectListener implements OnSelectListener {
    final EditUserInfoActivity activity;

    BirthdaySelectListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String value) {
        activity.binding.tvBirthday.setText(DateUtils.getInstance().convert(value, "yyyyMMdd", "yyyy年M月d日"));
        // The raw picker value is stored, not the displayed text.
        activity.postData.setBirthday(value);
    }
}
