package com.easy.japanese;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the languages that the lesson database holds. A tap saves the language and opens the main
 * screen.
 */
public class ActivityLanguageSelection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        // The names and the codes are two arrays in the same order.
        String[] languageCodes = getResources().getStringArray(R.array.language_codes);
        ListView listView = findViewById(R.id.listLanguage);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // "init" true tells the splash screen that a language has been chosen.
            SharedPreferences.Editor editor = getSharedPreferences("apps_data", Context.MODE_PRIVATE).edit();
            editor.putString("languagecode", languageCodes[position]);
            editor.putBoolean("init", true);
            editor.apply();

            startActivity(new Intent(this, ActivityMain.class));
            finish();
        });
    }
}
