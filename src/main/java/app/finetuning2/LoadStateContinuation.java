package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state ProgressCollector.emit keeps between suspension points, plus an
 * elapsed count.
 */
public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public long elapsed;
    public Long timestamp;
    public ProgressCollector owner;
    public final ProgressCollector suspendFunction;

    public LoadStateContinuation(ProgressCollector suspendFunction, Continuation continuation) {
        super(continuation);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.labelBits |= Integer.MIN_VALUE;
        // Resumes by calling emit again with this object; the first argument is null.
        return suspendFunction.emit(null, this);
    }
}
