package app.coroutines.context;

import java.io.Serializable;

import app.functional.BinaryFunction;

import runtime.ParameterChecks;

/**
 * Shared empty context: plus returns its argument, minusKey returns itself, and fold returns
 * initial unchanged.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * Other code compares against EMPTY by identity, so no second instance should be created.
     */
    public static final EmptyCoroutineContext EMPTY = new EmptyCoroutineContext();

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        ParameterChecks.checkParameter("key", key);
        return null;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        ParameterChecks.checkParameter("key", key);
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        ParameterChecks.checkParameter("context", context);
        return context;
    }
}
