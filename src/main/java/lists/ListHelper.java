package lists;

import java.util.Arrays;
import java.util.List;

/**
 * Views an array as a list.
 */
public final class ListHelper {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
