/*
 * Resumption frame for saveSettings on SettingsInteractor, keeping a source reference and the
 * ProfileSettings item across suspension besides the result and label.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import profile.ProfileSettings;

public final class SaveSettingsContinuation extends ContinuationImpl {

    public final SettingsInteractor owner;

    public SettingsInteractor source;

    public ProfileSettings item;

    public Object result;

    public int label;

    public SaveSettingsContinuation(final SettingsInteractor owner, final Continuation result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // The first argument is null, so the resumed call must read its item from this frame
        // rather than from the parameter.
        return owner.saveSettings(null, this);
    }
}
