package com.zenrolia.support.pickview;

/**
 * Receives the value chosen in a picker.
 */
public interface OnSelectListener {
    /**
     * BirthdayPickerView passes yyyyMMdd here, and SexPickerView passes "男" or "女".
     */
    void onSelect(String value);
}
