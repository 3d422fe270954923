package com.Melbevo.news;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the backend replacement, launches the app's launcher activity
 * under Robolectric as Android would, and when the app settles prints the screen and saves
 * target/screen.png. Not one of the tests: surefire runs it only when asked with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        System.out.println("Backend replacement: " + AppHost.backend().url());
        System.out.print(host.describe());
        System.out.println("Screenshot: " + host.screenshot(new File("target/screen.png")).getPath());
    }
}
