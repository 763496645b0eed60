/*
 * Settings screen with two buttons. One swaps the about page into container_body. The other clears
 * the "init" flag and opens the language selection screen.
 */
package com.easy.japanese.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.easy.japanese.ActivityLanguageSelection;
import com.easy.japanese.R;

public class FragmentSettingAndHelp extends Fragment {
    public FragmentSettingAndHelp() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_help, container, false);
        Button btnAppIntroduce = view.findViewById(R.id.btnAppIntroduce);
        Button btnLang = view.findViewById(R.id.btnLangSetting);
        btnAppIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment fragment = new FragmentAboutNHK();
                // container_body must exist in the host activity's layout; without addToBackStack,
                // pressing back does not return to this screen.
                ft.replace(R.id.container_body, fragment);
                ft.commit();
            }
        });

        btnLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("apps_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply writes to disk later but updates the in-memory preferences at once, so the
                // activity started next already reads init as false.
                editor.putBoolean("init", false);
                editor.apply();

                Intent intent = new Intent(getActivity(), ActivityLanguageSelection.class);
                // This activity is not finished and stays below the new one.
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
