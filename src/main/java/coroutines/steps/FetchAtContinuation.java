/*
 * Carries ProfileRepository.fetchAt's state between suspensions; invokeSuspend stores the resumed
 * value, flags label's sign bit and calls fetchAt again.
 */
package coroutines.steps;

import app.coroutines.context.d_2;
import d6.c_2;

public final class FetchAtContinuation extends c_2 {
    public final ProfileRepository owner;
    public int label;
    public Object result;
    public Object savedFirst;

    public FetchAtContinuation(ProfileRepository owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call passes 0 and this object, so fetchAt continues from the label and savedFirst
        // kept here.
        return owner.fetchAt(0, this);
    }
}
