package utils;

/**
 * Which flag of a channel's settings row a change sets.
 */
public enum FavoriteType {
    FAVORITE,
    LOCK
}
