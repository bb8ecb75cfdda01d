/*
 * Holds an exam subject title that Gson fills from "title". It is passed between activities as a
 * Parcelable that carries that one string.
 */
package com.company.univ_life_app.utils.specialties;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One exam subject of an admission, titled as in the settings' subject lists.
 */
public class Subjects implements Parcelable {
   @SerializedName("title")
   public String title;

   /**
    * Reads back the single string that writeToParcel writes, so the two must change together.
    */
   protected Subjects(Parcel in) {
      title = in.readString();
   }

   public static final Creator<Subjects> CREATOR = new Creator<Subjects>() {
      @Override
      public Subjects createFromParcel(Parcel in) {
         return new Subjects(in);
      }

      @Override
      public Subjects[] newArray(int size) {
         return new Subjects[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(title);
   }
}
