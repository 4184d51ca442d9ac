package app.coroutines.context;

import app.functional.BinaryFunction;

/**
 * A keyed set of elements. get returns null when the key is absent.
 */
public interface CoroutineContext {
    CoroutineContextElement get(CoroutineContextKey coroutineContextKey);

    Object fold(Object obj, BinaryFunction binaryFunction);

    CoroutineContext minusKey(CoroutineContextKey coroutineContextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
