/*
 * Shows a first-launch screen that lists the entries of the languages_array resource in a vertical
 * RecyclerView and wires an apply button. onCreate injects before super.onCreate, inflates
 * activity_firstlaunch, then hands the language list, this activity and the preferences editor to
 * the LanguageSelector adapter before telling it to redraw. In a right-to-left configuration it
 * rewrites the apply button's end constraint so the button is anchored to the parent's end.
 */
package com.elsator.ui.splash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import clicks.ViewActionListener;

import com.elsator.R;
import com.elsator.di.Injectable;

import app.databinding.RecyclerLayoutBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import app.splash.LanguageSelector;

import settings.AppSettings2;

public class ConfiigurationFirstLaunch extends AppCompatActivity implements Injectable {


    public AppSettings2 userSession;

    public RecyclerLayoutBinding binding;
    /**
     * Read and written in onCreate with no null check, so injection must have set it first.
     */
    public LanguageSelector languageAdapter;
    public SharedPreferences.Editor prefsEditor;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields this method reads, the adapter and
        // the editor, are already in place.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = (RecyclerLayoutBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_firstlaunch);

        List<String> languageList = Arrays.asList(getResources().getStringArray(R.array.languages_array));
        binding.languageList.setHasFixedSize(true);
        binding.languageList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is attached before its list is filled, so the notifyDataSetChanged call
        // below is what makes the rows appear.
        binding.languageList.setAdapter(languageAdapter);
        languageAdapter.languages = languageList;
        languageAdapter.activity = this;
        languageAdapter.editor = prefsEditor;
        languageAdapter.notifyDataSetChanged();
        if (View.LAYOUT_DIRECTION_RTL == getResources().getConfiguration().getLayoutDirection()) {
            // Re-anchor the apply button for right-to-left layouts
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.contentLayout);
            // In ConstraintSet, 0 is the parent id and -1 is the unset value: the button's end is
            // tied to the parent's end, endToStart is cleared, the margin is zero and the bias
            // sits halfway between its constraints.
            cs.getConstraint(binding.applyLayout.getId()).layout.endToEnd = 0;
            cs.getConstraint(binding.applyLayout.getId()).layout.endToStart = -1;
            cs.getConstraint(binding.applyLayout.getId()).layout.endMargin = 0;
            cs.getConstraint(binding.applyLayout.getId()).layout.horizontalBias = 0.5f;
            cs.applyTo(binding.contentLayout);
            // After the new constraints are applied, no stored set is kept on the layout, and
            // requestLayout starts a new pass with them.
            binding.contentLayout.setConstraintSet(null);
            binding.contentLayout.requestLayout();
            binding.applyLayout.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        // The apply click goes through a shared listener class chosen by the kind argument 2.
        binding.applyLayout.setOnClickListener(new ViewActionListener(this, 2));

    }

}
