package call.center.shared.utils;

import androidx.annotation.NonNull;

import java.util.Locale;

public class StringUtils {

    /**
     * First letters of the first two words, upper-cased: "john smith" gives "JS", "Anna" gives
     * "A". Blank input gives "".
     */
    public static String getInitials(@NonNull String name) {
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            initials.appendCodePoint(word.codePointAt(0));
            if (initials.codePointCount(0, initials.length()) == 2) {
                break;
            }
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }
}
