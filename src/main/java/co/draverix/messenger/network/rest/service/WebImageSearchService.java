/*
 * Declares asynchronous Retrofit GETs for trending content and image search, with results
 * converted into WebImageSearch result types.
 */
package co.draverix.messenger.network.rest.service;

import co.draverix.messenger.network.rest.request.WebImageSearch;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface WebImageSearchService {
    @GET("/v1/search/web/trending")
    void getTrendingData(
            Callback<WebImageSearch.TrendingResult> callback
    );

    @GET("/v1/trending/google/term")
    void getTrendingSearches(
            Callback<WebImageSearch.TrendingSearchResults> callback
    );

    /**
     * start and count page the results. For example, searchImages(20, 10, "cats") requests
     * /v1/search/google/image?start=20&count=10&query=cats.
     */
    @GET("/v1/search/google/image")
    void searchImages(
            @Query("start") int start,
            @Query("count") int count,
            @Query("query") String query,
            Callback<WebImageSearch.TrendingImageSearchResults> callback
    );

    /**
     * Takes no parameters and returns the same result type as searchImages.
     */
    @GET("/v1/trending/twitter/image")
    void getTrendingImages(
            Callback<WebImageSearch.TrendingImageSearchResults> callback
    );
}
