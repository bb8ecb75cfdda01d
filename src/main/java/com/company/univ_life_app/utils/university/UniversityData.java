/*
 * A top-level wrapper that Gson fills from the "universityStats" JSON key and that parcels that
 * one nested object. writeParcelable records the object's class name so readParcelable can find
 * its CREATOR through the given class loader, and a null field round-trips as null.
 */
package com.company.univ_life_app.utils.university;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UniversityData implements Parcelable {
   @SerializedName("universityStats")
   public UniversityStats universityStats;

   protected UniversityData(Parcel in) {
      universityStats = in.readParcelable(UniversityStats.class.getClassLoader());
   }

   public static final Creator<UniversityData> CREATOR = new Creator<UniversityData>() {
      @Override
      public UniversityData createFromParcel(Parcel in) {
         return new UniversityData(in);
      }

      @Override
      public UniversityData[] newArray(int size) {
         return new UniversityData[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeParcelable(universityStats, i);
   }
}
