package com.easy.japanese;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.japanese.adapter.AdapterLessonPager;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One lesson: its title in the toolbar and the Conversation, Vocabulary and Grammar tabs, each fed
 * the bundle that AdapterListLessons put in the intent.
 */
public class ActivityLessonDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_details);

        Bundle bundle = getIntent().getExtras();
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(bundle.getString("title"));

        ViewPager2 viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new AdapterLessonPager(this, bundle));
        // The tab titles follow AdapterLessonPager's order.
        String[] tabTitles = getResources().getStringArray(R.array.lesson_tabs);
        new TabLayoutMediator(findViewById(R.id.tabs), viewPager,
                (tab, position) -> tab.setText(tabTitles[position])).attach();
    }
}
