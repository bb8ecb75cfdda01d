/*
 * Binds the favourite admissions held in a Faculties object to the rows of a RecyclerView and
 * removes an entry when its favourite icon is tapped. The list object passed in is the same one
 * the fragment keeps and saves. A delete removes the entry from that list, asks the fragment to
 * persist it, then notifies the RecyclerView. Row text is built partly here and partly by a
 * FavouritePresenterImpl.
 */
package com.company.univ_life_app.ui.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteElemViewHolder> {

    FavouritesFragment fragment;
    Faculties facultiesFavourite;
    FavouritePresenter favouritePresenter;


    public FavouriteListAdapter(FavouritesFragment fragment, Faculties facultiesFavourite) {
        this.facultiesFavourite = facultiesFavourite;
        this.fragment = fragment;
        favouritePresenter = new FavouritePresenterImpl();
    }

    @Override
    public FavouriteElemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutIdForListItem = R.layout.favourite_item;

        View view = LayoutInflater.from(context).inflate(layoutIdForListItem, parent, false);
        return new FavouriteElemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(FavouriteElemViewHolder holder, int position) {
        StandaloneAdmission favouriteAdmission = facultiesFavourite.admissions.get(position);
        // Only the first specialty's title is shown; an admission with no specialties throws here.
        holder.setDataSpecialty(favouriteAdmission.specialties.get(0).title,
                favouriteAdmission.titleUniv, favouriteAdmission.city);

        holder.setTypeSpecialty(favouriteAdmission.educationType);

        holder.setSubjects(favouritePresenter.getSubjects(position, favouriteAdmission));

        // Places are shown only when the matching minimum points value is present; without points,
        // both columns show "-".
        if (favouriteAdmission.budgetMinPointsSum == null) {
            holder.setBudget( "-","-");
        } else {
            holder.setBudget(String.valueOf(favouriteAdmission.budgetMinPointsSum),
                    String.valueOf(favouriteAdmission.budgetPlaces));
        }

        if (favouriteAdmission.paidMinPointsSum == null) {
            holder.setPaid( "-", "-");
        } else {
            holder.setPaid(String.valueOf(favouriteAdmission.paidMinPointsSum), String.valueOf(favouriteAdmission.paidPlaces));
        }

        // An empty list hides the whole creative block, including the individual-achievements
        // points.
        if (!favouriteAdmission.creativeCompetitions.isEmpty()) {
            holder.setSubjectsCompetitions(favouritePresenter.getSubjectsCompetitions(position, favouriteAdmission),
                    String.valueOf(favouriteAdmission.individualAchievementsPointsSum));
        } else {
            holder.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener createClickListener(int position) {
        return (View v) -> {
            // remove(int) shifts later entries up by one; the fragment then saves the shortened
            // list.
            facultiesFavourite.admissions.remove(position);
            fragment.setFavouriteSpecialties(facultiesFavourite);
            notifyItemRemoved(position);
            // Rebinds the rows that shifted up; removing row 2 of 5 rebinds rows 2 and 3.
            notifyItemRangeChanged(position, facultiesFavourite.admissions.size());
        };
    }

    public Faculties getFavorites() {
        return facultiesFavourite;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id changes whenever an earlier row is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return facultiesFavourite.admissions.size();
    }
}
