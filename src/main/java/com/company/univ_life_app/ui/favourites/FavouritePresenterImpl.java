/*
 * Turns an admission's creative competitions and exam subjects into the single strings shown in a
 * favourite row. Competitions are joined with commas and subjects with line breaks.
 */
package com.company.univ_life_app.ui.favourites;

import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

public class FavouritePresenterImpl implements FavouritePresenter {
    @Override
    public String getSubjectsCompetitions(int position, StandaloneAdmission favouriteAdmission) {
        StringBuilder creative = new StringBuilder();
        // Joins with ", " between items and nothing after the last one, so ["a","b"] becomes
        // "a, b"; an empty list gives "".
        for (int i = 0; i < favouriteAdmission.creativeCompetitions.size(); i++) {

            creative.append(favouriteAdmission.creativeCompetitions.get(i));
            if (i != favouriteAdmission.creativeCompetitions.size() - 1) {
                creative.append(", ");
            }
        }
        return creative.toString();
    }

    @Override
    public String getSubjects(int position,StandaloneAdmission favouriteAdmission) {
        StringBuilder s = new StringBuilder();
        int i;
        // The loop stops before the last subject, which is appended afterwards with no trailing
        // newline; titles A, B, C give "A\nB\nC". An empty list leaves i at 0, and get(0) throws.
        for (i = 0; i < favouriteAdmission.subjects.size() - 1; i++) {
            s.append(favouriteAdmission.subjects.get(i).title);
            s.append("\n");
        }
        s.append(favouriteAdmission.subjects.get(i).title);
        return s.toString();
    }
}
