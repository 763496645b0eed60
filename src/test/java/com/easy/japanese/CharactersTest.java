/*
 * Checks under Robolectric that the second drawer row replaces the main body with the kana screen.
 * It shows two 46-cell grids, hiragana on the first tab and katakana on the second, and tapping a
 * cell opens a dialog with that character enlarged. TestSupport.startMain copies the database and
 * saves the language before the activity is built, and the two helpers read fragments and
 * drawables from the live view tree.
 */
package com.easy.japanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CharactersTest {

    private static RecyclerView grid(ActivityMain activity, int tab) {
        // The tab's fragment is looked up by the tag "f" plus the tab index, so it must already be
        // attached; a missing fragment or view makes this throw.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView()
                .findViewById(R.id.recycler_view);
    }

    private static int firstCellResource(RecyclerView grid) {
        ImageView cell = grid.getChildAt(0).findViewById(R.id.character);
        // Compares the resource id the drawable was loaded from, not its pixels.
        return shadowOf(cell.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theDrawerShowsBothKanaChartsAndATapEnlargesACharacter() {
        ActivityMain activity = TestSupport.startMain("en");
        TestSupport.tapDrawerRow(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.characters).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container_body).getVisibility());

        RecyclerView hiragana = grid(activity, 0);
        assertEquals(46, hiragana.getAdapter().getItemCount());
        assertEquals(R.drawable.hiragana_a, firstCellResource(hiragana));

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs pending main-looper work so the second tab's fragment exists before it is looked
        // up.
        TestSupport.idle();
        RecyclerView katakana = grid(activity, 1);
        assertEquals(46, katakana.getAdapter().getItemCount());
        assertEquals(R.drawable.katakana_a, firstCellResource(katakana));

        // Cell index 5 comes after the five vowels, so it is expected to be ka, which the last
        // assertion checks.
        katakana.getChildAt(5).findViewById(R.id.character).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The enlarged image is the first child of the dialog's content frame.
        ImageView enlarged = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.katakana_ka, shadowOf(enlarged.getDrawable()).getCreatedFromResId());
    }
}
