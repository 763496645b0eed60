/*
 * Shows the katakana grid by reusing FragmentHiragana: only getCharacters is overridden, so the
 * inherited onCreateView builds the same five-column grid over this list instead.
 */
package com.easy.japanese.fragment;

import com.easy.japanese.R;

import java.util.Arrays;
import java.util.List;

/**
 * The 46 basic katakana, in the same grid as FragmentHiragana.
 */
public class FragmentKatakana extends FragmentHiragana {
    /**
     * Same length and order as the hiragana list, 46 entries, so a cell at a given position shows
     * the matching sound in both grids and the rows break at the same places.
     */
    private static final List<Integer> KATAKANA = Arrays.asList(
            R.drawable.katakana_a, R.drawable.katakana_i, R.drawable.katakana_u, R.drawable.katakana_e, R.drawable.katakana_o,
            R.drawable.katakana_ka, R.drawable.katakana_ki, R.drawable.katakana_ku, R.drawable.katakana_ke, R.drawable.katakana_ko,
            R.drawable.katakana_sa, R.drawable.katakana_shi, R.drawable.katakana_su, R.drawable.katakana_se, R.drawable.katakana_so,
            R.drawable.katakana_ta, R.drawable.katakana_chi, R.drawable.katakana_tsu, R.drawable.katakana_te, R.drawable.katakana_to,
            R.drawable.katakana_na, R.drawable.katakana_ni, R.drawable.katakana_nu, R.drawable.katakana_ne, R.drawable.katakana_no,
            R.drawable.katakana_ha, R.drawable.katakana_hi, R.drawable.katakana_fu, R.drawable.katakana_he, R.drawable.katakana_ho,
            R.drawable.katakana_ma, R.drawable.katakana_mi, R.drawable.katakana_mu, R.drawable.katakana_me, R.drawable.katakana_mo,
            R.drawable.katakana_ya, R.drawable.katakana_yu, R.drawable.katakana_yo, R.drawable.katakana_ra, R.drawable.katakana_ri,
            R.drawable.katakana_ru, R.drawable.katakana_re, R.drawable.katakana_ro, R.drawable.katakana_wa, R.drawable.katakana_wo,
            R.drawable.katakana_n);

    /**
     * Public and empty so the framework can re-create the fragment.
     */
    public FragmentKatakana() {
        // Required empty public constructor
    }

    /**
     * Called from the inherited onCreateView, which passes the result straight to the adapter.
     */
    @Override
    protected List<Integer> getCharacters() {
        return KATAKANA;
    }
}
