/*
 * Stand-in for the loading-dialog library that ArticleDetailActivity calls under the names b.a.a.f
 * and its builder f.a_2 (not served by the registry): a ProgressDialog with the given message.
 */
package b.a.a;

import android.app.ProgressDialog;
import android.content.Context;

public class f extends ProgressDialog {

    f(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private String message;

        public a_2(Context context) {
            this.context = context;
        }

        /** 大小 */
        public a_2 f(int size) {
            return this;
        }

        /** 背景色 */
        public a_2 b(int color) {
            return this;
        }

        /** 提示文字 */
        public a_2 a(String message) {
            this.message = message;
            return this;
        }

        /** 文字颜色 */
        public a_2 c(int color) {
            return this;
        }

        public f a() {
            f dialog = new f(context);
            dialog.setMessage(message);
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }
}
