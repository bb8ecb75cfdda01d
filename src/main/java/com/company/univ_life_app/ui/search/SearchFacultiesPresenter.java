/*
 * Contract for matching admission offers against a user's subjects and points: getQuantity counts
 * budget and paid matches, and getFaculties collects matching offers into a given Faculties
 * object, each accepting standalone or grouped offers.
 */
package com.company.univ_life_app.ui.search;

import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.GroupedBySpecialtyAdmissions;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

import java.util.ArrayList;

public interface SearchFacultiesPresenter {
    int[] getQuantity(ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty, ArrayList<StandaloneAdmission> faculties);
    Faculties getFaculties(ArrayList<StandaloneAdmission> facultiesAdmission, Faculties faculties, ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty);
}
