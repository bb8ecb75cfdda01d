/*
 * Checks that UniversitiesData survives a Parcel round trip: the data is parsed from JSON with
 * Gson, written to a Parcel and read back through CREATOR. The copy is then compared with the
 * original by their Gson output and by spot checks on nested fields, nulls and the coordinate
 * list.
 */
package com.company.univ_life_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.company.univ_life_app.utils.specialties.StandaloneAdmission;
import com.company.univ_life_app.utils.university.UniversityStats;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parcel is an Android framework class, so the test runs under Robolectric to get a working
 * implementation on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversitiesDataParcelTest {
    private static final String JSON = "{\"locations\":[\"Уфа\"],\"universitiesInCity\":[{\"location\":\"Уфа\","
            + "\"universities\":[{\"data\":{\"universityStats\":{\"title\":\"Уфимский университет\",\"abbreviation\":\"УУ\","
            + "\"hasDormitory\":false,\"links\":{\"url\":\"https://uu.example.org\"},\"contactsGroups\":{\"phones\":\"3470000000\","
            + "\"addresses\":\"Уфа\",\"mails\":\"uu@example.org\",\"coordinate\":{\"latitude\":54.7,\"longitude\":55.9}},"
            + "\"faculties\":{\"standaloneAdmissions\":[{\"specialties\":[{\"title\":\"Химия\"}],\"subjects\":[{\"title\":\"Химия\"},"
            + "{\"title\":\"Биология\"}],\"paidMinPointsSum\":150,\"paidPlaces\":20,\"tuition\":200000,"
            + "\"creativeCompetitions\":[\"Собеседование\"],\"educationType\":\"SPECIALTY\"}]}}}}]}],"
            + "\"coordinates\":[{\"coordinate\":{\"latitude\":54.73,\"longitude\":55.95}}]}";

    @Test
    public void parcelGivesBackTheWholeData() {
        Gson gson = new Gson();
        UniversitiesData data = gson.fromJson(JSON, UniversitiesData.class);
        // city is absent from the JSON, so it is set by hand to put that field through the round
        // trip too.
        data.universitiesInCity.get(0).university.get(0).data.universityStats.faculties.admissions.get(0).city = "Уфа";

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Reading must start from the beginning of what was just written.
        parcel.setDataPosition(0);
        UniversitiesData copy = UniversitiesData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(gson.toJson(data), gson.toJson(copy));
        UniversityStats stats = copy.universitiesInCity.get(0).university.get(0).data.universityStats;
        assertFalse(stats.hasDormitory);
        StandaloneAdmission admission = stats.faculties.admissions.get(0);
        // The JSON gives no budget minimum, so it must come back null, not 0.
        assertNull(admission.budgetMinPointsSum);
        assertEquals(Integer.valueOf(150), admission.paidMinPointsSum);
        assertEquals("Химия", admission.specialties.get(0).title);
        assertEquals("Биология", admission.subjects.get(1).title);
        assertEquals("Уфа", admission.city);
        assertNull(stats.faculties.groupedBySpecialtyAdmissions);
        // A delta of 0 demands the exact double back.
        assertEquals(55.95, copy.getCoordinate(0).longitude, 0);
    }
}
