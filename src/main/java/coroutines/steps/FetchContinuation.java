/*
 * Keeps ProfileRepository.fetch's progress across suspensions; each resume records the value in
 * result, sets label's top bit and re-enters fetch.
 */
package coroutines.steps;

import app.coroutines.context.d_2;
import d6.c_2;

public final class FetchContinuation extends c_2 {
    public final ProfileRepository owner;
    public int label;
    public Object result;
    public Object savedFirst;

    public FetchContinuation(ProfileRepository owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call gives fetch a null argument, so what it needs afterwards comes from the fields
        // of this object.
        return owner.fetch(null, this);
    }
}
