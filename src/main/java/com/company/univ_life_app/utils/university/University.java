/*
 * Wraps a university's data object, which Gson fills from the JSON key "data". It is passed
 * between activities as a Parcelable that nests that object.
 */
package com.company.univ_life_app.utils.university;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One university of a city, holding only its data object.
 */
public class University implements Parcelable {
   @SerializedName("data")
   public UniversityData data;

   protected University(Parcel in) {
      // The UniversityData class loader lets the parcel find that class's CREATOR, and this read
      // must mirror the writeParcelable call below.
      data = in.readParcelable(UniversityData.class.getClassLoader());
   }

   public static final Creator<University> CREATOR = new Creator<University>() {
      @Override
      public University createFromParcel(Parcel in) {
         return new University(in);
      }

      @Override
      public University[] newArray(int size) {
         return new University[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeParcelable(data, i);
   }
}
