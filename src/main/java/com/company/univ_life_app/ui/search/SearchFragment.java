/*
 * Builds the search screen from university data cached as JSON in the activity's private
 * preferences and from the profile saved in the default preferences. onCreateView calls getData
 * first, which also prepares the preferences and Gson used later. It then shows a list through
 * SearchListAdapter when the three required subjects, the points and the city are all set;
 * otherwise it shows one of two messages. onActivityResult merges favourite admissions returned by
 * a started activity into stored JSON, and the menu opens MapActivity for the chosen city.
 */
package com.company.univ_life_app.ui.search;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.map.MapActivity;
import com.company.univ_life_app.utils.UniversitiesData;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;

public class SearchFragment extends Fragment {

    private String city, points, subject1, subject2, subject3, subject4,facultiesFavouriteString;
    private int locationIndex;
    private UniversitiesData data;
    private SharedPreferences sharedPreferences;
    private Gson gson;


    /**
     * Results carrying any other request code are ignored in onActivityResult.
     */
    private final static int REQUEST_CODE = 1;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        setHasOptionsMenu(true);
        getData();
        // Gson yields null for an empty document, so with nothing stored under dataKey the no-info
        // message is shown instead of the list.
        if (data != null){
            getSettings();
            // The fourth subject is not part of this check, so it may stay unset; each of the
            // other values is compared with its default marker.
            if (!subject1.equals(getString(R.string.defaultName)) && !subject2.equals(getString(R.string.defaultName)) && !subject3.equals(getString(R.string.defaultName))&& !points.equals(getString(R.string.defaultPoints)) && !city.equals(getString(R.string.defaultName))){
                locationIndex = data.getLocationIndex(city);
                setSearchListAdapter(root,getContext());
            } else{
                setDefaultSearch(root);
            }
        } else {
            setNoInfoSearch(root);
        }
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the sharedPreferences and gson fields set up by getData during onCreateView.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE){
            Faculties facultiesFavourite = data.getExtras().getParcelable("facultiesFavourite");
            String stringFacFav = new Gson().toJson(facultiesFavourite);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The literal "null" marks that no list is stored, and it is also what Gson writes for
            // a null object; in that case the returned favourites are stored as they are.
            // Otherwise the stored list is parsed and the new admissions are appended with no
            // duplicate check, so the same admission can be stored twice.
            if (sharedPreferences.getString(getString(R.string.keyFavourite),"null").equals("null")){
                editor.putString(getString(R.string.keyFavourite),stringFacFav);
            }else{
                String facultiesFav = sharedPreferences.getString(getString(R.string.keyFavourite),"");
                Faculties faculties = gson.fromJson(facultiesFav, Faculties.class);
                faculties.admissions.addAll(facultiesFavourite.admissions);
                String facultiesString = gson.toJson(faculties, Faculties.class);
                editor.putString(getString(R.string.keyFavourite), facultiesString);
            }
            editor.apply();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.map_icon, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map_item) {
            Intent intent = new Intent(getActivity(), MapActivity.class);
            // Without cached data the map is started with no extras. With data, the city, its
            // location index, the universities in that city and the coordinate at that index are
            // passed.
            if (data != null){
                int index = data.getLocationIndex(city);
                intent.putExtra(getString(R.string.univMap), data.universitiesInCity);
                intent.putExtra(getString(R.string.locMap),city);
                intent.putExtra(getString(R.string.indexLoc), index);
                intent.putExtra(getString(R.string.locCoords),data.coordinates.get(index).coordinate);
            }
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setSearchListAdapter(View root, Context context){
        RecyclerView searchItemsList = root.findViewById(R.id.recycler_view);
        LinearLayoutManager linLayoutManager = new LinearLayoutManager(getActivity());
        searchItemsList.setLayoutManager(linLayoutManager);
        // The adapter receives the favourites JSON, the location index, the raw points string,
        // every subject, the parsed data and this fragment.
        SearchListAdapter mSearchListAdapter = new SearchListAdapter(context,facultiesFavouriteString,locationIndex,points,subject1,subject2,subject3,subject4,data,this);
        searchItemsList.setAdapter(mSearchListAdapter);
        searchItemsList.setHasFixedSize(true);
    }

    public void getSettings(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        // Profile values come from the default preferences, not the activity's private ones read
        // in getData; unset subjects fall back to defaultName.
        city = sharedPref.getString(getString(R.string.locationKey), getString(R.string.valueSity));
        points = sharedPref.getString(getString(R.string.pointsSet), getString(R.string.defaultPoints));
        subject1 = sharedPref.getString(getString(R.string.FsubKey),getString(R.string.defaultName));
        subject2 = sharedPref.getString(getString(R.string.TsubKey),getString(R.string.defaultName));
        subject3 = sharedPref.getString(getString(R.string.ThsubKey),getString(R.string.defaultName));
        subject4 = sharedPref.getString(getString(R.string.FourKey),getString(R.string.defaultName));
    }

    public void getData(){
        sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE);
        gson = new Gson();
        // Reads the cached data and the favourites from the activity's private preferences; the
        // favourites default to the literal "null" when absent.
        BufferedReader br = new BufferedReader(new StringReader(sharedPreferences.getString(getString(R.string.dataKey), "")));
        data = gson.fromJson(br, UniversitiesData.class);
        facultiesFavouriteString = sharedPreferences.getString(getString(R.string.FacFav),"null");
    }

    public void setDefaultSearch(View root){
        TextView textView = root.findViewById(R.id.text);
        textView.setText(getString(R.string.notHaveSettings));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Shares the text view with setDefaultSearch; only the message differs.
     */
    private void setNoInfoSearch(View root) {
        TextView textView = root.findViewById(R.id.text);
        textView.setText(getString(R.string.noInfoSearch));
        textView.setVisibility(View.VISIBLE);
    }
}
