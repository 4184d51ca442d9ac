/*
 * Marker interface for coroutine context elements that adds only an integer constant named zero.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext.Element;

public interface ContinuationInterceptor extends Element {
    final static public int zero = 0;
}
