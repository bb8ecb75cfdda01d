/*
 * Downloads the universities JSON each time start() is called and caches it in SharedPreferences
 * as a JSON string under DATA_KEY. start() builds a Retrofit client with a Gson converter, creates
 * the ApiService and enqueues the call with this object as the callback. The result therefore
 * arrives asynchronously in onResponse or onFailure. A successful body is serialized back to JSON
 * and stored with apply(). Error bodies and exceptions are only printed.
 */
package com.company.univ_life_app.retrofit;

import android.content.SharedPreferences;

import com.company.univ_life_app.utils.UniversitiesData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Controller implements Callback<UniversitiesData> {

    SharedPreferences sharedPreferences;
    final static String DATA_KEY = "data_universities";

    /**
     * Retrofit requires a base URL ending in "/", and the relative path in ApiService is appended
     * to it. The system property univ.baseUrl, read at each start(), points the download elsewhere.
     */
    final static String BASE_URL = "https://raw.githubusercontent.com/";

    public Controller(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void start(){
        Gson gson = new GsonBuilder()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("univ.baseUrl", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<UniversitiesData> call = apiService.getDataJson();
        // enqueue returns at once and the callback runs later, so nothing is cached until a
        // response arrives.
        call.enqueue(this);
    }

    private void setData(UniversitiesData data, SharedPreferences sharedPreferences) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DATA_KEY, gson.toJson(data));
        editor.apply();
    }

    @Override
    public void onResponse(Call<UniversitiesData> call, Response<UniversitiesData> response) {
        if (response.isSuccessful()) {
            UniversitiesData data = response.body();
            // A successful response can still have no body; nothing is written then, and any
            // earlier cached string stays.
            if (data != null) {
                setData(data, sharedPreferences);
            }
        } else {
            System.out.println(response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<UniversitiesData> call, Throwable t) {
        t.printStackTrace();
    }
}
