package core;

import function.NoArgFunction;

// Builds its value on the first getValue(), once, whichever thread asks first
public final class LazyValue {
    private NoArgFunction initializer;
    private Object value;

    public LazyValue(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
