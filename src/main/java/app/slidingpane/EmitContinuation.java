package app.slidingpane;

import app.coroutines.internal.ContinuationBase;

import app.coroutines.context.Continuation;

public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final InfoEmitter emitter;

    public EmitContinuation(InfoEmitter infoEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = infoEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumed call, so emit re-enters with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
