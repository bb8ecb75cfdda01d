/*
 * Contract for formatting an admission's creative-competition subjects for display.
 */
package com.company.univ_life_app.ui.search.specialty;

import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

public interface SpecialtyPresenter {
    String getSubjectsCreative(int position,  StandaloneAdmission admission);
}
