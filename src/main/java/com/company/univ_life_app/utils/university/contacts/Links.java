/*
 * Holds the university site address from the JSON key "url" and carries it through a Parcel as a
 * single string.
 */
package com.company.univ_life_app.utils.university.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The university's site.
 */
public class Links implements Parcelable {
   @SerializedName("url")
   public String url;

   /**
    * Reads the one string that writeToParcel writes, so adding a field means writing and reading
    * it in the same order.
    */
   protected Links(Parcel in) {
      url = in.readString();
   }

   public static final Creator<Links> CREATOR = new Creator<Links>() {
      @Override
      public Links createFromParcel(Parcel in) {
         return new Links(in);
      }

      @Override
      public Links[] newArray(int size) {
         return new Links[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(url);
   }
}
