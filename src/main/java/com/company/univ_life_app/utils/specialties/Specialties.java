/*
 * Holds a specialty title that Gson reads from the JSON key "title". It is passed between
 * activities as a Parcelable of one string.
 */
package com.company.univ_life_app.utils.specialties;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One specialty of an admission; the first one names the admission in the lists.
 */
public class Specialties implements Parcelable {
   @SerializedName("title")
   public String title;

   protected Specialties(Parcel in) {
      title = in.readString();
   }

   public static final Creator<Specialties> CREATOR = new Creator<Specialties>() {
      @Override
      public Specialties createFromParcel(Parcel in) {
         return new Specialties(in);
      }

      @Override
      public Specialties[] newArray(int size) {
         return new Specialties[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      // The title is the only value written, matching the single read in the Parcel constructor,
      // so any new field needs both sides in the same order.
      parcel.writeString(title);
   }
}
