/*
 * Shows the profile values kept in the app's default shared preferences (name, points, subjects
 * and city) and keeps them current while the view exists. onCreateView fetches the preferences,
 * registers this fragment as their change listener and fills the views through setSubjectsOnView.
 * After that, onSharedPreferenceChanged rewrites only the view whose key changed, and
 * onDestroyView removes the listener. The options menu opens SettingsActivity.
 */
package com.company.univ_life_app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.company.univ_life_app.R;

public class HomeFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Default preferences that hold the profile values; kept in a field so onDestroyView can
     * unregister from the same instance it registered on.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences sharedPreferencesFromHome;
    /**
     * Bound in setSubjectsOnView and later written by onSharedPreferenceChanged, so they must be
     * assigned before any change callback arrives.
     */
    TextView name, points, subject1, subject2, subject3, subject4, city;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Without this call the fragment's onCreateOptionsMenu is not invoked and the settings
        // item never appears.
        setHasOptionsMenu(true);
        // requireActivity throws when the fragment has no activity, so the lookup and view setup
        // only run while attached; otherwise the views keep the text and visibility the layout
        // gives them.
        if (isAdded()) {
            sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(requireActivity());
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
            sharedPreferencesFromHome = requireActivity().getPreferences(Context.MODE_PRIVATE);
            setSubjectsOnView(root);
        }
        return root;
    }

    /**
     * Stops the updates to the views being destroyed; onCreateView registers again for new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.homemenu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; any other item is passed on to the superclass.
        if (item.getItemId() == R.id.fragment_menu_item) {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // getString and getResources need an attached fragment, so changes that arrive after
        // detachment are ignored.
        if (isAdded()) {
            // The changed key is matched against the same string resources used as preference
            // keys. The matching view is refreshed from the instance passed in, using the same
            // defaults as the initial fill.
            if (key.equals(getResources().getString(R.string.nameSet))) {
                name.setText(sharedPreferences.getString(getResources().getString(R.string.nameSet), getString(R.string.defaultName)));
            } else if (key.equals(getString(R.string.pointsSet))) {
                points.setText(sharedPreferences.getString(getResources().getString(R.string.pointsSet), getString(R.string.defaultPoints)));
            } else if (key.equals(getString(R.string.FsubKey))) {
                subject1.setText(sharedPreferences.getString(getResources().getString(R.string.FsubKey), getString(R.string.defaultName)));
            } else if (key.equals(getString(R.string.TsubKey))) {
                subject2.setText(sharedPreferences.getString(getResources().getString(R.string.TsubKey), getString(R.string.defaultName)));
            } else if (key.equals(getString(R.string.ThsubKey))) {
                subject3.setText(sharedPreferences.getString(getResources().getString(R.string.ThsubKey), getString(R.string.defaultName)));
            } else if (key.equals(getString(R.string.locationKey))) {
                city.setText(sharedPreferences.getString(getResources().getString(R.string.locationKey), getString(R.string.defaultName)));
            } else if (key.equals(getString(R.string.FourKey))) {
                String fourthSubject = sharedPreferences.getString(getResources().getString(R.string.FourKey), getString(R.string.defaultName));
                // The fourth subject is optional and the default name marks it as unset. A stored
                // subject shows the view, while a value equal to the default hides it with GONE so
                // it takes no layout space.
                if (!fourthSubject.equals(getString(R.string.defaultName))) {
                    subject4.setVisibility(View.VISIBLE);
                    subject4.setText(fourthSubject);
                } else {
                    subject4.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds every profile view, then writes the current preference value into each one; points
     * fall back to defaultPoints and every other field to defaultName.
     */
    private void setSubjectsOnView(View root) {
        name = root.findViewById(R.id.name);
        points = root.findViewById(R.id.points);
        subject1 = root.findViewById(R.id.sub1);
        subject2 = root.findViewById(R.id.sub2);
        subject3 = root.findViewById(R.id.sub3);
        subject4 = root.findViewById(R.id.sub4);
        city = root.findViewById(R.id.city);
        points.setText(sharedPreferences.getString(getResources().getString(R.string.pointsSet), getString(R.string.defaultPoints)));
        name.setText(sharedPreferences.getString(getResources().getString(R.string.nameSet),getString(R.string.defaultName)));
        subject1.setText(sharedPreferences.getString(getResources().getString(R.string.FsubKey), getString(R.string.defaultName)));
        subject2.setText(sharedPreferences.getString(getResources().getString(R.string.TsubKey), getString(R.string.defaultName)));
        subject3.setText(sharedPreferences.getString(getResources().getString(R.string.ThsubKey), getString(R.string.defaultName)));
        city.setText(sharedPreferences.getString(getResources().getString(R.string.locationKey),getString(R.string.defaultName)));
        String fourthSubject = sharedPreferences.getString(getResources().getString(R.string.FourKey), getString(R.string.defaultName));
        // There is no else branch, so an unset fourth subject leaves the view at the visibility
        // given by the layout.
        if (!fourthSubject.equals(getString(R.string.defaultName))) {
            subject4.setVisibility(View.VISIBLE);
            subject4.setText(fourthSubject);
        }
    }

}
