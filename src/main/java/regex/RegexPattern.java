package regex;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits text around a pattern.
 */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public final List<String> split(String text) {
        return Arrays.asList(this.pattern.split(text));
    }
}
