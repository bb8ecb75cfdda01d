/*
 * Holds city names, each city's universities and location coordinates, filled by Gson from the
 * serialized keys and passed between components as a Parcelable. getLocationIndex finds a city's
 * index, and getCoordinate uses that same index into coordinates.
 */
package com.company.univ_life_app.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.company.univ_life_app.utils.university.contacts.Coordinate;
import com.company.univ_life_app.utils.university.contacts.LocationCoordinates;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UniversitiesData implements Parcelable {
    @SerializedName("locations")
    public ArrayList<String> locations;
    @SerializedName("universitiesInCity")
    public ArrayList<UniversitiesInCity> universitiesInCity;
    @SerializedName("coordinates")
    public ArrayList<LocationCoordinates> coordinates;

    /**
     * The fields are read in the same order writeToParcel writes them; changing either order would
     * misassign the lists.
     */
    public UniversitiesData(Parcel parcel) {
        locations = parcel.createStringArrayList();
        universitiesInCity = parcel.createTypedArrayList(UniversitiesInCity.CREATOR);
        coordinates = parcel.createTypedArrayList(LocationCoordinates.CREATOR);
    }

    /**
     * Leaves every list null, so callers must assign them before use, as the adapter does for
     * locations and universitiesInCity.
     */
    public UniversitiesData() {
        locations = null;
        universitiesInCity = null;
        coordinates = null;
    }

    public static final Creator<UniversitiesData> CREATOR = new Creator<UniversitiesData>() {
        @Override
        public UniversitiesData createFromParcel(Parcel in) {
            return new UniversitiesData(in);
        }

        @Override
        public UniversitiesData[] newArray(int size) {
            return new UniversitiesData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(locations);
        parcel.writeTypedList(universitiesInCity);
        parcel.writeTypedList(coordinates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first index whose name equals the city, or 0 when there is none. With locations
     * ["A", "B", "C"], "B" gives 1 and "X" gives 0, the same as "A".
     */
    public int getLocationIndex(String city) {
        int locationIndex = 0;
        boolean found = false;
        for (int i = 0; i < locations.size(); i++) {
            if (!found)
                if (locations.get(i).equals(city)) {
                    locationIndex = i;
                    found = true;
                }
        }
        return locationIndex;
    }

    /**
     * Assumes coordinates is aligned with locations by index.
     */
    public Coordinate getCoordinate(int indexLocation) {
        return coordinates.get(indexLocation).coordinate;
    }
}
