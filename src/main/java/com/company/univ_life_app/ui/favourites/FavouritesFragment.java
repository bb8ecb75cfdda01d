/*
 * Shows the saved favourite admissions in a RecyclerView, or a placeholder text when there are
 * none. The list is read from the activity's private preferences as Gson JSON. onCreateView loads
 * the list first, then chooses between the empty view and the list view. The adapter holds the
 * same Faculties object, and each delete comes back through setFavouriteSpecialties, which writes
 * the whole list back under the same key.
 */
package com.company.univ_life_app.ui.favourites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment {


    Faculties facultiesFavourite;
    private RecyclerView mItemsList;
    String facultiesFavouriteString;
    private FavouriteListAdapter mFavouriteListAdapter;
    private SharedPreferences sharedPreferences;
    public Faculties newFacultiesFavouriteAfterDelete = new Faculties();

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favourites, container, false);
        getFacultiesFav();

        // A missing key returns the default "null", which Gson parses to null, so the string check
        // must come first to avoid dereferencing a null facultiesFavourite.
        if (facultiesFavouriteString.equals("null") || facultiesFavourite.admissions.isEmpty()) {
            setDefaultFav(root);
        } else {
            this.setmFavouriteListAdapter(root);
        }
        return root;
    }

    public void setDefaultFav(View root) {
        TextView text = root.findViewById(R.id.text);
        text.setVisibility(View.VISIBLE);
    }

    public void getFacultiesFav() {
        newFacultiesFavouriteAfterDelete.admissions = new ArrayList<>();
        sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        facultiesFavouriteString = sharedPreferences.getString(getActivity().getString(R.string.keyFavourite), "null");
        Gson gson = new Gson();
        // The stored string must be a JSON object matching Faculties, and the emptiness check then
        // needs admissions to be non-null.
        facultiesFavourite = gson.fromJson(facultiesFavouriteString, Faculties.class);

    }

    public void setmFavouriteListAdapter(View root) {
        mItemsList = root.findViewById(R.id.recycler_viewFav);
        LinearLayoutManager linLayoutManager = new LinearLayoutManager(getActivity());
        mItemsList.setLayoutManager(linLayoutManager);
        mFavouriteListAdapter = new FavouriteListAdapter(this, facultiesFavourite);
        mItemsList.setAdapter(mFavouriteListAdapter);
        mItemsList.setHasFixedSize(true);
        // Reads back the adapter's list, which is the facultiesFavourite object that was just
        // passed in.
        newFacultiesFavouriteAfterDelete = ((FavouriteListAdapter) mItemsList.getAdapter()).getFavorites();
    }

    public void setFavouriteSpecialties(Faculties faculties) {
        newFacultiesFavouriteAfterDelete = faculties;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String facultiesString = gson.toJson(newFacultiesFavouriteAfterDelete, Faculties.class);
        // apply() writes in the background; getFacultiesFav reads the same key the next time the
        // view is created.
        editor.putString(requireActivity().getString(R.string.keyFavourite), facultiesString);
        editor.apply();
    }
}
