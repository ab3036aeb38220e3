package parser

import app.analysis.StripData
import app.analysis.UrineStripAnalysis

/**
 * The pads of one `ff12` record as the analyzer packs them, one nibble each, with the record's time.
 * [build] turns each nibble into its strip reading (the nibble and its text, from [StripTables]).
 */
data class ParsedFields(
    val timestamp: Long,
    val uro: Byte,
    val bld: Byte,
    val bil: Byte,
    val ket: Byte,
    val glu: Byte,
    val pro: Byte,
    val ph: Byte,
    val nit: Byte,
    val leu: Byte,
    val sg: Byte,
    val vc: Byte,
) {
    /**
     * The record as an analysis. The `ff12` record carries no number, user or item: the id is the
     * record's time in whole seconds (unique per record), the user is empty and the item 0.
     */
    fun build(): UrineStripAnalysis = UrineStripAnalysis(
        (timestamp / 1000L).toInt(),
        timestamp,
        "",
        0,
        StripTables.urobilinogen(uro),
        StripTables.blood(bld),
        StripTables.bilirubin(bil),
        StripTables.ketones(ket),
        StripTables.glucose(glu),
        StripTables.protein(pro),
        StripTables.ph(ph),
        StripTables.nitrite(nit),
        StripTables.leukocytes(leu),
        StripTables.specificGravity(sg),
        StripTables.vitaminC(vc),
    )
}

/**
 * Text of each pad's level, indexed by the level the analyzer reports (0 = lowest). A level outside
 * a pad's table is kept with the text "?".
 */
object StripTables {
    @JvmField val UROBILINOGEN = listOf("Norm", "1+", "2+", "3+", "4+")
    @JvmField val BLOOD = listOf("-", "+-", "1+", "2+", "3+")
    @JvmField val BILIRUBIN = listOf("-", "1+", "2+", "3+")
    @JvmField val KETONES = listOf("-", "+-", "1+", "2+", "3+")
    @JvmField val GLUCOSE = listOf("-", "+-", "1+", "2+", "3+", "4+")
    @JvmField val PROTEIN = listOf("-", "+-", "1+", "2+", "3+", "4+")
    @JvmField val PH = listOf("5.0", "6.0", "6.5", "7.0", "7.5", "8.0", "8.5")
    @JvmField val NITRITE = listOf("-", "+")
    @JvmField val LEUKOCYTES = listOf("-", "+-", "1+", "2+", "3+")
    @JvmField val SPECIFIC_GRAVITY = listOf("1.000", "1.005", "1.010", "1.015", "1.020", "1.025", "1.030")
    @JvmField val VITAMIN_C = listOf("-", "+-", "1+", "2+", "3+")

    @JvmStatic fun urobilinogen(level: Byte) = reading(UROBILINOGEN, level)
    @JvmStatic fun blood(level: Byte) = reading(BLOOD, level)
    @JvmStatic fun bilirubin(level: Byte) = reading(BILIRUBIN, level)
    @JvmStatic fun ketones(level: Byte) = reading(KETONES, level)
    @JvmStatic fun glucose(level: Byte) = reading(GLUCOSE, level)
    @JvmStatic fun protein(level: Byte) = reading(PROTEIN, level)
    @JvmStatic fun ph(level: Byte) = reading(PH, level)
    @JvmStatic fun nitrite(level: Byte) = reading(NITRITE, level)
    @JvmStatic fun leukocytes(level: Byte) = reading(LEUKOCYTES, level)
    @JvmStatic fun specificGravity(level: Byte) = reading(SPECIFIC_GRAVITY, level)
    @JvmStatic fun vitaminC(level: Byte) = reading(VITAMIN_C, level)

    @JvmStatic
    fun reading(table: List<String>, level: Byte): StripData =
        StripData(level, table.getOrNull(level.toInt()) ?: "?")
}
