/*
 * Resumption frame for loadSettings on SettingsInteractor, holding the owner, the last resumed
 * result and a state label.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {

    public final SettingsInteractor owner;

    public Object result;

    public int label;

    public LoadSettingsContinuation(final SettingsInteractor owner, final Continuation result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks a resumed frame, following the Kotlin continuation convention.
        label |= Integer.MIN_VALUE;
        return owner.loadSettings(this);
    }
}
