package model;

import com.google.gson.annotations.SerializedName;

/**
 * A movie as the panel describes it: name, plot and the container of its stream.
 */
public class VodInfo {

    private Info info;
    @SerializedName("movie_data")
    private MovieData movieData;

    public String getName() {
        return info.name;
    }

    public String getPlot() {
        return info.plot;
    }

    public String getContainerExtension() {
        return movieData.containerExtension;
    }

    private static class Info {
        private String name;
        private String plot;
    }

    private static class MovieData {
        @SerializedName("container_extension")
        private String containerExtension;
    }
}
