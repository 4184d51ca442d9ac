/*
 * Resumption frame for saveLanguage on SettingsInteractor, keeping a source reference and the
 * TitledLanguage item across suspension besides the result and label.
 */
package app.coroutine;

import app.coroutines.context.d_2;
import d6.c_2;
import profile.TitledLanguage;

public final class SaveLanguageContinuation extends c_2 {

    public final SettingsInteractor owner;

    public SettingsInteractor source;

    public TitledLanguage item;

    public Object result;

    public int label;

    public SaveLanguageContinuation(final SettingsInteractor owner, final d_2 result) {
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // The first argument is null, so the resumed call can only use this frame's fields.
        return owner.saveLanguage(null, this);
    }
}
