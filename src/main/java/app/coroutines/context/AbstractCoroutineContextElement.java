/*
 * Base for coroutine context elements that carry a fixed key. Each element acts as a one-entry
 * context, so lookup, removal and combining fall back to the Element interface's default
 * behaviour.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineContextElement implements Element {
    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public Element get(Key key) {
        return Element.DefaultImpls.get(this, key);
    }

    /**
     * Applies the operation exactly once, to the initial value and this element, because a single
     * element is the whole context.
     */
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return Element.DefaultImpls.plus(this, context);
    }

    public final Key key;
}
