package com.company.univ_life_app.utils.university.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A point on the map. Both values are nullable Doubles, stored with a flag byte like the Integers
 * of StandaloneAdmission.
 */
public class Coordinate implements Parcelable {
   @SerializedName("latitude")
   public Double latitude;

   @SerializedName("longitude")
   public Double longitude;

   protected Coordinate(Parcel in) {
      latitude = in.readByte() == 0 ? null : in.readDouble();
      longitude = in.readByte() == 0 ? null : in.readDouble();
   }

   public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
      @Override
      public Coordinate createFromParcel(Parcel in) {
         return new Coordinate(in);
      }

      @Override
      public Coordinate[] newArray(int size) {
         return new Coordinate[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      // Keep this order in step with the Parcel constructor: latitude, then longitude.
      writeNullable(parcel, latitude);
      writeNullable(parcel, longitude);
   }

   private static void writeNullable(Parcel parcel, Double value) {
      if (value == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeDouble(value);
      }
   }
}
