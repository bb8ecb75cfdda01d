/*
 * Gathers a university's name, abbreviation, dormitory flag, links, contact groups and faculties
 * as deserialized by Gson. It parcels them as two strings, one flag byte and three nested
 * Parcelables. The constructor reads them in exactly the order writeToParcel writes them, so a new
 * field has to go at the same position in both.
 */
package com.company.univ_life_app.utils.university;

import android.os.Parcel;
import android.os.Parcelable;

import com.company.univ_life_app.utils.specialties.Faculties;
import com.company.univ_life_app.utils.university.contacts.Contacts;
import com.company.univ_life_app.utils.university.contacts.Links;
import com.google.gson.annotations.SerializedName;

public class UniversityStats implements Parcelable {
   @SerializedName("title")
   public String name;

   @SerializedName("abbreviation")
   public String abbreviation;

   @SerializedName("hasDormitory")
   public Boolean hasDormitory;

   @SerializedName("links")
   public Links links;

   @SerializedName("contactsGroups")
   public Contacts contacts;

   @SerializedName("faculties")
   public Faculties faculties;

   protected UniversityStats(Parcel in) {
      name = in.readString();
      abbreviation = in.readString();
      // The nullable Boolean is packed into one byte: 0 for null, 1 for true and 2 for false.
      // Reading maps 0 to null and any other byte to whether it equals 1, so 2 becomes false.
      byte tmpHasDormitory = in.readByte();
      hasDormitory = tmpHasDormitory == 0 ? null : tmpHasDormitory == 1;
      // Each nested object is read with its own class's loader to find its CREATOR, and a field
      // written as null reads back as null.
      links = in.readParcelable(Links.class.getClassLoader());
      contacts = in.readParcelable(Contacts.class.getClassLoader());
      // Faculties carries the whole admission tree, so all its nested lists are rebuilt here
      // through Faculties.CREATOR.
      faculties = in.readParcelable(Faculties.class.getClassLoader());
   }

   public static final Creator<UniversityStats> CREATOR = new Creator<UniversityStats>() {
      @Override
      public UniversityStats createFromParcel(Parcel in) {
         return new UniversityStats(in);
      }

      @Override
      public UniversityStats[] newArray(int size) {
         return new UniversityStats[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(name);
      parcel.writeString(abbreviation);
      parcel.writeByte((byte) (hasDormitory == null ? 0 : hasDormitory ? 1 : 2));
      parcel.writeParcelable(links, i);
      parcel.writeParcelable(contacts, i);
      parcel.writeParcelable(faculties, i);
   }
}
