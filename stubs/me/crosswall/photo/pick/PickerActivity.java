/*
 * Stand-in for the crosswall photo picker's screen (an outside screen): it answers at once with
 * the image paths named by the setting zenrolia.pick.paths (comma separated; a test sets it),
 * at most as many as were asked for; with none set it is cancelled.
 */
package me.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String setting = System.getProperty("zenrolia.pick.paths", "");
        int max = getIntent().getIntExtra(PickConfig.EXTRA_MAX, 9);
        ArrayList<String> paths = new ArrayList<>();
        for (String path : setting.split(",")) {
            if (!TextUtils.isEmpty(path.trim()) && paths.size() < max) {
                paths.add(path.trim());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAYLIST, paths));
        }
        finish();
    }
}
