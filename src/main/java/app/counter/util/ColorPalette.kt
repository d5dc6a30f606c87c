package app.counter.util

/**
 * Colours new counters take in turn and the edit screen offers, as #RRGGBB strings.
 */
object ColorPalette {
    val colors: List<String> = listOf(
        "#EF5350", "#FFA726", "#FFEE58", "#66BB6A", "#26C6DA", "#42A5F5", "#7E57C2", "#EC407A"
    )
}
