/*
 * Describes one admission offer: its specialties and exam subjects, minimum point sums, budget and
 * paid places, tuition, creative competitions and study form, all filled by Gson, plus a
 * university title and city. writeToParcel and the parcel constructor share one binary layout, so
 * every field must be written and read in the same order and encoding. Each nullable Integer takes
 * a presence byte, followed by an int only when a value is present.
 */
package com.company.univ_life_app.utils.specialties;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StandaloneAdmission implements Parcelable {
   @SerializedName("specialties")
   public ArrayList<Specialties> specialties = null;

   @SerializedName("subjects")
   public ArrayList<Subjects> subjects = null;

   @SerializedName("budgetMinPointsSum")
   public Integer budgetMinPointsSum; // Проходной для получения бюджета

   @SerializedName("paidMinPointsSum")
   public Integer paidMinPointsSum; // Минимальный проходной для поступления на контракт

   @SerializedName("individualAchievementsPointsSum")
   public Integer individualAchievementsPointsSum;

   @SerializedName("budgetPlaces")
   public Integer budgetPlaces; // Мест

   @SerializedName("paidPlaces")
   public Integer paidPlaces; // Мест — Контракт

   @SerializedName("tuition")
   public Integer price; // Стоимость Контракт

   @SerializedName("creativeCompetitions")
   public ArrayList<String> creativeCompetitions = null;

   @SerializedName("educationType")
   public String educationType; // форма обучения

   public String titleUniv; // Название Универа куда поступает
   public String city; // Город

   protected StandaloneAdmission(Parcel in) {
      // Subjects are read before specialties to mirror writeToParcel, even though the fields are
      // declared the other way round. Swapping one side alone would hand subject data to
      // Specialties.CREATOR.
      subjects = in.createTypedArrayList(Subjects.CREATOR);
      specialties = in.createTypedArrayList(Specialties.CREATOR);
      // A zero flag means the writer skipped the int, so readInt must not run. For example,
      // budgetMinPointsSum 250 arrives as flag 1 and then the int 250, while null arrives as flag
      // 0 alone.
      if (in.readByte() == 0) {
         budgetMinPointsSum = null;
      } else {
         budgetMinPointsSum = in.readInt();
      }
      if (in.readByte() == 0) {
         paidMinPointsSum = null;
      } else {
         paidMinPointsSum = in.readInt();
      }
      if (in.readByte() == 0) {
         individualAchievementsPointsSum = null;
      } else {
         individualAchievementsPointsSum = in.readInt();
      }
      if (in.readByte() == 0) {
         budgetPlaces = null;
      } else {
         budgetPlaces = in.readInt();
      }
      if (in.readByte() == 0) {
         paidPlaces = null;
      } else {
         paidPlaces = in.readInt();
      }
      if (in.readByte() == 0) {
         price = null;
      } else {
         price = in.readInt();
      }
      // The strings follow the six flagged ints, and a list or string written as null is read back
      // as null.
      creativeCompetitions = in.createStringArrayList();
      educationType = in.readString();
      titleUniv = in.readString();
      city = in.readString();
   }

   public static final Creator<StandaloneAdmission> CREATOR = new Creator<StandaloneAdmission>() {
      @Override
      public StandaloneAdmission createFromParcel(Parcel in) {
         return new StandaloneAdmission(in);
      }

      @Override
      public StandaloneAdmission[] newArray(int size) {
         return new StandaloneAdmission[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeTypedList(subjects);
      parcel.writeTypedList(specialties);
      // Writes 0 for null, or 1 followed by the value, which the constructor checks before it
      // calls readInt. The same pattern repeats for each Integer field.
      if (budgetMinPointsSum == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeInt(budgetMinPointsSum);
      }
      if (paidMinPointsSum == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeInt(paidMinPointsSum);
      }
      if (individualAchievementsPointsSum == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeInt(individualAchievementsPointsSum);
      }
      if (budgetPlaces == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeInt(budgetPlaces);
      }
      if (paidPlaces == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeInt(paidPlaces);
      }
      if (price == null) {
         parcel.writeByte((byte) 0);
      } else {
         parcel.writeByte((byte) 1);
         parcel.writeInt(price);
      }
      parcel.writeStringList(creativeCompetitions);
      parcel.writeString(educationType);
      parcel.writeString(titleUniv);
      parcel.writeString(city);
   }
}
