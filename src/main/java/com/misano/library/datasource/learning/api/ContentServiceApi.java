/*
 * Declares the Retrofit calls for the content service: adding, listing and deleting bookmarks and
 * interests, posting and listing ratings, and listing categories. Each method has the shape of a
 * Kotlin suspend function: it takes the Authorization header value and a Continuation, and it
 * returns Object, which is either the result or a suspension marker. Every response is a
 * NetworkResponse whose error type is Unit, so error bodies are not parsed. Calls whose success
 * type is Unit expect no response body.
 */
package com.misano.library.datasource.learning.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.misano.library.datasource.learning.models.ArticleBookmark;
import com.misano.library.datasource.learning.models.ArticleRating;
import com.haroldadmin.cnradapter.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContentServiceApi {
    
    /**
     * The ArticleBookmark body carries only the content id of the article being saved.
     */
    @POST("content-service/bookmarks")
    Object addBookmark(@Header("Authorization") String authHeader, @Body ArticleBookmark bookmark,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    @POST("content-service/interests")
    Object addInterest(@Header("Authorization") String authHeader, @Body AddInterestRequest request,
            Continuation<? super NetworkResponse<AddInterestResponse, Unit>> $completion);
    
    /**
     * Ratings are posted to the votes endpoint, with the ArticleRating giving both the content id
     * and the up or down type.
     */
    @POST("content-service/votes")
    Object addRating(@Header("Authorization") String authHeader, @Body ArticleRating rating,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    /**
     * contentId is placed into the URL path, so the bookmark to remove is named by the article's
     * id, not by a request body.
     */
    @DELETE("content-service/bookmarks/{contentId}")
    Object deleteBookmark(@Header("Authorization") String authHeader, @Path("contentId") String contentId,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    /**
     * interestId fills the path segment; the id is presumably one returned by addInterest or
     * getInterests.
     */
    @DELETE("content-service/interests/{interestId}")
    Object deleteInterest(@Header("Authorization") String authHeader, @Path("interestId") String interestId,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    @GET("content-service/bookmarks")
    Object getBookmarks(@Header("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetBookmarksResponse, Unit>> $completion);
    
    @GET("content-service/categories")
    Object getContentCategories(@Header("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetContentCategoriesResponse, Unit>> $completion);
    
    @GET("content-service/interests")
    Object getInterests(@Header("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetInterestsResponse, Unit>> $completion);
    
    @GET("content-service/votes")
    Object getRatings(@Header("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetRatingsResponse, Unit>> $completion);
}
