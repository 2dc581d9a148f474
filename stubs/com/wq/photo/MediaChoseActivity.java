/*
 * Stand-in for the "wq photo" media picker screen (com.wq.photo, not served; an outside screen):
 * it answers at once with the image paths named by the setting zenrolia.pick.paths (comma
 * separated; a test sets it), at most max_chose_count of them, under "data"; with none set it is
 * cancelled.
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class MediaChoseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("max_chose_count", 9);
        ArrayList<String> paths = new ArrayList<>();
        for (String path : System.getProperty("zenrolia.pick.paths", "").split(",")) {
            if (!path.trim().isEmpty() && paths.size() < max) {
                paths.add(path.trim());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        }
        finish();
    }
}
