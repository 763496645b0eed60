/*
 * Shows one lesson's grammar notes by reading the "grammar" string argument into txtGrammar;
 * requireArguments throws IllegalStateException when the fragment has no arguments.
 */
package com.easy.japanese.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.easy.japanese.R;

/**
 * The lesson's grammar notes.
 */
public class FragmentGrammar extends Fragment {

    /**
     * Kept public and empty so the framework can re-create the fragment, which gets its arguments
     * back from saved state.
     */
    public FragmentGrammar() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grammar, container, false);
        ((TextView) view.findViewById(R.id.txtGrammar)).setText(requireArguments().getString("grammar"));
        return view;
    }
}
