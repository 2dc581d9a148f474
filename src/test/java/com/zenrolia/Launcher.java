package com.zenrolia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: the host's part of starting the app on a phone, run by Robolectric.
 * TestApp starts the server stand-in before App; the launcher activity (or the registered
 * activity named by -Dscreen=...) is started as the system would, each screen it then opens is
 * followed, and every screen reached is written to target/screens/ with its visible text printed.
 * Not part of the test suite: it runs only when named (-Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // The screen property takes a fully qualified activity class name. Without it, the
        // launcher activity starts.
        Host.run(System.getProperty("screen"));
    }
}
