// Stand-in for an unidentified record repository's order of records by insert time.
package app.config;

public enum Sort {
    ASCENDING,
    DESCENDING
}