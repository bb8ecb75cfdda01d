/*
 * Holds the admission offers found under a university's "faculties" JSON key as two lists that
 * Gson fills from "standaloneAdmissions" and "groupedBySpecialtyAdmissions". It also carries them
 * between Android components as a Parcelable. The parcel constructor reads the lists back in the
 * same order writeToParcel writes them, standalone first, so the two methods must change together.
 */
package com.company.univ_life_app.utils.specialties;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Faculties implements Parcelable {
   @SerializedName("standaloneAdmissions")
   public ArrayList<StandaloneAdmission> admissions = null;

   @SerializedName("groupedBySpecialtyAdmissions")
   public ArrayList<GroupedBySpecialtyAdmissions> groupedBySpecialtyAdmissions = null;

   public Faculties() {
   }

   protected Faculties(Parcel in) {
      // A list that writeTypedList wrote as null comes back as null here, so both fields can still
      // be null after unparceling.
      admissions = in.createTypedArrayList(StandaloneAdmission.CREATOR);
      groupedBySpecialtyAdmissions = in.createTypedArrayList(GroupedBySpecialtyAdmissions.CREATOR);
   }

   public static final Creator<Faculties> CREATOR = new Creator<Faculties>() {
      @Override
      public Faculties createFromParcel(Parcel in) {
         return new Faculties(in);
      }

      @Override
      public Faculties[] newArray(int size) {
         return new Faculties[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeTypedList(admissions);
      parcel.writeTypedList(groupedBySpecialtyAdmissions);
   }
}
