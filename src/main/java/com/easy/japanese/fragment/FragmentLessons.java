/*
 * Shows the lessons for the saved language in a two-column grid. The list is read in full from the
 * prebuilt database while the view is being created, and it is handed to AdapterListLessons.
 */
package com.easy.japanese.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.japanese.R;
import com.easy.japanese.adapter.AdapterListLessons;
import com.easy.japanese.databases.DatabaseHandlerClass;
import com.easy.japanese.model.Lesson;
import com.easy.japanese.utils.GridSpacingItemDecoration;

import java.util.ArrayList;

public class FragmentLessons extends Fragment {
    public FragmentLessons() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lessons, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        DatabaseHandlerClass dhc = new DatabaseHandlerClass(getActivity());
        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("apps_data", Context.MODE_PRIVATE);
        // Falls back to "vi" when no language has been chosen yet.
        String currentLanguage = sharedPreferences.getString("languagecode", "vi");

        // Open, query and close run synchronously on the calling thread; the list is fully built
        // before close, so the adapter holds plain objects, not a cursor.
        dhc.openDataBase();
        ArrayList<Lesson> lessons = dhc.getLessonByLanguage(currentLanguage);
        dhc.close();

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The first argument, 2, matches the span count given to the GridLayoutManager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 3, true, view.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(new AdapterListLessons(getActivity(), lessons));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
