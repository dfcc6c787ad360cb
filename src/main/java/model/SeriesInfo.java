/*
 * Mirrors the panel's series info answer as Gson reads it: an info block plus the episodes grouped
 * into a map.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A series as the panel describes it: its info and its episodes by season number.
 */
public class SeriesInfo {

    private Info info;
    /**
     * Keys are season numbers as strings, for example "1", and each value lists that season's
     * episodes.
     */
    private Map<String, List<Episode>> episodes;

    public Info getInfo() {
        return info;
    }

    public Map<String, List<Episode>> getEpisodes() {
        return episodes;
    }

    public static class Info {
        private String name;
        private String plot;
        @SerializedName("youtube_trailer")
        private String trailerLink;

        public String getName() {
            return name;
        }

        public String getPlot() {
            return plot;
        }

        /**
         * Returns "" instead of null, so callers can test for a trailer without a null check.
         */
        public String getTrailerLink() {
            return trailerLink == null ? "" : trailerLink;
        }
    }
}
