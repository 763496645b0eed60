/*
 * Exercises the lesson screen under Robolectric by reaching it the way a user does: a lesson card
 * on the main screen is tapped, and the intent it starts is used to build ActivityLessonDetails.
 * Helpers select a tab and return that page's fragment view. The tests check the title and tab
 * texts, the conversation, grammar and vocabulary content for one language, and the vocabulary
 * row's expand arrow, including a recycled row. They also check the offline guide dialog and that
 * the play button streams the lesson audio.
 */
package com.easy.japanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLessonDetailsTest {

    /** Taps the second lesson card of the main screen and opens what it starts. */
    private static ActivityLessonDetails openSecondLesson(String languageCode) {
        ActivityMain main = TestSupport.startMain(languageCode);
        RecyclerView lessons = main.findViewById(R.id.recycler_view);
        // Clicking the title of card 1, the second lesson, starts the details screen.
        lessons.getChildAt(1).findViewById(R.id.title).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The activity is built from that intent because ActivityLessonDetails reads its title and
        // pages from the intent's extras.
        ActivityLessonDetails details = Robolectric.buildActivity(ActivityLessonDetails.class, intent).setup().get();
        TestSupport.idle();
        return details;
    }

    /**
     * Selects a tab, calls TestSupport.idle and checks that the pager moved. FragmentStateAdapter
     * tags each page fragment "f" plus its item id, and by default the item id equals the
     * position.
     */
    private static View tab(ActivityLessonDetails activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        TestSupport.idle();
        assertEquals(position, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
        // requireView throws IllegalStateException if the page's view has not been created yet.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardOpensItsLessonWithConversationVocabularyAndGrammarTabs() {
        ActivityLessonDetails activity = openSecondLesson("in");
        assertEquals("Pelajaran 2: Memperkenalkan diri", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Vocabulary", tabs.getTabAt(1).getText().toString());

        View conversation = tab(activity, 0);
        assertTrue(text(conversation, R.id.txtConversation).startsWith("A: はじめまして。"));
        assertEquals("Belajar menyebutkan nama Anda.", text(conversation, R.id.txtIntroduction));
        // getCreatedFromResId gives the drawable resource that the image was made from, so this
        // checks that the second lesson's picture is shown.
        assertEquals(R.drawable.lesson_2, shadowOf(((ImageView)
                conversation.findViewById(R.id.imvLesson)).getDrawable()).getCreatedFromResId());

        assertTrue(text(tab(activity, 2), R.id.txtGrammar).startsWith("N1 は N2 です: N1 adalah N2."));

        ListView words = tab(activity, 1).findViewById(R.id.listVocabulary);
        assertEquals(3, words.getCount());
        View firstWord = words.getChildAt(0);
        // Row numbers count from 1, so the first row shows "1".
        assertEquals("1", text(firstWord, R.id.txtNumber));
        assertEquals("わたし", text(firstWord, R.id.txtvocabulary));
        assertEquals("watashi", text(firstWord, R.id.txtroumaji));
        // "in" reads its meanings from the indo column.
        assertEquals("saya", text(firstWord, R.id.txtmean));
    }

    @Test
    public void theArrowShowsAndHidesRomajiAndMeaning() {
        ListView words = tab(openSecondLesson("en"), 1).findViewById(R.id.listVocabulary);
        View firstWord = words.getChildAt(0);
        View romaji = firstWord.findViewById(R.id.txtroumaji);
        View meaning = firstWord.findViewById(R.id.txtmean);
        View arrow = firstWord.findViewById(R.id.imvCollaps);
        // Rows start collapsed, with the romaji hidden.
        assertEquals(View.GONE, romaji.getVisibility());

        arrow.performClick();
        assertEquals(View.VISIBLE, romaji.getVisibility());
        assertEquals(View.VISIBLE, meaning.getVisibility());
        // The arrow's background swaps with each state: up while expanded, down while collapsed.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getBackground()).getCreatedFromResId());

        arrow.performClick();
        assertEquals(View.GONE, romaji.getVisibility());
        assertEquals(View.GONE, meaning.getVisibility());
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getBackground()).getCreatedFromResId());

        // An expanded row that is recycled for another word shows that word collapsed.
        arrow.performClick();
        // getView with the expanded row as convertView must hand back that same view, rebound to
        // word 1.
        assertEquals(firstWord, words.getAdapter().getView(1, firstWord, words));
        assertEquals(View.GONE, romaji.getVisibility());
        assertEquals(View.GONE, meaning.getVisibility());
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theSpeakerWithNoNetworkShowsTheGuide() {
        ActivityLessonDetails activity = openSecondLesson("en");
        View firstWord = ((ListView) tab(activity, 1).findViewById(R.id.listVocabulary)).getChildAt(0);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the device report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        firstWord.findViewById(R.id.imvSpeaker).performClick();
        TestSupport.idle();
        // The guide must be an AlertDialog that is showing and whose message is the
        // guidevocabulary string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.guidevocabulary),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void thePlayButtonPlaysTheLessonAudioWhenOnline() {
        String audioUrl = "https://example.com/easyjapanese/lesson2.mp3";
        // MediaInfo(1000, 2000) gives the stream a 1000 ms duration and a 2000 ms preparation
        // delay, which is why the player is still preparing right after the tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(1000, 2000));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer created, so the test can count the players and
        // read their state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        View conversation = tab(openSecondLesson("vi"), 0);
        conversation.findViewById(R.id.btnPlay).performClick();
        TestSupport.idle();
        // One tap must create exactly one player, and that player must be set to the lesson's
        // audio URL.
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(audioUrl), players.get(0).getDataSource());
        // The stream is prepared off the UI thread, which returns while it loads.
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(0).getState());
        // Advancing the main looper by the 2000 ms preparation delay completes preparing, after
        // which the player must be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
