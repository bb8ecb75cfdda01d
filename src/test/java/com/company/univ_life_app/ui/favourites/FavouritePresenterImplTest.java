/*
 * Checks the favourites presenter's text formatting on admissions that Gson builds from small JSON
 * strings, with no Android runtime.
 */
package com.company.univ_life_app.ui.favourites;

import static org.junit.Assert.assertEquals;

import com.company.univ_life_app.utils.specialties.StandaloneAdmission;
import com.google.gson.Gson;

import org.junit.Test;

public class FavouritePresenterImplTest {

    @Test
    public void competitionsJoinWithCommaSpaceAndSubjectsWithNewlines() {
        // Built with no arguments, and only these two formatting methods are called.
        FavouritePresenterImpl presenter = new FavouritePresenterImpl();
        StandaloneAdmission admission = new Gson().fromJson("{\"subjects\":[{\"title\":\"Русский язык\"},"
                + "{\"title\":\"Литература\"}],\"creativeCompetitions\":[\"Рисунок\",\"Композиция\"]}", StandaloneAdmission.class);
        // Competitions join with ", " and subjects with a newline. An empty competition list gives
        // "", and a single subject has no separator.
        assertEquals("Рисунок, Композиция", presenter.getSubjectsCompetitions(0, admission));
        assertEquals("Русский язык\nЛитература", presenter.getSubjects(0, admission));

        admission = new Gson().fromJson("{\"subjects\":[{\"title\":\"Химия\"}],\"creativeCompetitions\":[]}", StandaloneAdmission.class);
        assertEquals("", presenter.getSubjectsCompetitions(0, admission));
        assertEquals("Химия", presenter.getSubjects(0, admission));
    }
}
