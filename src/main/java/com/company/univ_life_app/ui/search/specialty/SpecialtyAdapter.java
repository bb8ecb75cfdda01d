/*
 * Shows one list row per admission of a faculty. Each row gets the first specialty's title, the
 * education type, the budget and paid minimum scores with their place counts, and any
 * creative-competition subjects. A budget or paid label is tinted when the user's points reach
 * that minimum. A row is marked as a favourite when stored favourites hold the same university
 * title, first specialty title and city. Binding calls the holder, which asks createClickListener
 * for a star listener; a click hands the matching admission to the activity.
 */
package com.company.univ_life_app.ui.search.specialty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.utils.UniversitiesData;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

import java.util.ArrayList;

public class SpecialtyAdapter extends RecyclerView.Adapter<SpecialtyElemViewHolder> {
    private final UniversitiesData dataFavourites = new UniversitiesData();
    private final InfoSpecialtyActivity activity;
    private final Faculties faculties;
    private final Faculties facultiesFavourite = new Faculties();
    private final Faculties favouriteFromSharedPref;
    private final SpecialtyPresenter specialtyPresenter;
    private final String city;
    /**
     * Placeholder text shown for a missing minimum score and its places.
     */
    public final String MOSCOW = "Москва", UFA = "Уфа", PETERSBURG = "Санкт-Петербург", KAZAN = "Казань", NOTHING = "-";
    private final Integer points;
    private final String titleUniv;

    public SpecialtyAdapter(InfoSpecialtyActivity activity, Faculties favouriteFromSharedPref, String titleUniv, String points,
                            String city, Faculties faculties) {
        this.titleUniv = titleUniv;
        this.activity = activity;
        this.favouriteFromSharedPref = favouriteFromSharedPref;
        this.city = city;
        // Points arrive as text and must be a plain integer; otherwise parseInt throws
        // NumberFormatException and the adapter is never built.
        this.points = Integer.parseInt(points);
        // Stable ids go with getItemId below, which uses the row position as the id.
        setHasStableIds(true);
        facultiesFavourite.admissions = new ArrayList<>();
        this.faculties = faculties;
        specialtyPresenter = new SpecialtyPresenterImpl();
        // Fills dataFavourites with the four city names and an empty universitiesInCity list, so
        // neither list is null afterwards.
        setLocations();
    }

    public void setLocations() {
        dataFavourites.locations = new ArrayList<>();
        dataFavourites.locations.add(MOSCOW);
        dataFavourites.locations.add(UFA);
        dataFavourites.locations.add(PETERSBURG);
        dataFavourites.locations.add(KAZAN);
        dataFavourites.universitiesInCity = new ArrayList<>();
    }

    @Override
    public SpecialtyElemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutIdForListItem = R.layout.list_item_specialty;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutIdForListItem, parent, false);
        return new SpecialtyElemViewHolder(view, this);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so a holder is only ever reused for its own position.
     * This keeps the colours and favourite icon set during binding, which nothing resets, from
     * showing on other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(SpecialtyElemViewHolder holder, int position) {
        // Only the first specialty of each admission is used, both for the title and for matching
        // favourites.
        StandaloneAdmission admission = faculties.admissions.get(position);
        holder.setDataSpecialty(admission.specialties.get(0).title);
        holder.setTypeSpecialty(admission.educationType);
        if (admission.budgetMinPointsSum == null) holder.setBudget(NOTHING, NOTHING);
        else
            holder.setBudget(String.valueOf(admission.budgetMinPointsSum), String.valueOf(admission.budgetPlaces));
        if (admission.paidMinPointsSum == null) holder.setPaid(NOTHING, NOTHING);
        else
            holder.setPaid(String.valueOf(admission.paidMinPointsSum), String.valueOf(admission.paidPlaces));

        // A null minimum means no data, so no tint. Example: points 230 and budgetMinPointsSum 210
        // tint the budget label; a minimum of 240 leaves it untouched.
        if (admission.budgetMinPointsSum != null && points >= admission.budgetMinPointsSum) {
            holder.setBudgetColor();
        }
        if (admission.paidMinPointsSum != null && points >= admission.paidMinPointsSum) {
            holder.setPaidColor();
        }

        // Competition subjects and the individual-achievements sum are shown only when the
        // admission lists at least one creative competition.
        if (!admission.creativeCompetitions.isEmpty()) {
            String creative = specialtyPresenter.getSubjectsCreative(position, admission);
            holder.setSubjectsCompetitions(creative, String.valueOf(admission.individualAchievementsPointsSum));
        }

        // A row counts as a favourite only when all three keys match; the first match sets the
        // icon and ends binding.
        if (favouriteFromSharedPref != null) {
            for (int i = 0; i < favouriteFromSharedPref.admissions.size(); i++) {
                StandaloneAdmission favouriteAdmission = favouriteFromSharedPref.admissions.get(i);
                if (titleUniv.equals(favouriteAdmission.titleUniv) &&
                        admission.specialties.get(0).title.equals(favouriteAdmission.specialties.get(0).title)
                        && city.equals(favouriteAdmission.city)) {
                    holder.setFavourite();
                    return;
                }
            }
        }

    }


    /**
     * The title comes from the bound row's own admission, so the search finds it. With duplicate
     * titles, the first admission in the list is the one saved.
     */
    public View.OnClickListener createClickListener(String titleSpecialty, ImageView view) {
        return v -> {
            // find the admission whose first specialty has the clicked title
            int i = 0;
            while (!faculties.admissions.get(i).specialties.get(0).title.equals(titleSpecialty)) i++;
            activity.setFavouriteSpecialties(faculties.admissions.get(i), titleUniv, city);
            view.setImageResource(R.drawable.favourite);
        };
    }


    /**
     * Returns the adapter's own Faculties, whose admissions list starts empty; nothing in this
     * class adds to it.
     */
    public Faculties getFavorites() {
        return facultiesFavourite;
    }


    @Override
    public int getItemCount() {
        return faculties.admissions.size();
    }
}
