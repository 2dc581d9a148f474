package com.zenrolia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Finds, fills and taps views the way a user does, and follows the screens an activity opens.
 */
public final class Ui {

    public static <T extends Activity> T start(Class<T> type) {
        // setup() carries the activity through to resumed before it is returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static View view(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            // The message gives the resource name so the failure can be read.
            throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        }
        return view;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    public static String text(View root, int id) {
        // Unlike the activity form, a missing view here throws NullPointerException, not
        // AssertionError.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        // performClick returns false when no click listener is set, so a tap that does nothing
        // fails the test.
        if (!view(activity, id).performClick()) {
            throw new AssertionError("nothing handles a tap on " + activity.getResources().getResourceName(id));
        }
    }

    /** the rows of a list, without its header and load-more footer */
    public static ListAdapter rows(View root, int listId) {
        ListAdapter adapter = ((ListView) root.findViewById(listId)).getAdapter();
        // ListView wraps the adapter when it has headers or footers, so this unwraps it to count
        // only the rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    public static int rowCount(View root, int listId) {
        ListAdapter rows = rows(root, listId);
        // A list with no adapter counts as 0 rows.
        return rows == null ? 0 : rows.getCount();
    }

    /** the index of the first row whose item matches, or -1 */
    public static int indexOfRow(View root, int listId, java.util.function.Predicate<Object> match) {
        ListAdapter rows = rows(root, listId);
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            if (match.test(rows.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** the view of row i (after the headers), with its bindings applied */
    public static View row(View root, int listId, int i) {
        ListView list = (ListView) root.findViewById(listId);
        // The full adapter still includes the headers, so row i comes after them. The view is
        // built fresh and is not the one on screen.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
        ViewDataBinding binding = DataBindingUtil.getBinding(row);
        if (binding != null) {
            // Otherwise the bound values would wait for the next frame, so this applies them now.
            binding.executePendingBindings();
        }
        return row;
    }

    /** taps the load-more footer at the end of the list */
    public static void loadMore(View root, int listId) {
        ListView list = (ListView) root.findViewById(listId);
        // Builds the view at the last position of the full adapter, which is the footer, and taps
        // it.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** types into the edit box of the dialog on screen and confirms it */
    public static void answerDialog(String text) {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Uses the first EditText among the dialog's views, and throws NullPointerException if
        // there is none.
        edit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // a dialog button's tap arrives as a message
    }

    /** confirms the dialog on screen */
    public static void confirmDialog() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** taps item i of the list dialog on screen */
    public static void chooseInDialog(int i) {
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id are both i, and no row view is passed.
        items.performItemClick(null, i, i);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the view of item i of a RecyclerView, laid out on a phone-sized area */
    public static View recyclerItem(Activity activity, int listId, int i) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view(activity, listId);
        // Laid out at a fixed 720 by 1200 px so the items that fit get bound. For an item past
        // those, findViewHolderForAdapterPosition returns null and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** the intent of the screen the activity opened last, or null */
    public static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so a later call gives the next one or null.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** waits until the activity has opened a screen, and returns its intent */
    public static Intent waitForNext(final Activity activity) {
        // An array, so the anonymous class can write the result.
        final Intent[] found = new Intent[1];
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Stops as soon as one is found, so no intent is taken and then lost.
                found[0] = next(activity);
                return found[0] != null;
            }
        });
        return found[0];
    }

    public static void waitUntilFinishing(final Activity activity) {
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** a small picture in a file, as a gallery or camera gives one */
    public static String picture() throws IOException {
        File file = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(file);
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /** runs the screen that the activity started for a result, and hands its answer back */
    public static void answerForResult(Activity activity) throws ClassNotFoundException {
        // Takes the earliest screen started for a result that is still pending.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
        // The answering screen is run through setup, so its setResult must have happened by then.
        ShadowActivity answer = Shadows.shadowOf(Robolectric.buildActivity(type, request.intent).setup().get());
        Shadows.shadowOf(activity).receiveResult(request.intent, answer.getResultCode(), answer.getResultIntent());
    }

    /** a finger's tap on the view, as a gesture detector sees it: down, 50 ms, up */
    public static void tap(View view) {
        // Down and up share one downTime, so a detector sees one gesture 50 ms long.
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the main looper clock on by 50 ms, so uptimeMillis advances between down and up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        long up = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** a single tap, confirmed once no second tap follows */
    public static void tapOnce(View view) {
        tap(view);
        // Waits past the double-tap timeout so a GestureDetector delivers onSingleTapConfirmed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getDoubleTapTimeout() + 50,
                java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
