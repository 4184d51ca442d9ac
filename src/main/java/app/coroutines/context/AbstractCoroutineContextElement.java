package app.coroutines.context;

import app.functional.BinaryFunction;

import viewutil.ViewBindings;

/**
 * Base for a single-element context. get, minusKey and plus delegate to ViewBindings helpers with
 * this element.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {
    public AbstractCoroutineContextElement(CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        return ViewBindings.getContextElement(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return ViewBindings.minusContextKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ViewBindings.plusContext(this, context);
    }

    public final CoroutineContextKey key;
}
