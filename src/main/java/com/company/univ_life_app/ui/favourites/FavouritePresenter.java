/*
 * Builds the display strings for a favourite row's exam subjects and creative competitions from
 * one admission.
 */
package com.company.univ_life_app.ui.favourites;

import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

public interface FavouritePresenter {
    String getSubjectsCompetitions(int position, StandaloneAdmission favouriteAdmission);
    String getSubjects(int position,StandaloneAdmission favouriteAdmission);
}
