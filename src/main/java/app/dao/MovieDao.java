package app.dao;

import java.util.List;

import app.model.Movie;

/**
 * Method names refer to live streams, but every method here works on Movie.
 */
public interface MovieDao {
    void insertAll(List<Movie> movies);

    void deleteAll();

    s8.f_2<List<Movie>> getFavoriteLiveStreams();

    s8.f_2<List<Movie>> getLiveStreamsByCategory(String categoryId);

    s8.f_2<List<Movie>> getLiveStreamsByName(String s);

    void setFavoriteStatus(int id, String streamType);

    Boolean isLiveStreamLocked(String id);

    s8.f_2<List<Movie>> searchLiveStreams(String query);
}
