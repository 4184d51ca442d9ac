/*
 * Saved state for a suspended SessionManager.logout call, with one spilled local; resuming stores
 * the incoming value, sets the label's sign bit and re-enters logout with this object.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final SessionManager this$0;

    public ThirdContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.logout(this);
    }
}
