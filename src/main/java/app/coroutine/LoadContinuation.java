package app.coroutine;

import app.coroutines.context.d_2;
import d6.c_2;

public final class LoadContinuation extends c_2 {

    public final SettingsInteractor owner;

    public SettingsInteractor source;

    public Object result;

    public int label;

    public LoadContinuation(final SettingsInteractor owner, final d_2 result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Sets the sign bit so load() treats this call as a resumption of this frame.
        label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
