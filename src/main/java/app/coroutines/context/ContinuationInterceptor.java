package app.coroutines.context;

/**
 * Found in a context by ContinuationInterceptorKey.KEY; ContextFolder regroups it when merging.
 */
public interface ContinuationInterceptor extends CoroutineContextElement {
    final static public int zero = 0;
}
