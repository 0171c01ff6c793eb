package base;

import java.util.function.Consumer;

/**
 * Observer that hands each value of a live value to a function (26).
 */
public final class FunctionObserver implements Consumer<Object> {
    public final Consumer<Object> function;
    public final int code;

    public FunctionObserver(Consumer<Object> function, int code) {
        this.function = function;
        this.code = code;
    }

    @Override
    public final void accept(Object value) {
        switch (this.code) {
            case 26:
                this.function.accept(value);
        }
    }
}
