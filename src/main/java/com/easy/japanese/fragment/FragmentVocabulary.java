/*
 * Lists the vocabulary of one lesson, taking the lesson id from the "lessonid" argument and the
 * meaning language from the saved preferences. Rows are read synchronously between openDataBase
 * and close, and they go to AdapterListVocabulary only while the fragment is attached.
 */
package com.easy.japanese.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easy.japanese.R;
import com.easy.japanese.adapter.AdapterListVocabulary;
import com.easy.japanese.databases.DatabaseHandlerClass;
import com.easy.japanese.model.Vocabulary;

import java.util.ArrayList;
import java.util.List;

public class FragmentVocabulary extends Fragment {

    public FragmentVocabulary() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vocabulary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = view.findViewById(R.id.listVocabulary);
        DatabaseHandlerClass dhc = new DatabaseHandlerClass(view.getContext());

        Bundle bundle = this.getArguments();
        // Without arguments lessonId stays null, which matches no row and yields an empty list.
        String lessonId = null;

        //get data
        if(bundle != null) {
            lessonId = bundle.getString("lessonid");
        }

        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("apps_data", Context.MODE_PRIVATE);
        String currentLanguage = sharedPreferences.getString("languagecode", "vi");
        dhc.openDataBase();
        // Starting with an empty list means the adapter always gets a list, even when no query
        // runs.
        List<Vocabulary> vocabularies = new ArrayList<>();
        if(currentLanguage != null) {
            vocabularies = dhc.getListVocabularyByLesson(currentLanguage, lessonId);
        }
        dhc.close();

        // set data and list adapter
        if(getActivity() != null) {
            listView.setAdapter(new AdapterListVocabulary(getActivity(), vocabularies));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
