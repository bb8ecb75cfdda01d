/*
 * Adapts the universities of one location in UniversitiesData into search result rows and opens
 * detail screens from them. The constructor builds a presenter from the user's sorted subjects and
 * integer points, and a resource provider from the fragment's resources. onBindViewHolder asks the
 * presenter for budget and paid specialty counts, and the provider turns them into row text. Click
 * listeners made for the view holder look a university up by name and copy its details, or its
 * presenter-filtered faculties, into Intent extras under the key constants. They then start
 * InfoUnivActivity, or start InfoSpecialtyActivity through the fragment for a result.
 */
package com.company.univ_life_app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.ui.search.specialty.InfoSpecialtyActivity;
import com.company.univ_life_app.ui.search.specialty.InfoUnivActivity;
import com.company.univ_life_app.utils.UniversitiesData;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.GroupedBySpecialtyAdmissions;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;
import com.company.univ_life_app.utils.university.UniversityStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchElemViewHolder> {

    /**
     * Intent extra keys; InfoSpecialtyActivity and InfoUnivActivity read the same literal values,
     * so a value changed here must be changed there too.
     */
    public final String TITLE = "titleUniv";
    public final String BUDGET = "specialtyBudget";
    public final String PAID = "specialtyPaid";
    public final String POINTS = "pointsUser";
    public final String LOCATION = "locationIndex";
    public final String CITY = "city";

    public final String FACULTIES = "suitableFaculties";
    public final String FAVOURITE = "favouriteSpecialties";

    public final String SHORT = "abbrev";
    public final String CONTACT = "phones";
    public final String ADDRESS = "addresses";
    public final String POST = "mails";
    public final String HTML = "url";
    public final String DORMITORY = "dorm";

    /**
     * Filtered faculties of the most recently clicked university; rebuilt on each specialty click
     * and put into the Intent as a Parcelable.
     */
    private Faculties suitableFaculties;

    private final UniversitiesData data;
    private final Context context;
    private final String favouriteFaculties;
    private final String sumOfPoints;
    /**
     * Index into both data.universitiesInCity and data.locations; every lookup here uses it, so it
     * must be valid for both lists.
     */
    private final int locationIndex;
    private final Fragment searchFragment;
    private final String subjectOne;
    private final String subjectTwo;
    private final String subjectThree;
    private final String subjectFour;
    private final SearchFacultiesPresenter searchFacultiesPresenter;
    private final SearchResourceProvider searchResourceProvider;
    /**
     * Request code the fragment receives back when InfoSpecialtyActivity returns its favourites.
     */
    private final static int REQUEST_FOR_ACTIVITY_CODE = 1;


    public SearchListAdapter(Context context, String favouriteFaculties, int locationIndex, String sumOfPoints,
                             String subjectOne, String subjectTwo, String subjectThree, String subjectFour,
                             UniversitiesData data, Fragment fragment) {
        this.suitableFaculties = new Faculties();
        this.context = context;
        this.favouriteFaculties = favouriteFaculties;
        this.locationIndex = locationIndex;
        this.sumOfPoints = sumOfPoints;
        this.subjectOne = subjectOne;
        this.subjectTwo = subjectTwo;
        this.subjectThree = subjectThree;
        this.subjectFour = subjectFour;
        this.searchFragment = fragment;
        this.data = data;
        // sumOfPoints must parse as a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException and the adapter is never built.
        this.searchFacultiesPresenter = new SearchFacultiesPresenterImpl(getSubjectsUser(), Integer.parseInt(sumOfPoints));
        this.searchResourceProvider = new SearchResourceProviderImpl(fragment.getResources());
    }

    @Override
    public SearchElemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutIdForListItem = R.layout.list_item;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutIdForListItem, parent, false);
        // The holder gets this adapter so it can ask for the click listeners below.
        return new SearchElemViewHolder(view, this);
    }

    @Override
    public int getItemCount() {
        // One row per university in the selected location.
        return data.universitiesInCity.get(locationIndex).university.size();
    }

    @Override
    public void onBindViewHolder(SearchElemViewHolder holder, int position) {
        holder.setDataTitle(data.universitiesInCity.get(locationIndex).university.get(position).data.universityStats.name);
        // Element 0 is used as the budget count and element 1 as the paid count, in the order the
        // presenter returns them.
        int[] quantity = getQuantity(position);
        holder.setDataSpecialtyBudget(searchResourceProvider.getSpecialtyBudgetTitle(quantity[0]));
        holder.setDataSpecialtyPaid(searchResourceProvider.getSpecialtyPaidTitle(quantity[1]));
    }

    /**
     * id is a university name; it is resolved only when the view is clicked, so the lookup uses
     * data as it is at that moment.
     */
    public View.OnClickListener createClickListener(final String id) {
        return v -> {
            Class<InfoUnivActivity> destinationActivity = InfoUnivActivity.class;
            Intent childActivityIntent = new Intent(context, destinationActivity);
            putExtrasUniv(childActivityIntent, id);
            context.startActivity(childActivityIntent);
        };
    }

    public View.OnClickListener createClickListenerSpecialty(final String titleUniv, final String specialtyBudget,
                                                             final String specialtyPaid) {
        return v -> {
            // Must run before putExtras, which sends the suitableFaculties this call rebuilds.
            getFaculties(titleUniv);
            Class<InfoSpecialtyActivity> specialtyActivity = InfoSpecialtyActivity.class;
            Intent childIntent = new Intent(context, specialtyActivity);
            putExtras(childIntent, titleUniv, specialtyBudget, specialtyPaid);
            // Started through the fragment rather than the context, so the result with
            // REQUEST_FOR_ACTIVITY_CODE is delivered to that fragment.
            searchFragment.startActivityForResult(childIntent, REQUEST_FOR_ACTIVITY_CODE);
        };
    }

    public List<String> getSubjectsUser() {
        List<String> subjectsUser = new ArrayList<>();
        subjectsUser.add(subjectOne);
        subjectsUser.add(subjectTwo);
        subjectsUser.add(subjectThree);
        // The fourth subject is left out when it equals this fixed literal, so the list holds
        // three or four entries.
        if (!subjectFour.equals("не указано")) {
            subjectsUser.add(subjectFour);
        }
        // Sorting makes the list independent of the order in which the subjects were passed; for
        // example C, A, B becomes A, B, C.
        Collections.sort(subjectsUser);
        return subjectsUser;
    }

    public void putExtrasUniv(Intent childActivityIntent, final String id) {
        int i = 0;
        // Linear search by name; precondition: id must match a university in this location, or get
        // runs past the end and throws IndexOutOfBoundsException.
        while (!data.universitiesInCity.get(locationIndex).university.get(i).data.universityStats.name.equals(id)) {
            i++;
        }
        UniversityStats universityStats = data.universitiesInCity.get(locationIndex).university.get(i).data.universityStats;
        childActivityIntent.putExtra(TITLE, id);
        // String.valueOf turns each field into its toString text, and a null field into the text
        // "null", so the receiving screen always gets a String.
        childActivityIntent.putExtra(SHORT, String.valueOf(universityStats.abbreviation));
        childActivityIntent.putExtra(CONTACT, String.valueOf(universityStats.contacts.phones));
        childActivityIntent.putExtra(ADDRESS, String.valueOf(universityStats.contacts.addresses));
        childActivityIntent.putExtra(POST, String.valueOf(universityStats.contacts.mails));
        childActivityIntent.putExtra(HTML, String.valueOf(universityStats.links.url));
        // Stored as a boolean and read by InfoUnivActivity with getBoolean.
        childActivityIntent.putExtra(DORMITORY, universityStats.hasDormitory);
        childActivityIntent.putExtra(LOCATION, String.valueOf(data.locations.get(locationIndex)));
    }

    public void getFaculties(final String titleUniv) {
        // A fresh list is put in before the presenter call so that admissions from an earlier
        // click are not carried over.
        suitableFaculties.admissions = new ArrayList<>();
        int index = 0;
        // Same name lookup and precondition as in putExtrasUniv.
        while (!titleUniv.equals(data.universitiesInCity.get(locationIndex).university.get(index).data.universityStats.name)) {
            index++;
        }
        Faculties faculties = data.universitiesInCity.get(locationIndex).university.get(index).data.universityStats.faculties;
        ArrayList<StandaloneAdmission> facultiesAdmission = faculties.admissions;
        ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty = faculties.groupedBySpecialtyAdmissions;
        // The presenter receives the emptied Faculties to fill, and its return value becomes the
        // new field value.
        this.suitableFaculties = searchFacultiesPresenter.getFaculties(facultiesAdmission, this.suitableFaculties, facultiesAdmissionGroupedBySpecialty);
    }

    public void putExtras(Intent childIntent, final String titleUniv, final String specialtyBudget, final String specialtyPaid) {
        childIntent.putExtra(TITLE, titleUniv);
        childIntent.putExtra(BUDGET, specialtyBudget);
        childIntent.putExtra(PAID, specialtyPaid);
        childIntent.putExtra(POINTS, sumOfPoints);
        // Sent as an int here, while putExtrasUniv sends LOCATION as the location's text; each
        // receiver reads the matching type.
        childIntent.putExtra(LOCATION, locationIndex);
        childIntent.putExtra(CITY, data.locations.get(locationIndex));
        childIntent.putExtra(FACULTIES, suitableFaculties);
        childIntent.putExtra(FAVOURITE, favouriteFaculties);
    }

    public int[] getQuantity(final int position) {
        // position is the adapter row, and it matches the university index because getItemCount
        // counts the same list.
        Faculties faculties = data.universitiesInCity.get(locationIndex).university.get(position).data.universityStats.faculties;
        ArrayList<StandaloneAdmission> facultiesAdmission = faculties.admissions;
        ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty = faculties.groupedBySpecialtyAdmissions;
        return searchFacultiesPresenter.getQuantity(facultiesAdmissionGroupedBySpecialty, facultiesAdmission);
    }
}
