/*
 * Checks the main screen under Robolectric. It opens on the lessons grid of the saved language,
 * and the drawer leads to settings, the overview page, the language choice and back to lessons.
 * body returns whatever fragment currently fills container_body.
 */
package com.easy.japanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.japanese.fragment.FragmentAboutNHK;
import com.easy.japanese.fragment.FragmentLessons;
import com.easy.japanese.fragment.FragmentSettingAndHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private static Fragment body(ActivityMain activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    @Test
    public void opensOnTheLessonsGridOfTheSavedLanguage() throws Exception {
        ActivityMain activity = TestSupport.startMain("en");
        assertNotNull(activity.getSupportActionBar());
        assertTrue(body(activity) instanceof FragmentLessons);

        RecyclerView lessons = activity.findViewById(R.id.recycler_view);
        // Two columns with three lessons, so the third card begins a second row.
        assertEquals(2, ((GridLayoutManager) lessons.getLayoutManager()).getSpanCount());
        assertEquals(3, lessons.getAdapter().getItemCount());
        View thirdCard = lessons.getChildAt(2);
        assertEquals("Lesson 3: Numbers", ((TextView) thirdCard.findViewById(R.id.title)).getText().toString());
        // The third card starts the second row.
        assertTrue(thirdCard.getTop() > lessons.getChildAt(0).getTop());

        ImageView thumbnail = thirdCard.findViewById(R.id.thumbnail);
        // Glide sets the image asynchronously, so this polls up to 100 times, 20 ms apart, for
        // about two seconds, calling TestSupport.idle each time.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        assertNotNull("Glide set the lesson image", thumbnail.getDrawable());
    }

    @Test
    public void settingsShowTheOverviewAndReopenTheLanguageChoice() {
        ActivityMain activity = TestSupport.startMain("in");
        // Row 2 is Settings and help.
        TestSupport.tapDrawerRow(activity, 2);
        assertTrue(body(activity) instanceof FragmentSettingAndHelp);

        activity.findViewById(R.id.btnAppIntroduce).performClick();
        TestSupport.idle();
        assertTrue(body(activity) instanceof FragmentAboutNHK);
        WebView overview = activity.findViewById(R.id.aboutNhk);
        // The overview page is an asset file named after the saved language code, here "in".
        assertEquals("file:///android_asset/in_overview.html", shadowOf(overview).getLastLoadedUrl());

        // The body now holds the overview, so the drawer is used again to get back to the settings
        // buttons.
        TestSupport.tapDrawerRow(activity, 2);
        activity.findViewById(R.id.btnLangSetting).performClick();
        // The default passed is true, so reading false proves that the flag was written as false.
        assertFalse(activity.getSharedPreferences("apps_data", Context.MODE_PRIVATE).getBoolean("init", true));
        assertEquals(ActivityLanguageSelection.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.tapDrawerRow(activity, 0);
        assertTrue(body(activity) instanceof FragmentLessons);
    }
}
