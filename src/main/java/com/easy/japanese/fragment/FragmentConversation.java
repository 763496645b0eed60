package com.easy.japanese.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easy.japanese.R;
import com.easy.japanese.adapter.AdapterListVocabulary;

import java.util.ArrayList;

/**
 * The lesson's image, introduction and conversation, with a button that plays the lesson audio.
 */
public class FragmentConversation extends Fragment {

    public FragmentConversation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = requireArguments();
        ((ImageView) view.findViewById(R.id.imvLesson)).setImageResource(bundle.getInt("imageresources"));
        ((TextView) view.findViewById(R.id.txtIntroduction)).setText(bundle.getString("introduction"));
        ((TextView) view.findViewById(R.id.txtConversation)).setText(bundle.getString("conversation"));

        // The lesson audio plays the way a word's does: when online, else the guide dialog shows.
        AdapterListVocabulary audioPlayer = new AdapterListVocabulary(requireActivity(), new ArrayList<>());
        String audioUrl = bundle.getString("audiourl");
        view.findViewById(R.id.btnPlay).setOnClickListener(v -> audioPlayer.playOrShowGuide(v, audioUrl));
    }
}
