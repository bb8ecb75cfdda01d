/*
 * Filters university admission offers against a fixed list of user subjects and a points total
 * given at construction. Both public operations use the standalone list when it is non-null and
 * non-empty, and fall back to the grouped list otherwise. For each offer the subject titles are
 * collected and sorted, then getSubjectsInform checks them against the user's subjects, and the
 * points are compared with the budget and paid minimums; a null minimum means that kind of place
 * is not counted. getQuantity tallies matches, and getFaculties appends matching offers to a
 * caller-supplied Faculties.
 */
package com.company.univ_life_app.ui.search;

import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.GroupedBySpecialtyAdmissions;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFacultiesPresenterImpl implements SearchFacultiesPresenter {

    /**
     * Compared with sorted offer subjects, so for the equal-size case of getSubjectsInform it must
     * be in the same sorted order.
     */
    private final List<String> subjectsUser;
    private final int pointsInt;

    public SearchFacultiesPresenterImpl(List<String> subjectsUser, int pointsInt) {
        this.subjectsUser = subjectsUser;
        this.pointsInt = pointsInt;
    }

    /**
     * Returns a two-element array: index 0 counts offers passing on the budget minimum, and index
     * 1 counts those passing on the paid minimum. When the standalone list is null or empty the
     * grouped list is iterated instead, so it must not be null.
     */
    @Override
    public int[] getQuantity(ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty, ArrayList<StandaloneAdmission> faculties) {
        int quantityBudget = 0;
        int quantityPaid = 0;
        if (faculties != null && !faculties.isEmpty()) {
            return getQuantityAdmission(faculties, quantityBudget, quantityPaid);
        } else {
            return getQuantityGroupedBySpecialtyAdmissions(facultiesAdmissionGroupedBySpecialty, quantityBudget, quantityPaid);
        }
    }

    @Override
    public Faculties getFaculties(ArrayList<StandaloneAdmission> facultiesAdmission, Faculties faculties, ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty) {
        if (facultiesAdmission != null && !facultiesAdmission.isEmpty()) {
            return getFacultiesAdmission(facultiesAdmission, faculties);
        } else {
            return getFacultiesGroupedBySpecialtyAdmissions(facultiesAdmissionGroupedBySpecialty, faculties);
        }
    }

    /**
     * Equal sizes require an exact, order-sensitive match: user [A, B, C] with offer [A, B, C]
     * gives true, but user [B, A, C] gives false. Otherwise every offer subject must appear in the
     * user list, so user [A, B, C, D] with offer [A, C] gives true.
     */
    public boolean getSubjectsInform(List<String> subjectsUser, List<String> subjectsSpecialty) {
        if (subjectsSpecialty.size() == subjectsUser.size()) {
            return subjectsSpecialty.equals(subjectsUser);
        } else {
            for (String s : subjectsSpecialty) {
                if (!subjectsUser.contains(s)) {
                    return false;
                }
            }
            return true;
        }
    }

    private int[] getQuantityGroupedBySpecialtyAdmissions(ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty, int quantityBudget, int quantityPaid) {
        for (int o = 0; o < facultiesAdmissionGroupedBySpecialty.size(); o++) {
            for (int j = 0; j < facultiesAdmissionGroupedBySpecialty.get(o).admissions.size(); j++) {
                List<String> subjects = new ArrayList<>();
                for (int u = 0; u < facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).subjects.size(); u++) {
                    subjects.add(facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).subjects.get(u).title);
                }
                Collections.sort(subjects);
                // Passing both minimums bumps both counters, and the next two branches cover one
                // minimum alone, so each counter grows just as with the two independent checks of
                // getQuantityAdmission. For example, 250 points against a budget minimum of 260
                // and a paid minimum of 200 reaches the last branch and adds one paid place only.
                if (facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).budgetMinPointsSum != null &&
                        getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).budgetMinPointsSum) &&
                        facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).paidMinPointsSum != null &&
                        getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).paidMinPointsSum)) {
                    quantityBudget++;
                    quantityPaid++;
                } else if (facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).budgetMinPointsSum != null &&
                        getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).budgetMinPointsSum)) {
                    quantityBudget++;
                } else if (facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).paidMinPointsSum != null &&
                        getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).paidMinPointsSum)) {
                    quantityPaid++;
                }
            }
        }
        return new int[]{quantityBudget, quantityPaid};
    }

    private int[] getQuantityAdmission(ArrayList<StandaloneAdmission> faculties, int quantityBudget, int quantityPaid) {
        for (int j = 0; j < faculties.size(); j++) {
            List<String> subjects = new ArrayList<>();
            for (int u = 0; u < faculties.get(j).subjects.size(); u++) {
                subjects.add(faculties.get(j).subjects.get(u).title);
            }
            Collections.sort(subjects);
            // The budget and paid checks are independent, so one offer can add to both counts.
            if (faculties.get(j).budgetMinPointsSum != null) {
                if (getSubjectsInform(subjectsUser, subjects) && (pointsInt >= faculties.get(j).budgetMinPointsSum)) {
                    quantityBudget++;
                }
            }
            if (faculties.get(j).paidMinPointsSum != null) {
                if (getSubjectsInform(subjectsUser, subjects) && (pointsInt >= faculties.get(j).paidMinPointsSum)) {
                    quantityPaid++;
                }
            }
        }return new int[]{quantityBudget, quantityPaid};
    }

    private Faculties getFacultiesGroupedBySpecialtyAdmissions(ArrayList<GroupedBySpecialtyAdmissions> facultiesAdmissionGroupedBySpecialty, Faculties faculties) {
        for (int o = 0; o < facultiesAdmissionGroupedBySpecialty.size(); o++) {
            for (int j = 0; j < facultiesAdmissionGroupedBySpecialty.get(o).admissions.size(); j++) {
                List<String> subjects = new ArrayList<>();
                for (int u = 0; u < facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).subjects.size(); u++) {
                    subjects.add(facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).subjects.get(u).title);
                }
                Collections.sort(subjects);
                // An offer qualifies if it passes on either minimum. Offers from every group are
                // appended into the one flat faculties.admissions list, which must already exist.
                if ((facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).budgetMinPointsSum != null &&
                        getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).budgetMinPointsSum)) ||
                        (facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).paidMinPointsSum != null &&
                                getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j).paidMinPointsSum))) {
                    faculties.admissions.add(facultiesAdmissionGroupedBySpecialty.get(o).admissions.get(j));
                }
            }
        }return faculties;
    }

    /**
     * Same selection as the grouped variant but over a flat list; the passed Faculties is changed
     * in place and also returned.
     */
    private Faculties getFacultiesAdmission(ArrayList<StandaloneAdmission> facultiesAdmission, Faculties faculties) {
        for (int j = 0; j < facultiesAdmission.size(); j++) {
            List<String> subjects = new ArrayList<>();
            for (int u = 0; u < facultiesAdmission.get(j).subjects.size(); u++) {
                subjects.add(facultiesAdmission.get(j).subjects.get(u).title);
            }
            Collections.sort(subjects);

            if ((facultiesAdmission.get(j).budgetMinPointsSum != null &&
                    getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmission.get(j).budgetMinPointsSum)) ||
                    (facultiesAdmission.get(j).paidMinPointsSum != null &&
                            getSubjectsInform(subjectsUser, subjects) && (pointsInt >= facultiesAdmission.get(j).paidMinPointsSum))) {
                faculties.admissions.add(facultiesAdmission.get(j));
            }
        }return faculties;
    }
}
