/*
 * Resumption frame for removeValue on SettingsInteractor, keeping a source reference and a key
 * across suspension besides the result and label.
 */
package app.coroutine;

import app.coroutines.context.d_2;
import d6.c_2;

public final class RemoveValueContinuation extends c_2 {

    public final SettingsInteractor owner;

    public SettingsInteractor source;

    public String key;

    public Object result;

    public int label;

    public RemoveValueContinuation(final SettingsInteractor owner, final d_2 result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // The first argument is null, so the resumed call can only use this frame's fields.
        return owner.removeValue(null, this);
    }
}
