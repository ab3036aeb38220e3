// Stand-in for an unidentified record repository's insert rule: REPLACE overwrites a record with the same id, IGNORE keeps the old one.
package app.config;

public enum Filter {
    REPLACE,
    IGNORE
}