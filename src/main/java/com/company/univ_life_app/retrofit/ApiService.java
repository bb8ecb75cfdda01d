/*
 * Declares the one GET request that downloads the universities JSON file as UniversitiesData.
 */
package com.company.univ_life_app.retrofit;

import com.company.univ_life_app.utils.UniversitiesData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("sample-user/UniversitiesJson/master/unif.json")
    Call<UniversitiesData> getDataJson();
}
