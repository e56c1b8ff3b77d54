/*
 * Holds the JSON shapes of web image search replies. Three result wrappers read a list under the
 * key result and expose it through getItems. getItems copies that list into a new one, dropping
 * null entries and entries missing the fields callers need. TrendingResult instead reads a nested
 * result object with searches and media lists.
 */
package co.draverix.messenger.network.rest.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebImageSearch {

    public static class TrendingSearchResults {

        @SerializedName("result")
        private List<TrendingSearchResult> items;

        public List<TrendingSearchResult> getItems() {
            List<TrendingSearchResult> temp = new ArrayList<TrendingSearchResult>();
            // items must be non-null here, or the loop throws. Example: [A with term and query,
            // null, B with term only] yields [A].
            for (TrendingSearchResult item : items) {
                if (item == null
                        || item.term == null || item.query == null) {
                    continue;
                }
                temp.add(item);
            }
            return temp;
        }
    }

    public static class TrendingSearchResult implements Serializable {

        /**
         * Lets Gson build an empty result and fill term and query from JSON.
         */
        public TrendingSearchResult() {
        }

        public TrendingSearchResult(String trendingQuery, String urlQuery) {
            term = trendingQuery;
            query = urlQuery;
        }

        private String term;

        private String query;

        public String getQuery() {
            return query;
        }

        public String getTerm() {
            return term;
        }
    }

    public static class TrendingResult implements Serializable {

        /**
         * Mirrors the inner result object; the private constructor keeps code outside
         * WebImageSearch from building one.
         */
        static class Result {
            private List<String> searches;
            private List<Object> media;

            private Result() {
            }
        }

        private Result result;

        /**
         * Both getters need result to be present; they return the lists as stored, so either may
         * be null.
         */
        public List<String> getSearches() {
            return result.searches;
        }

        public List<Object> getMedia() {
            return result.media;
        }
    }


    public static class TrendingImageSearchResults {

        @SerializedName("result")
        private List<TrendingImageResult> items;

        public List<TrendingImageResult> getItems() {
            List<TrendingImageResult> temp = new ArrayList<TrendingImageResult>();
            // Keeps only items that have both a thumbnail and a url; term may still be null.
            for (TrendingImageResult item : items) {
                if (item == null
                        || item.thumbnail == null || item.url == null) {
                    continue;
                }
                temp.add(item);
            }
            return temp;
        }

    }

    public static class TrendingImageResult implements Serializable {
        private String term;

        private String url;

        private String thumbnail;

        public String getTerm() {
            return term;
        }

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class ImageSearchResult {

        @SerializedName("result")
        private List<Item> items;

        public List<Item> getItems() {
            List<Item> temp = new ArrayList<Item>();
            // Items without a thumbnail or a link are dropped. Each call builds a fresh list, so
            // edits to it leave items unchanged.
            for (Item item : items) {
                if (item == null || item.thumbnail == null || item.link == null) {
                    continue;
                }
                temp.add(item);
            }
            return temp;
        }

        public static class Item {
            /**
             * The JSON key url fills link, so the code and the JSON use different names for it.
             */
            @SerializedName("url")
            private String link;
            private String thumbnail;
            private String mime;
            /**
             * size, width and height stay 0 when the reply leaves them out.
             */
            private int size;
            private int width;
            private int height;

            public Item(String link, String thumbnail) {
                this.link = link;
                this.thumbnail = thumbnail;
            }

            public String getLink() {
                return link;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getMime() {
                return mime;
            }

            public int getSize() {
                return size;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
