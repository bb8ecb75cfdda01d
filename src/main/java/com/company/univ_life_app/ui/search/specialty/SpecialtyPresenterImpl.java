/*
 * Joins an admission's creative-competition entries into one comma-separated string for a row.
 */
package com.company.univ_life_app.ui.search.specialty;

import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

public class SpecialtyPresenterImpl implements SpecialtyPresenter {

    @Override
    public String getSubjectsCreative(int position, StandaloneAdmission admission) {
        StringBuilder creative = new StringBuilder();
        for (int i = 0; i < admission.creativeCompetitions.size(); i++) {
            creative.append(admission.creativeCompetitions.get(i));
            // The separator is skipped after the last entry, so ["A", "B"] gives "A, B". The
            // position argument does not affect the result.
            if (i != admission.creativeCompetitions.size() - 1) creative.append(", ");
        }
        return creative.toString();
    }
}
