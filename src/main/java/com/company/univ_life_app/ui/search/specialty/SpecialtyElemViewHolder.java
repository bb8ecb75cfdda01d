/*
 * Holds the views of one specialty row and offers setters that the adapter calls while binding.
 * setDataSpecialty also wires the star icon to a click listener built by the adapter from the
 * title just shown. Setting competition data first makes that block visible.
 */
package com.company.univ_life_app.ui.search.specialty;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;

public class SpecialtyElemViewHolder extends RecyclerView.ViewHolder {
    TextView subjectsCompetitions, specialtyTitle, typeSpecialty, pointsBudget, placesBudget, pointsPaid, placesPaid,
            pointsCompetitions, budgetColor, paidColor, titlePoints, line, individual;
    ImageView favourite;
    SpecialtyAdapter specialtyAdapter;
    /**
     * Education-type codes and the labels shown for them, plus the tint used for budget and paid
     * labels the user's points reach.
     */
    public final String BACHELOR = "ACADEMIC_BACHELOR", textBACHELOR = "бакалавриат",
            SPECIALTY = "SPECIALTY", textSPECIALTY = "специалитет", COLOR = "#b5e5c0";

    public SpecialtyElemViewHolder(View itemView, SpecialtyAdapter specialtyAdapter) {
        super(itemView);
        this.specialtyAdapter = specialtyAdapter;
        findViews(itemView);
    }

    public void findViews(View itemView) {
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
     * The listener is built after the text is set, so a click looks up the admission by exactly
     * the title this row shows.
     */
    public void setDataSpecialty(String text) {
        specialtyTitle.setText(text);
        favourite.setOnClickListener(specialtyAdapter.
                createClickListener(specialtyTitle.getText().toString(), favourite));
    }

    /**
     * Codes other than the two known ones leave the text view unchanged.
     */
    public void setTypeSpecialty(String text) {
        if (text.equals(BACHELOR)) typeSpecialty.setText(textBACHELOR);
        else if (text.equals(SPECIALTY)) typeSpecialty.setText(textSPECIALTY);
    }

    public void setFavourite() {
        favourite.setImageResource(R.drawable.favourite);
    }

    /**
     * The tint is only ever applied here, never cleared, so it depends on the adapter giving each
     * position its own holder.
     */
    public void setPaidColor() {
        paidColor.setTextColor(Color.parseColor(COLOR));
    }

    public void setBudgetColor() {
        budgetColor.setTextColor(Color.parseColor(COLOR));
    }

    /**
     * Makes all five competition views visible; no method in this class hides them again.
     */
    public void setVisibility() {
        individual.setVisibility(View.VISIBLE);
        subjectsCompetitions.setVisibility(View.VISIBLE);
        pointsCompetitions.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        titlePoints.setVisibility(View.VISIBLE);
    }

    public void setSubjectsCompetitions(String text1, String text2) {
        setVisibility();
        subjectsCompetitions.setText(text1);
        pointsCompetitions.setText(text2);
    }

    /**
     * Receives either real numbers or the adapter's "-" placeholder for both fields.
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
