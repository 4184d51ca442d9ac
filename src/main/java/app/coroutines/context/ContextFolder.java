/*
 * Two fold operations over coroutine context elements, chosen by the mode field. Mode 0 joins the
 * text of each element into a comma-separated string. Any other mode merges an element into an
 * accumulated context and keeps the continuation interceptor outermost.
 */
package app.coroutines.context;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFolder extends Lambda implements Function2 {
    /**
     * Shared instances. The first constructor argument is the arity 2 passed to Lambda, and the
     * second picks the mode.
     */
    public static final ContextFolder JOINER = new ContextFolder(2, 0);
    public static final ContextFolder MERGER = new ContextFolder(2, 1);
    public final int mode;

    public ContextFolder(int i, int mode2) {
        super(i);
        this.mode = mode2;
    }

    @Override
    public final Object invoke(Object acc, Object val) {
        switch (this.mode) {
            case 0:
                String acc2 = (String) acc;
                CoroutineContext.Element element = (CoroutineContext.Element) val;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator means this is the first element, so no separator is added.
                // Folding A and then B from "" gives "A" and then "A, B".
                if (acc2.length() == 0) {
                    return element.toString();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(acc2);
                sb.append(", ");
                sb.append(element);
                return sb.toString();
            default:
                CoroutineContext acc3 = (CoroutineContext) acc;
                CoroutineContext.Element element2 = (CoroutineContext.Element) val;
                Intrinsics.checkNotNullParameter(acc3, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Any accumulated element with the same key is dropped first, so the new element
                // replaces it. If that leaves nothing, the element alone is the result; emptiness
                // is tested by reference against EMPTY.
                CoroutineContext left = acc3.minusKey(element2.getKey());
                if (left == EmptyCoroutineContext.EMPTY) {
                    return element2;
                }
                ContinuationInterceptor.Key continuationInterceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) left.get(continuationInterceptorKey);
                if (interceptor == null) {
                    return new CombinedContext(element2, left);
                }
                // The interceptor is pulled out and wrapped around everything else. For example,
                // accumulating Job and an interceptor and then adding Name gives
                // Combined(interceptor, Combined(Name, Job)).
                CoroutineContext removed = left.minusKey(continuationInterceptorKey);
                if (removed == EmptyCoroutineContext.EMPTY) {
                    return new CombinedContext(interceptor, element2);
                }
                return new CombinedContext(interceptor, new CombinedContext(element2, removed));
        }
    }
}
