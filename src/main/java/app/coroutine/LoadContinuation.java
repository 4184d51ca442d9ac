/*
 * Resumption frame for the suspending load call on SettingsInteractor, holding the owner, a saved
 * source reference, the last resumed result and a state label.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public final SettingsInteractor owner;

    public SettingsInteractor source;

    public Object result;

    public int label;

    public LoadContinuation(final SettingsInteractor owner, final Continuation result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Setting the sign bit follows the Kotlin convention for marking a resumed frame.
        label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
