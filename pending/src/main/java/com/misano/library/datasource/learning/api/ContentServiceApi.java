package com.misano.library.datasource.learning.api;

import Vd.a_2;
import Vd.b_2;
import Vd.f_2;
import Vd.i_2;
import Vd.o_2;
import Vd.s_2;

import com.misano.library.datasource.learning.models.ArticleBookmark;
import com.misano.library.datasource.learning.models.ArticleRating;
import com.haroldadmin.cnradapter.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every call takes the complete Authorization header value and suspends via Continuation. Error
 * bodies are typed Unit, so failures carry no parsed payload.
 */
public interface ContentServiceApi {
    
    /**
     * Success carries no body, because the success type is Unit.
     */
    @o_2("content-service/bookmarks")
    Object addBookmark(@i_2("Authorization") String authHeader, @a_2 ArticleBookmark bookmark,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    @o_2("content-service/interests")
    Object addInterest(@i_2("Authorization") String authHeader, @a_2 AddInterestRequest request,
            Continuation<? super NetworkResponse<AddInterestResponse, Unit>> $completion);
    
    /**
     * ArticleRating defines UP and DOWN as the type values.
     */
    @o_2("content-service/votes")
    Object addRating(@i_2("Authorization") String authHeader, @a_2 ArticleRating rating,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    /**
     * The path key is named like ArticleBookmark's field, contentId, not articleId.
     */
    @b_2("content-service/bookmarks/{contentId}")
    Object deleteBookmark(@i_2("Authorization") String authHeader, @s_2("contentId") String contentId,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    @b_2("content-service/interests/{interestId}")
    Object deleteInterest(@i_2("Authorization") String authHeader, @s_2("interestId") String interestId,
            Continuation<? super NetworkResponse<Unit, Unit>> $completion);
    
    @f_2("content-service/bookmarks")
    Object getBookmarks(@i_2("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetBookmarksResponse, Unit>> $completion);
    
    @f_2("content-service/categories")
    Object getContentCategories(@i_2("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetContentCategoriesResponse, Unit>> $completion);
    
    @f_2("content-service/interests")
    Object getInterests(@i_2("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetInterestsResponse, Unit>> $completion);
    
    @f_2("content-service/votes")
    Object getRatings(@i_2("Authorization") String authHeader,
            Continuation<? super NetworkResponse<GetRatingsResponse, Unit>> $completion);
}
