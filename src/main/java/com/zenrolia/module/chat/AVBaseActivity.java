/*
 * Base activity for the chat screens. It adds a title setter, error and toast helpers, and
 * shortcuts for starting activities, and it overrides onEvent(MessageEvent) with an empty body so
 * that event is ignored.
 */
package com.zenrolia.module.chat;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.event.MessageEvent;
import com.zenrolia.ui.R;

public class AVBaseActivity extends BaseActivity {
    @Override
    public void onEvent(MessageEvent event) {
    }

    /** 聊天页画自己的标题栏，标题显示在其中 */
    @Override
    public void setTitle(CharSequence title) {
        // The current layout must contain a view with id title_text, or findViewById returns null
        // and the setText call throws.
        super.setTitle(title);
        ((TextView) findViewById(R.id.title_text)).setText(title);
    }

    /**
     * Returns true when e is null, meaning no error; otherwise it prints the stack trace, toasts
     * the message and returns false.
     */
    protected boolean handleError(Exception e) {
        if (e != null) {
            e.printStackTrace();
            showToast(e.getMessage());
            return false;
        }
        return true;
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToastText(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    protected void showToastResId(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    protected void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * extras are read as key, value pairs: ("a","1","b","2") puts a=1 and b=2. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    protected void openActivityWithExtras(Class<?> clazz, String... extras) {
        Intent intent = new Intent(this, clazz);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivity(intent);
    }
}
