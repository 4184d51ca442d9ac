/*
 * Saved state for a suspended SessionManager.login call: two spilled locals, the pending Result
 * and a label. Resuming stores the incoming value and re-enters login with this object.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.peldenia.rschip_network.entity.network.base.Result;

public final class FirstContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Result result;
    public Object rawResult;
    public int label;
    public final SessionManager this$0;

    public FirstContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Setting the sign bit marks this object as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, null, this);
    }
}
