/*
 * Stand-in for the crosswall photo picker (me.crosswall.photo.pick, not served by the registry),
 * under the names its callers use: b_2 is the pick configuration, a_2 its builder, whose a()
 * opens the picker screen (PickerActivity) for result 10607.
 */
package me.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

public class b_2 {
    /** 多选模式 */
    public static final int d = 2;

    public static final int REQUEST_CODE = 10607;
    public static final String EXTRA_STRING_ARRAY_LIST = "extra_string_array_list";
    static final String EXTRA_MAX = "max";

    public static class a_2 {
        private final Activity activity;
        private int maxSize = 9;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        /** 是否显示拍照 */
        public a_2 c(boolean showCamera) {
            return this;
        }

        /** 选择模式 */
        public a_2 b(int mode) {
            return this;
        }

        /** 最多选几张 */
        public a_2 c(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** 每行几列 */
        public a_2 a(int spanCount) {
            return this;
        }

        /** 标题栏颜色 */
        public a_2 d(int colorRes) {
            return this;
        }

        /** 打开选图页 */
        public b_2 a() {
            Intent intent = new Intent(activity, PickerActivity.class);
            intent.putExtra(EXTRA_MAX, maxSize);
            activity.startActivityForResult(intent, REQUEST_CODE);
            return new b_2();
        }
    }
}
