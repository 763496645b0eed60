/*
 * Supplies two pages to a ViewPager2: position 0 builds a FragmentHiragana and position 1 a
 * FragmentKatakana, and any other position falls back to Hiragana.
 */
package com.easy.japanese.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.easy.japanese.fragment.FragmentHiragana;
import com.easy.japanese.fragment.FragmentKatakana;

public class AdapterCharacterPager extends FragmentStateAdapter {

    public AdapterCharacterPager(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FragmentHiragana();
            case 1:
                return new FragmentKatakana();
        }
        return new FragmentHiragana();
    }

    @Override
    public int getItemCount() {
        // The fixed count of 2 matches the two cases in createFragment.
        return 2;
    }
}
