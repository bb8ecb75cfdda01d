/*
 * Wraps one coordinate object from the JSON key "coordinate" so that it can be parcelled between
 * activities along with the city list.
 */
package com.company.univ_life_app.utils.university.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The map centre of one city, in the order of UniversitiesData.locations.
 */
public class LocationCoordinates implements Parcelable {
   @SerializedName("coordinate")
   public Coordinate coordinate;

   protected LocationCoordinates(Parcel in) {
      // Coordinate's own class loader is passed so the nested CREATOR is found. Coordinate writes
      // a flag byte before each value, so a null latitude or longitude survives the trip.
      coordinate = in.readParcelable(Coordinate.class.getClassLoader());
   }

   public static final Creator<LocationCoordinates> CREATOR = new Creator<LocationCoordinates>() {
      @Override
      public LocationCoordinates createFromParcel(Parcel in) {
         return new LocationCoordinates(in);
      }

      @Override
      public LocationCoordinates[] newArray(int size) {
         return new LocationCoordinates[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeParcelable(coordinate, i);
   }
}
