/*
 * Shows the specialties that SearchListAdapter found suitable at one university, or a fixed
 * message when none are available, and hands the user's favourites back to the caller. onCreate
 * reads the Intent extras and parses the favourites JSON with Gson. It then either shows the
 * empty-state text or builds a SpecialtyAdapter list. On back or on any menu item,
 * finishActivityResult takes the favourites from that adapter and returns them with RESULT_OK
 * before finishing.
 */
package com.company.univ_life_app.ui.search.specialty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;
import com.google.gson.Gson;

import java.util.ArrayList;

public class InfoSpecialtyActivity extends AppCompatActivity {

    /**
     * Extra keys must equal the values SearchListAdapter writes; facFAVOURITES is the key of the
     * returned result.
     */
    public final String TITLE = "titleUniv";
    public final String SPECIALITY_BUDGET = "specialtyBudget";
    public final String SPECIALITY_PAID = "specialtyPaid";
    public final String POINTS = "pointsUser";
    public final String FAVOURITES = "favouriteSpecialties";
    public final String LOCATION_INDEX = "locationIndex";
    public final String SUITABLE_FACULTIES = "suitableFaculties";
    public final String CITY = "city";
    public final String facFAVOURITES = "facultiesFavourite";

    String titleUniv;
    String specialtyBudget;
    String specialtyPaid;
    String pointsUser;
    String favouriteFromSharedString;
    Faculties favouriteFromSharedPref;
    Faculties faculties;
    /**
     * Starts empty and is replaced by the adapter's favourites once the list is built.
     */
    Faculties facultiesFavourite = new Faculties();
    String city;
    int locationIndex;
    RecyclerView mItemsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_univ_specialty);
        // getExtras must run first, since getFaculties parses a string it reads and the list needs
        // the other extras.
        getExtras();
        getFaculties();

        // The empty text is shown only when both captions equal these exact literals; otherwise
        // the list is built and the up arrow enabled, and in the empty case mItemsList stays null.
        if (specialtyBudget.equals("Доступно 0 специальностей на бюджет") && specialtyPaid.equals("Доступно 0 специальностей на внебюджет")) {
            setDefaultSpecialty();
        } else {
            setmItemsList();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        finishActivityResult();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, is handled as back and reported as handled.
        onBackPressed();
        return true;
    }

    public void getFaculties() {
        // Reset so each creation starts without favourites from a previous list.
        facultiesFavourite.admissions = new ArrayList<>();

        Gson gson = new Gson();

        // Gson returns null for a null string, so favouriteFromSharedPref is null when no
        // favourites extra was sent.
        favouriteFromSharedPref = gson.fromJson(favouriteFromSharedString, Faculties.class);
    }

    public void setmItemsList() {
        mItemsList = findViewById(R.id.recycler_view_specialty);
        LinearLayoutManager linLayoutManager = new LinearLayoutManager(this);
        mItemsList.setLayoutManager(linLayoutManager);
        SpecialtyAdapter specialtyAdapter = new SpecialtyAdapter(this, favouriteFromSharedPref,
                titleUniv, pointsUser, city, faculties);
        mItemsList.setAdapter(specialtyAdapter);
        mItemsList.setHasFixedSize(true);
        // From here on, the activity and the adapter refer to whatever getFavorites returns.
        facultiesFavourite = ((SpecialtyAdapter) mItemsList.getAdapter()).getFavorites();
    }

    public void setDefaultSpecialty() {
        TextView textNoSpecialty = findViewById(R.id.text_no_specialty);
        textNoSpecialty.setVisibility(View.VISIBLE);
    }

    public void getExtras() {
        titleUniv = getIntent().getExtras().getString(TITLE);
        specialtyBudget = getIntent().getExtras().getString(SPECIALITY_BUDGET);
        specialtyPaid = getIntent().getExtras().getString(SPECIALITY_PAID);
        pointsUser = getIntent().getExtras().getString(POINTS);
        favouriteFromSharedString = getIntent().getExtras().getString(FAVOURITES);
        locationIndex = getIntent().getExtras().getInt(LOCATION_INDEX);
        // Arrives as a Parcelable: the filtered faculties built by the adapter's presenter.
        faculties = getIntent().getExtras().getParcelable(SUITABLE_FACULTIES);
        city = getIntent().getExtras().getString(CITY);
    }

    public void setFavouriteSpecialties(StandaloneAdmission admission, final String titleUniv, final String city) {
        // The admission object itself is stored, so setting titleUniv and city on the last element
        // also changes the caller's object.
        facultiesFavourite.admissions.add(admission);
        facultiesFavourite.admissions.get(facultiesFavourite.admissions.size() - 1).titleUniv = titleUniv;
        facultiesFavourite.admissions.get(facultiesFavourite.admissions.size() - 1).city = city;
    }

    public void finishActivityResult() {
        // mItemsList is null when the empty text was shown, so no result is set and the caller
        // gets the default cancelled result.
        if (mItemsList != null) {
            Faculties faculties = ((SpecialtyAdapter) mItemsList.getAdapter()).getFavorites();
            Intent intent = new Intent();
            intent.putExtra(facFAVOURITES, faculties);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
