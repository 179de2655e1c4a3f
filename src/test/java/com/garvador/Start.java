package com.garvador;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on the Robolectric host (README): App, then the launcher activity, then each
 * activity the shown one starts; prints the texts of the screen on top and saves its screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        Activity top = new AppRunner().launch();
        String path = System.getProperty("screenshot", "target/screenshot.png");
        AppRunner.screenshot(top, path);
        System.out.println("Screen on top: " + top.getClass().getName());
        for (String text : AppRunner.texts(top)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + path);
    }
}
