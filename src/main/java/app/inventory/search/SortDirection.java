package app.inventory.search;

/**
 * Sort order of a stock search; the name is the SQL keyword.
 */
public enum SortDirection {
    ASC,
    DESC
}
