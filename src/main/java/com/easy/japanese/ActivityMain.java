/*
 * Builds the main screen and switches its content from a navigation drawer. onCreate ties a
 * toolbar toggle to the drawer, fills the drawer list from a title array and a fixed icon array,
 * and sets up a character pager whose tabs take their titles from a string array. Tapping a row's
 * button calls displayView with that row's adapter position. displayView shows either the
 * character pager or container_body, replacing the body's fragment for any row other than 1, and
 * then closes the drawer. The two panes and the drawer are kept in fields for that method.
 */
package com.easy.japanese;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.japanese.adapter.AdapterCharacterPager;
import com.easy.japanese.adapter.AdapterNavigationDrawer;
import com.easy.japanese.fragment.FragmentLessons;
import com.easy.japanese.fragment.FragmentSettingAndHelp;
import com.easy.japanese.model.NavDrawerItem;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a toolbar and a navigation drawer whose rows are Lessons, Characters and Settings
 * and help. Lessons and settings show in container_body; Characters shows the kana tabs instead.
 */
public class ActivityMain extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private View mContainerBody;
    private View mCharacters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The toggle turns the toolbar's navigation icon into the drawer button. It must be added
        // as a drawer listener so the icon follows opening and closing, and syncState sets the
        // icon to match the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // The drawer rows, in the order that displayView switches on.
        String[] titles = getResources().getStringArray(R.array.nav_drawer_titles);
        // Indexed in step with titles, so the titles array may hold at most three entries or
        // icons[i] throws.
        int[] icons = {R.drawable.ic_lessons, R.drawable.ic_characters, R.drawable.ic_settings};
        List<NavDrawerItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new NavDrawerItem(titles[i], icons[i]));
        }
        RecyclerView drawerList = findViewById(R.id.drawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new AdapterNavigationDrawer(this, items));
        // AdapterNavigationDrawer sets no click listeners, so each row's button is joined here.
        drawerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The position is looked up when the button is clicked, not when the row attaches,
                // so a row rebound to another item opens that item's screen.
                view.findViewById(R.id.btnDrawer).setOnClickListener(
                        v -> displayView(drawerList.getChildAdapterPosition(view)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        mContainerBody = findViewById(R.id.container_body);
        mCharacters = findViewById(R.id.characters);
        ViewPager2 viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new AdapterCharacterPager(this));
        String[] tabTitles = getResources().getStringArray(R.array.character_tabs);
        new TabLayoutMediator(findViewById(R.id.tabs), viewPager,
                (tab, position) -> tab.setText(tabTitles[position])).attach();

        // Only a fresh start picks row 0. After recreation the fragment manager puts back the
        // committed body fragment itself, so a second replace is not needed.
        if (savedInstanceState == null) {
            displayView(0);
        }
    }

    /**
     * Shows the screen of drawer row 0 (Lessons), 1 (Characters) or 2 (Settings and help), then
     * closes the drawer.
     */
    private void displayView(int position) {
        // Example: position 2 gives characters false, so the pager hides, the body shows, and
        // FragmentSettingAndHelp replaces whatever was there.
        boolean characters = position == 1;
        mCharacters.setVisibility(characters ? View.VISIBLE : View.GONE);
        mContainerBody.setVisibility(characters ? View.GONE : View.VISIBLE);
        if (!characters) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_body, position == 0 ? new FragmentLessons() : new FragmentSettingAndHelp())
                    .commit();
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }
}
