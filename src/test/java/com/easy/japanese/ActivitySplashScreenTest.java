/*
 * Launches the manifest's launcher activity and checks where the splash screen sends the user. On
 * a first launch, when the database file does not exist yet and must be copied, it goes to
 * language selection; once init is saved as true, it goes to the main screen.
 */
package com.easy.japanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher, waits out the splash and returns the screen that it opened. */
    private String launch() throws Exception {
        // The launcher is read from the manifest, so the test does not name the splash class.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Polls up to 200 times, 50 ms apart, for about ten seconds, calling TestSupport.idle each
        // time until the splash finishes.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertTrue("the splash closes itself", splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchCopiesTheDatabaseAndOpensTheLanguageChoice() throws Exception {
        assertFalse(context.getDatabasePath("easyjapanese.sqlite").exists());
        assertEquals(ActivityLanguageSelection.class.getName(), launch());
        // A non-empty file shows that the database was written.
        assertTrue(context.getDatabasePath("easyjapanese.sqlite").length() > 0);
    }

    @Test
    public void laterLaunchOpensTheMainScreen() throws Exception {
        context.getSharedPreferences("apps_data", Context.MODE_PRIVATE).edit().putBoolean("init", true).commit();
        assertEquals(ActivityMain.class.getName(), launch());
    }
}
