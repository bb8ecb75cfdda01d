/*
 * Tests the search presenter's subject matching, its budget and paid counts and its list of
 * suitable specialties, plus the resource provider's count endings. Admissions are built from JSON
 * strings through Gson, and grouped wraps them in one specialty group, so each check can feed the
 * presenter a standalone list, a grouped list or both.
 */
package com.company.univ_life_app.ui.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.specialties.GroupedBySpecialtyAdmissions;
import com.company.univ_life_app.utils.specialties.StandaloneAdmission;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules the Search counts and the specialty list rest on.
 */
public class SearchRulesTest {
    private static final List<String> USER = Arrays.asList("Информатика и ИКТ", "Математика", "Русский язык");
    /**
     * 250 points sit exactly on the budget minimum of the admission titled both, which shows
     * whether a minimum equal to the points is enough.
     */
    private final SearchFacultiesPresenterImpl presenter = new SearchFacultiesPresenterImpl(USER, 250);

    private static StandaloneAdmission admission(String title, Integer budget, Integer paid, String... subjects) {
        // A null budget or paid value is appended as the text null, which Gson reads back as a
        // null minimum rather than zero.
        StringBuilder json = new StringBuilder("{\"specialties\":[{\"title\":\"" + title + "\"}],\"subjects\":[");
        for (int i = 0; i < subjects.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"title\":\"").append(subjects[i]).append("\"}");
        }
        json.append("],\"budgetMinPointsSum\":").append(budget).append(",\"paidMinPointsSum\":").append(paid).append('}');
        return new Gson().fromJson(json.toString(), StandaloneAdmission.class);
    }

    /**
     * Both minimums at the user's points, only a budget one, one paid minimum above the points and
     * one admission with other subjects.
     */
    private static ArrayList<StandaloneAdmission> admissions() {
        return new ArrayList<>(Arrays.asList(
                admission("both", 250, 200, "Русский язык", "Математика", "Информатика и ИКТ"),
                admission("paidAbove", null, 251, "Математика", "Русский язык", "Информатика и ИКТ"),
                admission("budgetOnly", 240, null, "Математика", "Информатика и ИКТ", "Русский язык"),
                admission("otherSubjects", 100, 100, "Математика", "Русский язык", "Физика")));
    }

    private static ArrayList<GroupedBySpecialtyAdmissions> grouped(ArrayList<StandaloneAdmission> admissions) {
        // Gson builds the group from an empty object, and only admissions, set next, is filled in.
        GroupedBySpecialtyAdmissions group = new Gson().fromJson("{}", GroupedBySpecialtyAdmissions.class);
        group.admissions = admissions;
        return new ArrayList<>(Collections.singletonList(group));
    }

    private static List<String> titles(Faculties faculties) {
        List<String> titles = new ArrayList<>();
        for (StandaloneAdmission admission : faculties.admissions) {
            titles.add(admission.specialties.get(0).title);
        }
        return titles;
    }

    @Test
    public void subjectsMatchInOrderAtEqualSizeAndByContainmentOtherwise() {
        assertTrue(presenter.getSubjectsInform(USER, Arrays.asList("Информатика и ИКТ", "Математика", "Русский язык")));
        assertFalse(presenter.getSubjectsInform(USER, Arrays.asList("Информатика и ИКТ", "Математика", "Физика")));
        List<String> four = Arrays.asList("Информатика и ИКТ", "Математика", "Обществознание", "Русский язык");
        // With four user subjects against three, it is enough that each admission subject appears
        // somewhere in the user's list.
        assertTrue(presenter.getSubjectsInform(four, Arrays.asList("Математика", "Русский язык", "Обществознание")));
        assertFalse(presenter.getSubjectsInform(four, Arrays.asList("Математика", "Русский язык", "Физика")));
        // At equal size the lists are compared position by position, so the same two subjects in
        // swapped order do not match.
        assertFalse(presenter.getSubjectsInform(Arrays.asList("Б", "А"), Arrays.asList("А", "Б")));
    }

    @Test
    public void countsTakeNullMinimumsAsNoPlacesAndPointsAtTheMinimumAsEnough() {
        // Budget count comes first: both (250 ≤ 250) and budgetOnly (240) give 2, and the paid
        // count is 1 from both (200), since 251 exceeds the points and a null minimum counts as no
        // place; otherSubjects drops out on Физика, while subject order inside an admission does
        // not matter here.
        assertArrayEquals(new int[]{2, 1}, presenter.getQuantity(null, admissions()));
        // An empty standalone list makes the counts come from the grouped admissions, with the
        // same result.
        assertArrayEquals(new int[]{2, 1}, presenter.getQuantity(grouped(admissions()), new ArrayList<>()));
        // At 239 points neither budget minimum (250, 240) is reached, while the paid one of 200
        // still is.
        assertArrayEquals(new int[]{0, 1}, new SearchFacultiesPresenterImpl(USER, 239).getQuantity(null, admissions()));
    }

    @Test
    public void theStandaloneListComesBeforeTheGroupedOne() {
        ArrayList<StandaloneAdmission> standalone = new ArrayList<>(admissions().subList(2, 3));
        // A non-empty standalone list wins, so only budgetOnly is counted.
        assertArrayEquals(new int[]{1, 0}, presenter.getQuantity(grouped(admissions()), standalone));

        Faculties suitable = new Faculties();
        suitable.admissions = new ArrayList<>();
        assertSame(suitable, presenter.getFaculties(standalone, suitable, grouped(admissions())));
        assertEquals(Collections.singletonList("budgetOnly"), titles(suitable));

        // A fresh list lets the second check see only what the second call puts in.
        suitable.admissions = new ArrayList<>();
        presenter.getFaculties(null, suitable, grouped(admissions()));
        // paidAbove is left out because its only minimum, 251, is above 250, and the input order
        // is kept.
        assertEquals(Arrays.asList("both", "budgetOnly"), titles(suitable));
    }

    @Test
    public void endingsFollowTheCountsLastDigits() {
        SearchResourceProviderImpl provider = new SearchResourceProviderImpl(null);
        for (int quantity : new int[]{1, 21, 101}) {
            assertEquals(String.valueOf(quantity), "ь", provider.getEnding(quantity));
        }
        for (int quantity : new int[]{2, 4, 22, 103}) {
            assertEquals(String.valueOf(quantity), "и", provider.getEnding(quantity));
        }
        // Counts ending in 11 to 14 take ей whatever their last digit, so 111 differs from 101 and
        // 112 from 22.
        for (int quantity : new int[]{0, 5, 10, 11, 14, 20, 111, 112}) {
            assertEquals(String.valueOf(quantity), "ей", provider.getEnding(quantity));
        }
    }
}
