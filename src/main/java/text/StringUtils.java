package text;

public final class StringUtils {
    // Appends a and b to sb and returns the whole text.
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String toText(Object value) {
        // A null value gives the text "null", not an empty string.
        return String.valueOf(value);
    }
}
