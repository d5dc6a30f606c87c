package strings;

/**
 * Parses the number fields of the edit screen; blank or non-numeric text gives null.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Long parseLong(String text) {
        try {
            // Spaces around the text are trimmed first, so " 12 " gives 12. Blank text throws and
            // gives null.
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
