/*
 * Masks what follows an auth command in chat text, spots the server's login prompt and checks
 * password shape, all as stateless static helpers. The password screen uses validPassword before
 * it sends anything. The mod's chat formatter and chat listener call redact and shouldPrompt.
 */
package pl.galbelor.minecraft;

import java.util.Locale;
import java.util.Set;

public final class SayaAuthRules {
    private static final Set<String> AUTH_COMMANDS = Set.of(
            "login", "l", "register", "reg", "online", "changepassword",
            "changepass", "setpassword", "password", "unregister"
    );

    private SayaAuthRules() {}

    /**
     * displayed is the visible slice of text, starting at character offset x, so masking uses
     * full-text positions. For "/login abc" with x=3 and displayed "gin abc", secretStart is 7,
     * which gives "gin •••".
     */
    public static String redact(String text, String displayed, int x) {
        if (text == null || displayed == null || displayed.isEmpty()) return displayed;
        int leading = text.length() - text.stripLeading().length();
        String normalized = text.stripLeading();
        if (!normalized.startsWith("/")) return displayed;
        int separator = normalized.indexOf(' ');
        // A command with no argument has nothing to hide.
        if (separator < 0) return displayed;
        String command = normalized.substring(1, separator).toLowerCase(Locale.ROOT);
        if (!AUTH_COMMANDS.contains(command)) return displayed;
        int secretStart = leading + separator + 1;
        char[] replacement = displayed.toCharArray();
        for (int i = 0; i < replacement.length; i++) {
            // Whitespace stays visible so word gaps still show.
            if (x + i >= secretStart && !Character.isWhitespace(replacement[i])) {
                replacement[i] = '•';
            }
        }
        return new String(replacement);
    }

    public static boolean shouldPrompt(String message, boolean system, boolean overlay) {
        // Only system chat counts, not overlay text, and both phrases must appear in any letter
        // case.
        if (message == null || !system || overlay) return false;
        String normalized = message.toLowerCase(Locale.ROOT);
        return normalized.contains("use /login") && normalized.contains("authenticate");
    }

    /**
     * Null fails, as does any whitespace, not just spaces.
     */
    public static boolean validPassword(String value) {
        return value != null
                && value.length() >= 4
                && value.length() <= 32
                && value.chars().noneMatch(Character::isWhitespace);
    }
}
