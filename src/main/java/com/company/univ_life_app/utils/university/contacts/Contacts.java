package com.company.univ_life_app.utils.university.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A university's contacts. The phone is the number without +7, which InfoUnivActivity adds when
 * dialling. The coordinate may be null, and the university then gets no pin on the map.
 */
public class Contacts implements Parcelable {
   @SerializedName("phones")
   public String phones;

   @SerializedName("addresses")
   public String addresses;

   @SerializedName("mails")
   public String mails;

   @SerializedName("coordinate")
   public Coordinate coordinate;

   protected Contacts(Parcel in) {
      phones = in.readString();
      addresses = in.readString();
      mails = in.readString();
      coordinate = in.readParcelable(Coordinate.class.getClassLoader());
   }

   public static final Creator<Contacts> CREATOR = new Creator<Contacts>() {
      @Override
      public Contacts createFromParcel(Parcel in) {
         return new Contacts(in);
      }

      @Override
      public Contacts[] newArray(int size) {
         return new Contacts[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      // Keep this order in step with the Parcel constructor.
      parcel.writeString(phones);
      parcel.writeString(addresses);
      parcel.writeString(mails);
      parcel.writeParcelable(coordinate, i);
   }
}
