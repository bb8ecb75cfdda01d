/*
 * Holds the views of one favourite row and fills them from strings that FavouriteListAdapter
 * passes in. The constructor looks up every view once through findViews, so the setters only
 * change text or visibility. A tap on the favourite icon is handed back to the adapter, which
 * removes that row's entry. The holder keeps the adapter reference for that purpose.
 */
package com.company.univ_life_app.ui.favourites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;

public class FavouriteElemViewHolder extends RecyclerView.ViewHolder {

    TextView citySpecialty;
    TextView univSpecialty;
    TextView subjects;
    TextView pointsBudget;
    TextView pointsPaid;
    ImageView favourite;

    TextView specialtyTitle;
    TextView placesBudget;
    TextView placesPaid;
    TextView typeSpecialty;
    TextView subjectsCompetitions;
    TextView pointsCompetitions;
    TextView budgetColor;
    TextView paidColor;
    TextView titlePoints;
    TextView line;
    TextView individual;

    /**
     * These are the education-type codes that setTypeSpecialty compares exactly, paired with the
     * Russian labels shown for them.
     */
    final public String BACHELOR = "ACADEMIC_BACHELOR";
    final public String textBACHELOR = "бакалавриат";
    final public String SPECIALTY = "SPECIALTY";
    final public String textSPECIALTY = "специалитет";

    /**
     * This is the adapter that created this holder; it is used only to build the delete click
     * listener.
     */
    FavouriteListAdapter favouriteListAdapter;

    public FavouriteElemViewHolder(View itemView, FavouriteListAdapter favouriteListAdapter) {
        super(itemView);
        this.favouriteListAdapter = favouriteListAdapter;
        findViews(itemView);
    }

    /**
     * Each id must exist in favourite_item, the layout the adapter inflates; a missing id leaves
     * the field null, and the first setter that uses it throws.
     */
    public void findViews(View itemView) {
        citySpecialty = itemView.findViewById(R.id.city);
        univSpecialty = itemView.findViewById(R.id.titleUniv);
        subjects = itemView.findViewById(R.id.subjects);
        pointsBudget = itemView.findViewById(R.id.pointsBudget);
        pointsPaid = itemView.findViewById(R.id.pointsPaid);
        favourite = itemView.findViewById(R.id.favourite);
        specialtyTitle = itemView.findViewById(R.id.specialty);
        placesBudget = itemView.findViewById(R.id.placesBudget);
        placesPaid = itemView.findViewById(R.id.placesPaid);
        typeSpecialty = itemView.findViewById(R.id.typeSpecialty);
        subjectsCompetitions = itemView.findViewById(R.id.subjectsCompetitions);
        pointsCompetitions = itemView.findViewById(R.id.pointsCompetitions);
        budgetColor = itemView.findViewById(R.id.Budget);
        paidColor = itemView.findViewById(R.id.Paid);
        titlePoints = itemView.findViewById(R.id.pointsCreative);
        line = itemView.findViewById(R.id.line1);
        individual = itemView.findViewById(R.id.individual);
    }

    /**
     * Runs on every bind and attaches a fresh click listener, which replaces the listener left by
     * an earlier bind of this holder.
     */
    public void setDataSpecialty(String text, String title, String city) {
        specialtyTitle.setText(text);
        univSpecialty.setText(title);
        citySpecialty.setText(city);
        // The position is read at the tap, so a row shifted by an earlier delete removes its own
        // favourite, and a row already removed removes nothing.
        favourite.setOnClickListener(v -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                favouriteListAdapter.createClickListener(getAdapterPosition()).onClick(v);
            }
        });
    }

    /**
     * A code other than the two known ones leaves the label as it was; a null text throws.
     */
    public void setTypeSpecialty(String text) {
        if (text.equals(BACHELOR))
            typeSpecialty.setText(textBACHELOR);
        else if (text.equals(SPECIALTY))
            typeSpecialty.setText(textSPECIALTY);
    }

    public void setSubjects(String subjectsText) {
        subjects.setText(subjectsText);
    }

    /**
     * Shows or hides the creative-competition views. After a delete a holder may bind another
     * favourite, so rows without competitions hide them again.
     */
    public void setVisibility(int visibility) {
        // All five views take the same visibility; GONE also removes the space they take up in the
        // row.
        individual.setVisibility(visibility);
        subjectsCompetitions.setVisibility(visibility);
        pointsCompetitions.setVisibility(visibility);
        line.setVisibility(visibility);
        titlePoints.setVisibility(visibility);
    }

    /**
     * Reveals the creative-competition block before filling it.
     */
    public void setSubjectsCompetitions(String text1, String text2) {
        setVisibility(View.VISIBLE);
        subjectsCompetitions.setText(text1);
        pointsCompetitions.setText(text2);
    }

    /**
     * The adapter passes "-" for both values when the minimum points are missing.
     */
    public void setBudget(String points, String places) {
        pointsBudget.setText(points);
        placesBudget.setText(places);
    }

    public void setPaid(String points, String places) {
        pointsPaid.setText(points);
        placesPaid.setText(places);
    }
}
