package app.dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the server's date texts (ISO date-time such as 2024-05-01T09:00:00+09:00, or a plain date
 * 2024-05-01 / 2024/05/01) in a display pattern.
 */
public final class DateFormats {

    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd", "yyyy/MM/dd"};

    private DateFormats() {
    }

    /** The date of dateText in pattern; a text that parses as none of the server forms comes back unchanged. */
    public static String format(String dateText, String pattern) {
        if (dateText == null) return null;
        for (String serverPattern : SERVER_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(serverPattern, Locale.US);
            parser.setLenient(false);
            try {
                Date date = parser.parse(dateText);
                if (date != null) return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return dateText;
    }

    /** date in the server's date-time form (yyyy-MM-dd'T'HH:mm:ssZ), as the date pickers store dates. */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }
}
