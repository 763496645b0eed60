package com.easy.japanese;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.japanese.databases.DatabaseHandlerClass;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The state that the splash screen and the language choice leave behind, for tests that start later on. */
final class TestSupport {
    private TestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database copied as the splash screen copies it, and the language saved as the language choice saves it. */
    static Context prepare(String languageCode) {
        Context context = RuntimeEnvironment.getApplication();
        new DatabaseHandlerClass(context).createDataBase();
        context.getSharedPreferences("apps_data", Context.MODE_PRIVATE).edit()
                .putString("languagecode", languageCode).putBoolean("init", true).commit();
        return context;
    }

    static ActivityMain startMain(String languageCode) {
        prepare(languageCode);
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        return activity;
    }

    /** Taps a drawer row as a user does: on its button. */
    static void tapDrawerRow(ActivityMain activity, int row) {
        RecyclerView drawerList = activity.findViewById(R.id.drawerList);
        Button button = drawerList.getChildAt(row).findViewById(R.id.btnDrawer);
        button.performClick();
        idle();
    }
}
