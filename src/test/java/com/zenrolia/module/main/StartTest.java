/*
 * Drives the app from its launcher intent through LaunchActivity into MainActivity under
 * Robolectric. It then checks that the bottom bar switches between three fragments tagged "0", "1"
 * and "2". A second test checks that a connectivity broadcast updates the shared ConnectionStatus
 * singleton and shows a toast. The main looper is advanced by hand, so each click or broadcast is
 * followed by an idle before its effects are asserted.
 */
package com.zenrolia.module.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.broadcast.ConnectionStatus;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: App, the launcher screen, then MainActivity's three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherLeadsToTheHomeTabAndEachTabButtonShowsItsTab() {
        // The intent comes from the package manager's launcher lookup, so the class-name assertion
        // below checks which activity the manifest makes the launcher entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LaunchActivity launch = (LaunchActivity) Ui.start(LaunchActivity.class, launcher);
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        // Advancing the main looper by 500 ms runs LaunchActivity's delayed step; after it the
        // screen must be finishing, and Ui.next reads the intent it started.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(launch.isFinishing());
        MainActivity main = Ui.start(MainActivity.class, Ui.next(launch));
        // The home tab's list loads asynchronously, so the test polls until it holds ten rows.
        Wait.until(() -> Ui.rowCount(main.getWindow().getDecorView(), R.id.list_view) == 10);

        ViewGroup tabs = (ViewGroup) Ui.view(main, R.id.bottom_bar);
        // The order 1, 2, 0 visits the other two tabs before coming back to tab 0, so every tap
        // must really switch the shown fragment.
        for (int tab : new int[]{1, 2, 0}) {
            tabs.getChildAt(tab).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int other = 0; other < 3; other++) {
                // A tab counts as shown only if its fragment exists and is visible; exactly the
                // tapped one may be. For example, after tapping 2, tags "0" and "1" must be absent
                // or hidden.
                boolean shown = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(other)) != null
                        && main.getSupportFragmentManager().findFragmentByTag(String.valueOf(other)).isVisible();
                assertEquals("tab " + other + " after tapping " + tab, other == tab, shown);
            }
            assertTrue(tabs.getChildAt(tab).isSelected());
        }
    }

    /** The network receiver keeps the connection state when its broadcast comes. */
    @Test
    public void theNetworkReceiverRecordsTheConnectionWhenItsBroadcastComes() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The value is set beforehand so the assertion only passes if the receiver overwrote it
        // with the active network's type.
        ConnectionStatus.getInstance().statusCode = -2;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to the registered receiver before the
        // state and toast are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(manager.getActiveNetworkInfo().getType(), ConnectionStatus.getInstance().statusCode);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络状态："));
    }
}
