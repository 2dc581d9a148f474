/*
 * Stand-in for the ACProgressFlower loading dialog (cc.cloudist.acplibrary, not served by the
 * registry), with the builder members that ArticleDetailActivity calls: a ProgressDialog with the
 * given text.
 */
package cc.cloudist.acplibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class ACProgressFlower extends ProgressDialog {

    ACProgressFlower(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /** 转动方向 */
        public Builder direction(int direction) {
            return this;
        }

        /** 花瓣颜色 */
        public Builder themeColor(int color) {
            return this;
        }

        /** 提示文字 */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** 花瓣渐隐的颜色 */
        public Builder fadeColor(int color) {
            return this;
        }

        public ACProgressFlower build() {
            ACProgressFlower dialog = new ACProgressFlower(context);
            dialog.setMessage(text);
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }
}
