/*
 * Forwards each value to the wrapped consumer when the code is 26 and drops it for any other code.
 */
package base;

import java.util.function.Consumer;

public record FunctionObserver(Consumer<Object> function, int code) implements Consumer<Object> {
    @Override
    public void accept(Object value) {
        switch (this.code) {
            case 26:
                this.function.accept(value);
        }
    }
}
