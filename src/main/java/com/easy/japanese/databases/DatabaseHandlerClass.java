/*
 * Copies a prebuilt SQLite file from the app's assets into its database path, then reads lessons
 * and vocabulary from it, decoding Base64 text columns into UTF-8 strings. createDataBase must run
 * before any query: it copies the asset when the file is absent or the version saved in shared
 * preferences is below 1, and then records version 1. The fragments call openDataBase, query
 * through the helper's readable database, then close, which closes both that handle and the
 * helper's own. onCreate and onUpgrade are empty, so the schema comes only from the copied file.
 */
package com.easy.japanese.databases;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.easy.japanese.model.Lesson;
import com.easy.japanese.model.Vocabulary;
import com.easy.japanese.utils.AppsConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHandlerClass extends SQLiteOpenHelper {
    /**
     * Handle opened directly by openDataBase; it is separate from the database the helper hands
     * out through getReadableDatabase.
     */
    private SQLiteDatabase myDataBase;
    private Context myContext;


    public DatabaseHandlerClass(Context context) {
        super(context, "easyjapanese.sqlite", null, 1);
        this.myContext = context;
    }

    public boolean openDataBase() throws SQLException {
        // This opens the file at the same path the asset copy writes to, creating it if needed; it
        // copies nothing, so the content comes from createDataBase.
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath("easyjapanese.sqlite").getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return myDataBase != null;
    }

    @Override
    public synchronized void close() {
        // The null check covers close being called before openDataBase ever ran.
        if (myDataBase != null) {
            myDataBase.close();
        }
        // The superclass closes the helper's own database, which the query methods opened through
        // getReadableDatabase.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Check if database exist return true if database exist
     */
    private boolean checkDataBase() {
        // Only existence is checked, not whether the file holds the expected tables.
        File file = myContext.getDatabasePath("easyjapanese.sqlite");
        return file.exists();
    }

    /**
     * Copy database from asset to the app's databases folder
     */
    private void copyDataBase() throws IOException {
        InputStream fis = myContext.getAssets().open("easyjapanese.sqlite");
        // A FileOutputStream opened without append truncates any existing file, so an outdated
        // copy is fully replaced.
        OutputStream fos = new FileOutputStream(myContext.getDatabasePath("easyjapanese.sqlite"));
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; the file is copied in chunks of
        // up to 1024 bytes.
        while ((length = fis.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
        }
        fos.flush();
        fos.close();
        fis.close();
    }

    /**
     * Read the database version stored in shared preferences
     * return true if it is missing or older than the current version
     */
    private boolean isVersionOutdated() {
        // The preference file and key are both named as written here, and createDataBase must use
        // the same names when saving the version.
        SharedPreferences sharedPreferences = myContext.getSharedPreferences("DB_VESION", 0);
        int version = sharedPreferences.getInt("DB_VESION", 0);

        // A missing key reads as the default 0, which counts as outdated; a stored 1 or higher
        // counts as current.
        if (version == 0 || version < 1) {
            return true;
        }
        return false;
    }

    /**
     * create database
     */
    public void createDataBase() {
        // Example: on first launch the file is absent and the key is missing, so the asset is
        // copied; later launches find both and skip the copy.
        boolean isDBExisted = checkDataBase();
        boolean isOutdated = isVersionOutdated();
        //if not available, or its stored version is missing or old
        if (!isDBExisted || isOutdated) {
            SharedPreferences sharedPreferences = myContext.getSharedPreferences("DB_VESION", 0);
            // Opening and closing through the helper creates the databases directory, so the
            // FileOutputStream below can open its path.
            this.getReadableDatabase();
            // Closing drops the helper's handle before the file underneath it is overwritten.
            this.close();
            try {
                this.copyDataBase();
                //set db version to share prefrence
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The version is saved only after the copy succeeds, so a failed copy is retried
                // on the next call.
                editor.putInt("DB_VESION", 1);
                editor.apply();
            } catch (IOException e) {
                // The IOException becomes an unchecked Error, so callers need not declare it.
                throw new Error("Error Copying DataBase");
            }
        }
    }

    /**
     * Get list Lesson
     *
     * @param language
     *
     * @return ArrayList<Lesson>
     */
    public ArrayList<Lesson> getLessonByLanguage(String language) {
        // Builds one Lesson per joined row whose language matches, in cursor order; a language
        // with no rows gives an empty list.
        ArrayList<Lesson> lessons = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String where = "language = ?";

        // JOIN: get intro from lessonheader (lessonName + title)
        String query = " SELECT lesson, audio, conversation, grammar, intro, language, title, lessonName" +
                " FROM easyjapanese" +
                " JOIN lessonheader" +
                " ON lesson = lessonId AND language = languageCode" +
                " WHERE " + where;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(language)});

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        cursor.moveToFirst();
        // The row position picks the image, so the first row gets imageArr[0], the second
        // imageArr[1], and so on.
        int index = 0;
        while (!cursor.isAfterLast()) {
            Lesson lesson = new Lesson();

            //load image
            lesson.setImageId(AppsConstants.imageArr[index]);

            //load lesson title
            int lessNo = cursor.getInt(cursor.getColumnIndex("lesson"));
            lesson.setiLesson(lessNo);

            // decode from base64
            try {
                // audio
                String audio = cursor.getString(cursor.getColumnIndex("audio"));
                // Audio, conversation, grammar, intro and title are stored Base64-encoded and
                // decoded to UTF-8; language and lessonName are read as plain text.
                byte[] base64AudioBytes = Base64.decode(audio, Base64.DEFAULT);
                String audioStr = new String(base64AudioBytes, "UTF-8");
                lesson.setStrAudio(audioStr);

                // conversation
                String conversation = cursor.getString(cursor.getColumnIndex("conversation"));
                byte[] base64ConversationBytes = Base64.decode(conversation, Base64.DEFAULT);
                String conversationStr = new String(base64ConversationBytes, "UTF-8");
                lesson.setStrConversation(conversationStr);

                // grammar
                String grammar = cursor.getString(cursor.getColumnIndex("grammar"));
                byte[] base64GrammarBytes = Base64.decode(grammar, Base64.DEFAULT);
                String grammarStr = new String(base64GrammarBytes, "UTF-8");
                lesson.setStrGrammar(grammarStr);

                // introduce
                String introduce = cursor.getString(cursor.getColumnIndex("intro"));
                byte[] base64IntroBytes = Base64.decode(introduce, Base64.DEFAULT);
                String introStr = new String(base64IntroBytes, "UTF-8");
                lesson.setStrIntroduction(introStr);

                // language
                String language_ = cursor.getString(cursor.getColumnIndex("language"));
                lesson.setStrLanguage(language_);

                // title
                String title = cursor.getString(cursor.getColumnIndex("title"));
                byte[] base64TitleBytes = Base64.decode(title, Base64.DEFAULT);
                String titleStr = new String(base64TitleBytes, "UTF-8");
                // Example: lessonName "Lesson 1" with a title decoding to "Hello" gives "Lesson 1:
                // Hello".
                lesson.setStrTitle(cursor.getString(cursor.getColumnIndex("lessonName")) +": "+ titleStr);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support; the lesson is still added
                // with whatever fields were set before the exception.
                e.printStackTrace();
            }

            lessons.add(lesson);
            cursor.moveToNext();
            index += 1;
        }
        cursor.close();
        return lessons;
    }

    /**
     * Get list Vocabulary of a lesson
     *
     * @return List<Vocabulary>
     */
    public List<Vocabulary> getListVocabularyByLesson(String language, String lessonId) {
        // Reads every vocabulary row and filters by lesson in Java, not in SQL.
        List<Vocabulary> vocabularies = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        // "in" is stored in the "indo" column
        if(language.equalsIgnoreCase("in")) {
            // The code "in" becomes "indo", the name of its meaning column.
            language += "do";
        }

        // The language code is spliced in as a column name, since column names cannot be bound
        // parameters, so it must name an existing column.
        String column = " " + language;
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT " + column + ",  lesson,  voca,  roumaji,  audio FROM vocabulary", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String lessonString = cursor.getString(cursor.getColumnIndex("lesson"));
            // Non-digits are stripped before comparing, e.g. "Lesson 12" becomes "12", so lessonId
            // must be digits only; a null lessonId matches nothing.
            lessonString = lessonString.replaceAll("[^0-9]", "").trim();

            if(lessonString.equalsIgnoreCase(lessonId)) {
                Vocabulary vocabulary = new Vocabulary();

                // decode base64 voca, roumaji, audio
                try {
                    // voca
                    String voca = cursor.getString(cursor.getColumnIndex("voca"));
                    byte[] base64VocaBytes = Base64.decode(voca, Base64.DEFAULT);
                    String vocaStr = new String(base64VocaBytes, "UTF-8");
                    vocabulary.setVocabulary(vocaStr);

                    // roumaji
                    String romaji = cursor.getString(cursor.getColumnIndex("roumaji"));
                    byte[] base64RomajiBytes = Base64.decode(romaji, Base64.DEFAULT);
                    String romajiStr = new String(base64RomajiBytes, "UTF-8");
                    vocabulary.setRoumaji(romajiStr);

                    // mean
                    vocabulary.setMean(cursor.getString(cursor.getColumnIndex(language)));

                    // audio
                    String audio = cursor.getString(cursor.getColumnIndex("audio"));
                    byte[] base64AudioBytes = Base64.decode(audio, Base64.DEFAULT);
                    String audioStr = new String(base64AudioBytes, "UTF-8");
                    // Example: a decoded name "abc" becomes the fixed base address followed by
                    // "abc.mp3".
                    audioStr = "https://archive.org/download/vocabulary_new/" + audioStr +".mp3";
                    vocabulary.setAudio(audioStr);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                vocabularies.add(vocabulary);
            }

            cursor.moveToNext();
        }
        cursor.close();
        return vocabularies;
    }
}
