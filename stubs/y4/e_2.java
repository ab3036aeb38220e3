// Stand-in for Kable's Logging.Level under its shortened name.
package y4;

public enum e_2 {
    Warnings, Events, Data
}
