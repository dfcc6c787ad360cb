/*
 * Declares storage operations for Movie values: bulk insert and clear, favorite lookups and
 * updates keyed by stream id, and name and category queries returned as Single lists.
 */
package app.dao;

import java.util.List;

import app.model.Movie;
import io.reactivex.Single;

/**
 * Storage for Movie rows. The implementation writes movie_table.
 */
public interface MovieDao {
    void insertAll(List<Movie> movies);

    void deleteAll();

    Single<List<Movie>> getFavoriteMovies();

    Single<List<Movie>> searchMoviesByName(String searchQuery);

    Single<List<Movie>> getMoviesByCategory(String categoryId);

    void setFavoriteStatus(int favoriteStatus, String streamId);

    Boolean isFavorite(String streamId);

    Single<List<Movie>> getNonFavoriteMoviesByCategory(String categoryId);
}
