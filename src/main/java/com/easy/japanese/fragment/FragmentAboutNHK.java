/*
 * Shows a bundled HTML page in a WebView, choosing the asset file by the language code saved in
 * the "apps_data" preferences.
 */
package com.easy.japanese.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easy.japanese.R;

public class FragmentAboutNHK extends Fragment {

    public FragmentAboutNHK() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_nhk, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebView webView = view.findViewById(R.id.aboutNhk);
        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("apps_data", Context.MODE_PRIVATE);
        String currentLanguage = sharedPreferences.getString("languagecode", "");
        // With no saved code the WebView stays blank; a code of "vi" loads vi_overview.html from
        // the assets folder.
        if (currentLanguage != null && !currentLanguage.equals("")) {
            webView.loadUrl("file:///android_asset/" + currentLanguage+"_overview.html");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
