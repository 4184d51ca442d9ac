/*
 * Contract for a coroutine context: look up an element by key, fold over the elements, remove an
 * element by key, and combine with another context.
 */
package app.coroutines.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key coroutineContextKey);

    Object fold(Object obj, Function2 binaryFunction);

    CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key coroutineContextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
