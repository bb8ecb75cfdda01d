/*
 * Wraps one group of StandaloneAdmission entries read from the "admissions" JSON key. It parcels
 * that single list with writeTypedList, so the parcel constructor can rebuild it through
 * StandaloneAdmission.CREATOR. Faculties keeps a list of these groups beside its standalone
 * admissions.
 */
package com.company.univ_life_app.utils.specialties;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupedBySpecialtyAdmissions implements Parcelable {
   @SerializedName("admissions")
   public ArrayList<StandaloneAdmission> admissions;

   protected GroupedBySpecialtyAdmissions(Parcel in) {
      // This is the only field, so the parcel holds nothing else, and a list written as null stays
      // null.
      admissions = in.createTypedArrayList(StandaloneAdmission.CREATOR);
   }

   public static final Creator<GroupedBySpecialtyAdmissions> CREATOR = new Creator<GroupedBySpecialtyAdmissions>() {
      @Override
      public GroupedBySpecialtyAdmissions createFromParcel(Parcel in) {
         return new GroupedBySpecialtyAdmissions(in);
      }

      @Override
      public GroupedBySpecialtyAdmissions[] newArray(int size) {
         return new GroupedBySpecialtyAdmissions[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeTypedList(admissions);
   }
}
