package app.dao;

import java.util.List;

import app.model.Movie;
import io.reactivex.Single;

/**
 * Method names refer to live streams, but every method here works on Movie.
 */
public interface MovieDao {
    void insertAll(List<Movie> movies);

    void deleteAll();

    Single<List<Movie>> getFavoriteLiveStreams();

    Single<List<Movie>> getLiveStreamsByCategory(String categoryId);

    Single<List<Movie>> getLiveStreamsByName(String s);

    void setFavoriteStatus(int id, String streamType);

    Boolean isLiveStreamLocked(String id);

    Single<List<Movie>> searchLiveStreams(String query);
}
