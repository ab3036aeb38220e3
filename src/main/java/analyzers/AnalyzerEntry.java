package analyzers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The analyzers the devices plugin knows, by the name they advertise: a found device is an analyzer
 * when its name equals one of these (case aside), and the constant's name is the type Dart gets.
 * The names are the ones the plugin's own code shows (the urine analyzers' "BC01" family, the
 * uroflowmeter "Flow"); a model with another advertised name needs its own constant here.
 */
public enum AnalyzerEntry {
    URINE_ANALYZER("BC01"),
    UROFLOWMETER("Flow");

    private final String name;

    AnalyzerEntry(String name) {
        this.name = name;
    }

    /** The advertised name of this analyzer. */
    public String getName() {
        return name;
    }

    /** Every known analyzer, in declaration order. */
    public static EnumEntries<AnalyzerEntry> registry() {
        return EnumEntriesKt.enumEntries(values());
    }

    /** The analyzer advertising [name] (case aside), or null. */
    public static AnalyzerEntry forName(String name) {
        if (name == null) {
            return null;
        }
        for (AnalyzerEntry entry : values()) {
            if (entry.name.equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }
}
