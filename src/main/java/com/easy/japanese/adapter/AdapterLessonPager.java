/*
 * Supplies the three pages of a lesson to a ViewPager2, in the order conversation, vocabulary and
 * grammar. Each new fragment gets the Bundle passed to the constructor as its arguments, so all
 * three read the same lesson's data.
 */
package com.easy.japanese.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.easy.japanese.fragment.FragmentConversation;
import com.easy.japanese.fragment.FragmentGrammar;
import com.easy.japanese.fragment.FragmentVocabulary;

public class AdapterLessonPager extends FragmentStateAdapter {
    /**
     * The same instance goes to setArguments on every page that is created, including pages built
     * again after being dropped.
     */
    Bundle mBundle;

    public AdapterLessonPager(FragmentActivity fragmentActivity, Bundle bundle) {
        super(fragmentActivity);
        mBundle = bundle;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                FragmentConversation fragmentConversation = new FragmentConversation();
                fragmentConversation.setArguments(mBundle);
                return fragmentConversation;
            case 1:
                FragmentVocabulary fragmentVocabulary = new FragmentVocabulary();
                fragmentVocabulary.setArguments(mBundle);
                return fragmentVocabulary;
            case 2:
                FragmentGrammar fragmentGrammar = new FragmentGrammar();
                fragmentGrammar.setArguments(mBundle);
                return fragmentGrammar;
        }
        // Reached only for positions outside 0 to 2, which the pager does not request while
        // getItemCount returns 3.
        return null;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
