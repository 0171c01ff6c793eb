package regex;

public record RegexPattern(String pattern) {
    public final java.util.List<String> split(String text) {
        return java.util.Arrays.asList(text.split(this.pattern));
    }
}
