/*
 * Fetches trending images and trending search terms for the device's country through the injected
 * DeltaEngine, caches each response body as a JSON string in the key-value store, and parses those
 * strings back into typed lists when asked. updateTrendingData writes the two cache keys, while
 * getTrendingImages and getTrendingSearches only read them, so the getters return empty lists
 * until something parseable has been stored. searchImages uses the same engine and body extraction
 * but returns its parsed result directly without caching. mDeltaEngine is filled by field
 * injection after construction, so injection must run before the update or search methods are
 * called.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.network.rest.request.WebImageSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import bolts.Continuation;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.GoogleImageSearch;
import unnamed.GoogleTrendingTerm;
import unnamed.MediaUtils;
import unnamed.JsonObject;
import timber.log.Timber;
import bolts.Task;
import unnamed.TwitterTrendingImage;

public class TrendingSearchManager {
    /**
     * Not set by the constructor; the members injector assigns it after construction, so it stays
     * null until then.
     */
    @Inject
    DeltaEngine mDeltaEngine;
    @Inject
    KeyValueStore mKVStore;

    private static final String KEY_TRENDING_DATA = "trending:data";
    /**
     * Holds the serialized body of the trending-images response, which loadTrendingImages parses
     * back.
     */
    public static final String KEY_TRENDING_IMAGES = "trending:images";
    public static final String KEY_TRENDING_SEARCHES = "trending:searches";

    /**
     * Shared immutable fallbacks returned when no cached data parses; callers cannot add to them.
     */
    private static final List<WebImageSearch.TrendingImageResult> emptyTrendingImages = Collections.emptyList();
    private static final List<WebImageSearch.TrendingSearchResult> emptyTrendingSearches = Collections.emptyList();

    @Inject
    public TrendingSearchManager(KeyValueStore keyValueStore) {
        mKVStore = keyValueStore;
        // Remove the obsolete KEY_TRENDING_DATA value
        if (mKVStore.containsKey(KEY_TRENDING_DATA)) {
            mKVStore.removeKey(KEY_TRENDING_DATA);
        }
    }

    public Task<Void> updateTrendingData() {
        try {
            // Lower-cased country code of the default locale, so a US locale gives "us" for both
            // requests.
            final String country = Locale.getDefault().getCountry().toLowerCase();

            final TwitterTrendingImage trendingImagesRequest = new TwitterTrendingImage(country);
            final GoogleTrendingTerm trendingSearchesRequest = new GoogleTrendingTerm(country);

            List<Task<?>> tasks = new ArrayList<>();
            // onSuccess runs only if the request succeeded, while continueWith runs in every case,
            // logs any fault and returns null, so this chained task always completes without error
            // and a failing request does not fault the combined task.
            tasks.add(mDeltaEngine.execute(trendingImagesRequest).onSuccess(new Continuation<JsonObject, Void>() {
                @Override
                public Void then(Task<JsonObject> task) throws Exception {
                    Timber.d("trendingImages server result = [%s]", task.getResult());

                    JsonObject result = extractResult(task.getResult());
                    // A response without a "body" object leaves the previously cached value in
                    // place rather than clearing it.
                    if (result != null) {
                        String trendingImagesString = MediaUtils.newGson().toJson(result);
                        Timber.d("trendingImagesString = [%s]", trendingImagesString);
                        // Stored as a JSON string so loadTrendingImages can later parse it into
                        // TrendingImageSearchResults.
                        mKVStore.putString(KEY_TRENDING_IMAGES, trendingImagesString);
                    }
                    return null;
                }
            }).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    if (task.isFaulted()) {
                        Timber.d(task.getError(), "trendingImages error:");
                    }
                    return null;
                }
            }));

            // Same chain as the images request; it is started right after it without waiting, and
            // neither chain depends on the other's outcome.
            tasks.add(mDeltaEngine.execute(trendingSearchesRequest).onSuccess(new Continuation<JsonObject, Void>() {
                @Override
                public Void then(Task<JsonObject> task) throws Exception {
                    Timber.d("trendingSearches server result = [%s]", task.getResult());

                    JsonObject result = extractResult(task.getResult());
                    if (result != null) {
                        String trendingSearchesString = MediaUtils.newGson().toJson(result);
                        Timber.d("then(): trendingSearchesString = [%s]", trendingSearchesString);
                        mKVStore.putString(KEY_TRENDING_SEARCHES, trendingSearchesString);
                    }
                    return null;
                }
            }).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    if (task.isFaulted()) {
                        Timber.d(task.getError(), "trendingSearches error:");
                    }
                    return null;
                }
            }));

            // Completes once both chains finish; because each chain swallows its own fault, the
            // returned task succeeds even when a request failed.
            return Task.whenAll(tasks);
        } catch (DeltaException deltaException) {
            return Task.forError(deltaException);
        }
    }

    /**
     * Returns the "body" member of a response, or null when the response itself is null.
     */
    private JsonObject extractResult(JsonObject json) {
        return (json != null) ? json.getObject("body") : null;
    }

    /**
     * Parses the string cached under the images key; a null result makes getTrendingImages fall
     * back to the empty list.
     */
    private WebImageSearch.TrendingImageSearchResults loadTrendingImages() {
        String trendingImagesString = mKVStore.getString(KEY_TRENDING_IMAGES);
        return MediaUtils.newGson().fromJson(trendingImagesString, WebImageSearch.TrendingImageSearchResults.class);
    }

    private WebImageSearch.TrendingSearchResults loadTrendingSearches() {
        String trendingSearchesString = mKVStore.getString(KEY_TRENDING_SEARCHES);
        return MediaUtils.newGson().fromJson(trendingSearchesString, WebImageSearch.TrendingSearchResults.class);
    }

    /**
     * Returns the cached items, or the shared empty list when nothing parsed.
     */
    public List<WebImageSearch.TrendingSearchResult> getTrendingSearches() {
        WebImageSearch.TrendingSearchResults trendingSearchResults = loadTrendingSearches();
        return (trendingSearchResults != null) ? trendingSearchResults.getItems() : emptyTrendingSearches;
    }

    public List<WebImageSearch.TrendingImageResult> getTrendingImages() {
        WebImageSearch.TrendingImageSearchResults trendingImagesResults = loadTrendingImages();
        return (trendingImagesResults != null) ? trendingImagesResults.getItems() : emptyTrendingImages;
    }

    /**
     * Runs a one-off image search for query, starting at offset and asking for count results, and
     * yields the parsed body, or null when the response has no body; a request fault propagates to
     * the returned task, and nothing is cached.
     */
    public Task<WebImageSearch.TrendingImageSearchResults> searchImages(String query, int offset, int count) {
        try {
            GoogleImageSearch imageSearchRequest = new GoogleImageSearch(query, offset, count);
            return mDeltaEngine.execute(imageSearchRequest).onSuccess(new Continuation<JsonObject, WebImageSearch.TrendingImageSearchResults>() {
                @Override
                public WebImageSearch.TrendingImageSearchResults then(Task<JsonObject> task) throws Exception {
                    Timber.d("trendingImages server result = [%s]", task.getResult());

                    JsonObject result = extractResult(task.getResult());
                    WebImageSearch.TrendingImageSearchResults imageSearchResults = null;
                    if (result != null) {
                        // Serializing the body and parsing it again converts the generic
                        // JsonObject into the typed result class.
                        String imageSearchString = MediaUtils.newGson().toJson(result);
                        imageSearchResults = MediaUtils.newGson().fromJson(imageSearchString, WebImageSearch.TrendingImageSearchResults.class);
                    }
                    return imageSearchResults;
                }
            });
        } catch (DeltaException deltaException) {
            return Task.forError(deltaException);
        }
    }
}
