/*
 * Shows a list of character drawables in a five-column grid that is handed to
 * AdapterListCharacters. onCreateView takes the list from getCharacters, so a subclass that
 * overrides that method gets the same grid with other images. With 46 drawables and five columns,
 * the grid has nine full rows and a tenth row holding one cell.
 */
package com.easy.japanese.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.japanese.R;
import com.easy.japanese.adapter.AdapterListCharacters;

import java.util.Arrays;
import java.util.List;

/**
 * The 46 basic hiragana, five to a row as the kana chart is laid out. A tap enlarges one.
 */
public class FragmentHiragana extends Fragment {
    /**
     * Fixed-size and shared by every instance. The grid fills five cells per row, so the ya group
     * takes the first three cells of row eight with ra and ri after it, and the rows that follow
     * are shifted the same way.
     */
    private static final List<Integer> HIRAGANA = Arrays.asList(
            R.drawable.hiragana_a, R.drawable.hiragana_i, R.drawable.hiragana_u, R.drawable.hiragana_e, R.drawable.hiragana_o,
            R.drawable.hiragana_ka, R.drawable.hiragana_ki, R.drawable.hiragana_ku, R.drawable.hiragana_ke, R.drawable.hiragana_ko,
            R.drawable.hiragana_sa, R.drawable.hiragana_shi, R.drawable.hiragana_su, R.drawable.hiragana_se, R.drawable.hiragana_so,
            R.drawable.hiragana_ta, R.drawable.hiragana_chi, R.drawable.hiragana_tsu, R.drawable.hiragana_te, R.drawable.hiragana_to,
            R.drawable.hiragana_na, R.drawable.hiragana_ni, R.drawable.hiragana_nu, R.drawable.hiragana_ne, R.drawable.hiragana_no,
            R.drawable.hiragana_ha, R.drawable.hiragana_hi, R.drawable.hiragana_fu, R.drawable.hiragana_he, R.drawable.hiragana_ho,
            R.drawable.hiragana_ma, R.drawable.hiragana_mi, R.drawable.hiragana_mu, R.drawable.hiragana_me, R.drawable.hiragana_mo,
            R.drawable.hiragana_ya, R.drawable.hiragana_yu, R.drawable.hiragana_yo, R.drawable.hiragana_ra, R.drawable.hiragana_ri,
            R.drawable.hiragana_ru, R.drawable.hiragana_re, R.drawable.hiragana_ro, R.drawable.hiragana_wa, R.drawable.hiragana_wo,
            R.drawable.hiragana_n);

    public FragmentHiragana() {
        // Required empty public constructor
    }

    /**
     * The drawable ids of the characters, in chart order. FragmentKatakana gives its own.
     */
    protected List<Integer> getCharacters() {
        return HIRAGANA;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_characters, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Five columns is what turns each run of five list entries into one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        recyclerView.setAdapter(new AdapterListCharacters(requireActivity(), getCharacters()));
        return view;
    }
}
