/*
 * Holds the state of a suspended emit call on a flow collector. When resumed, invokeSuspend stores
 * the result, sets the high bit of label and re-enters emit with itself as the continuation.
 */
package app.slidingpane;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector emitter;

    public EmitContinuation(FlowCollector infoEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = infoEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
