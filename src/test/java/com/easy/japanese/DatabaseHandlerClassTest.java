/*
 * Checks under Robolectric how the handler copies the bundled database and what it holds.
 * createDataBase copies it when no copy exists or when the version saved in preferences is old,
 * and leaves a current copy alone. Every offered language code must have at least three lessons,
 * each with words and an https audio link, plus an overview HTML asset.
 */
package com.easy.japanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.easy.japanese.databases.DatabaseHandlerClass;
import com.easy.japanese.model.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerClassTest {
    /**
     * Shared by both tests, so the database file and preferences written through it persist within
     * a test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens and closes a fresh handler on each call, so each count reads the file as it stands on
     * disk then.
     */
    private int lessonCount() {
        DatabaseHandlerClass handler = new DatabaseHandlerClass(context);
        int count = handler.getLessonByLanguage("en").size();
        handler.close();
        return count;
    }

    @Test
    public void theAssetIsCopiedOnceAndAgainOnlyWhenTheStoredVersionIsOld() {
        new DatabaseHandlerClass(context).createDataBase();
        assertEquals(3, lessonCount());
        // Flags 0 opens the copied file read-write, and deleting lesson 3 makes the copy differ
        // from the asset, so a later recopy shows up as a count back at 3.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("easyjapanese.sqlite").getPath(), null, 0);
        db.execSQL("DELETE FROM easyjapanese WHERE lesson = 3");
        db.close();

        new DatabaseHandlerClass(context).createDataBase();
        assertEquals("a copy in place is kept", 2, lessonCount());

        // The preference file and key are spelled "DB_VESION", as the handler reads them. A stored
        // 0 marks the copy as old, and commit writes synchronously so the next handler sees it.
        context.getSharedPreferences("DB_VESION", 0).edit().putInt("DB_VESION", 0).commit();
        new DatabaseHandlerClass(context).createDataBase();
        assertEquals("an old version is copied over", 3, lessonCount());
    }

    @Test
    public void everyLanguageOnOfferHasLessonsWordsAndAnOverview() throws Exception {
        DatabaseHandlerClass handler = new DatabaseHandlerClass(context);
        handler.createDataBase();
        for (String code : context.getResources().getStringArray(R.array.language_codes)) {
            List<Lesson> lessons = handler.getLessonByLanguage(code);
            assertTrue(code, lessons.size() >= 3);
            for (Lesson lesson : lessons) {
                String lessonId = String.valueOf(lesson.getiLesson());
                assertFalse(code + " " + lessonId, handler.getListVocabularyByLesson(code, lessonId).isEmpty());
                assertTrue(lesson.getStrAudio().startsWith("https://"));
            }
            // Opening a missing asset throws, failing the test, which is why the method declares
            // Exception.
            context.getAssets().open(code + "_overview.html").close();
        }
        // A null lesson id must give an empty list rather than an exception.
        assertTrue("a lesson without an id has no words", handler.getListVocabularyByLesson("en", null).isEmpty());
        handler.close();
    }
}
