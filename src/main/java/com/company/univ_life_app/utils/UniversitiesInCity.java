/*
 * One city's name with its universities, read by Gson and passed as a Parcelable inside
 * UniversitiesData's typed list.
 */
package com.company.univ_life_app.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.company.univ_life_app.utils.university.University;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UniversitiesInCity implements Parcelable {
    /**
     * The JSON key "universities" fills the singular-named field below.
     */
    @SerializedName("location")
    public String location;
    @SerializedName("universities")
    public ArrayList<University> university;

    /**
     * Reads in the same order writeToParcel writes: the name first, then the typed university
     * list.
     */
    protected UniversitiesInCity(Parcel in) {
        location = in.readString();
        university = in.createTypedArrayList(University.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(location);
        parcel.writeTypedList(university);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by UniversitiesData when it rebuilds its universitiesInCity list from a Parcel.
     */
    public static final Creator<UniversitiesInCity> CREATOR = new Creator<UniversitiesInCity>() {
        @Override
        public UniversitiesInCity createFromParcel(Parcel in) {
            return new UniversitiesInCity(in);
        }

        @Override
        public UniversitiesInCity[] newArray(int size) {
            return new UniversitiesInCity[size];
        }
    };
}
