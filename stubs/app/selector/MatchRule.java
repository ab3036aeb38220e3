// Stand-in for a camera selection rule (at least / exactly a value) under a shortened name.
package app.selector;

public enum MatchRule {
    AT_LEAST, EXACT
}
