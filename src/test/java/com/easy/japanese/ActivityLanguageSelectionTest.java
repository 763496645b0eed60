/*
 * Checks language selection end to end under Robolectric. The test starts with "vi" saved and init
 * cleared, taps the third language, and expects the code "in" to be saved, init to be set, the
 * screen to be finishing and ActivityMain to be started. That intent then starts ActivityMain,
 * whose first lesson card must show the chosen language's title.
 */
package com.easy.japanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLanguageSelectionTest {

    @Test
    public void pickingALanguageSavesItAndOpensItsLessons() {
        Context context = TestSupport.prepare("vi");
        // commit writes synchronously, so the cleared flag is stored before the activity is built.
        context.getSharedPreferences("apps_data", Context.MODE_PRIVATE).edit().putBoolean("init", false).commit();
        ActivityLanguageSelection activity = Robolectric.buildActivity(ActivityLanguageSelection.class).setup().get();

        ListView languages = activity.findViewById(R.id.listLanguage);
        assertEquals(3, languages.getCount());
        assertEquals("Bahasa Indonesia", languages.getItemAtPosition(2));
        // Row 2 maps to the code "in" because the names and codes arrays share one order.
        shadowOf(languages).performItemClick(2);

        SharedPreferences preferences = context.getSharedPreferences("apps_data", Context.MODE_PRIVATE);
        assertEquals("in", preferences.getString("languagecode", null));
        assertTrue(preferences.getBoolean("init", false));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        // The lesson cards are read only after TestSupport.idle has been called.
        TestSupport.idle();
        RecyclerView lessons = main.findViewById(R.id.recycler_view);
        TextView firstTitle = lessons.getChildAt(0).findViewById(R.id.title);
        assertEquals("Pelajaran 1: Salam", firstTitle.getText().toString());
    }
}
