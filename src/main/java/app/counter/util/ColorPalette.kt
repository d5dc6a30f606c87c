package app.counter.util

/**
 * Colours new counters take in turn and the edit screen offers, as #RRGGBB strings.
 */
object ColorPalette {
    /**
     * There are eight entries, each a # and six hex digits, and new counters take them in this
     * order.
     */
    val colors: List<String> = listOf(
        "#EF5350", "#EF6C00", "#827717", "#388E3C", "#00838F", "#1E88E5", "#7E57C2", "#EC407A"
    )
}
