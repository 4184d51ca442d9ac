package app.coroutine;

import app.coroutines.context.d_2;
import d6.c_2;

public final class LoadSettingsContinuation extends c_2 {

    public final SettingsInteractor owner;

    public Object result;

    public int label;

    public LoadSettingsContinuation(final SettingsInteractor owner, final d_2 result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.loadSettings(this);
    }
}
