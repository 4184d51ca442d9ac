/*
 * Holds the suspended state of UserSessionRepository.submitChip (step label, last result, saved
 * chip and owner) so that the method can resume where it stopped.
 */
package coroutines.steps;

import app.coroutines.context.d_2;
import com.braleno.monte.entity.db.profile.Chip;
import d6.c_2;

public final class ChipContinuation extends c_2 {
    public final UserSessionRepository owner;
    public int label;
    public Object result;
    public Chip chip;
    public UserSessionRepository savedOwner;

    public ChipContinuation(UserSessionRepository owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, e.g. 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.submitChip(null, this);
    }
}
