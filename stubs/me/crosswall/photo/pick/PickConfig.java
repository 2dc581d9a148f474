/*
 * Stand-in for the crosswall photo picker (me.crosswall.photo.pick, not served by the registry):
 * the pick configuration and its builder, whose build() opens the picker screen (PickerActivity)
 * for result PICK_REQUEST_CODE.
 */
package me.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

public class PickConfig {
    /** 多选模式 */
    public static final int MODE_MULTIP_PICK = 2;

    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_STRING_ARRAYLIST = "extra_string_array_list";
    static final String EXTRA_MAX = "max";

    public static class Builder {
        private final Activity activity;
        private int maxSize = 9;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 是否显示拍照 */
        public Builder showCamera(boolean showCamera) {
            // Ignored, like pickMode, spanCount and actionBarColor; the library applies these.
            return this;
        }

        /** 选择模式 */
        public Builder pickMode(int mode) {
            return this;
        }

        /** 最多选几张 */
        public Builder maxPickSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** 每行几列 */
        public Builder spanCount(int spanCount) {
            return this;
        }

        /** 标题栏颜色 */
        public Builder actionBarColor(int colorRes) {
            return this;
        }

        /** 打开选图页 */
        public PickConfig build() {
            Intent intent = new Intent(activity, PickerActivity.class);
            intent.putExtra(EXTRA_MAX, maxSize);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
            return new PickConfig();
        }
    }
}
