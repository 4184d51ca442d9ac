package app.splash;

import coroutines.CoroutineScope;

import core.UnitValue;

import com.braleno.monte.presentation.presenter.splash.SplashPresenter;

import suspend.SuspendLambda;

import app.coroutines.context.Continuation;

import app.functional.BinaryFunction;

import app.cache.ResultKt;

import profile.TitledLanguage;

import refs.ValueHolder;

import views.SplashView;

import java.util.Locale;

/**
 * Applies the stored language to the splash view.
 */
public final class LoadLocaleCoroutine extends SuspendLambda implements BinaryFunction {

    public final SplashPresenter presenter;
    public final ValueHolder stateHolder;

    public LoadLocaleCoroutine(ValueHolder stateHolder, SplashPresenter splashPresenter, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.presenter = splashPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLocaleCoroutine(stateHolder, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made through create and run at once, with Unit as the resume value.
        return ((LoadLocaleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        ValueHolder holder = this.stateHolder;
        // With no language stored, the view is left alone and null is returned instead of Unit.
        if (((TitledLanguage) holder.value) != null) {
            SplashView viewState = this.presenter.getViewState();
            String language = ((TitledLanguage) holder.value).language;
            String country = ((TitledLanguage) holder.value).country;
            // A null country gives a language-only Locale, e.g. new Locale("de") rather than new
            // Locale("de", "DE").
            viewState.setLocale(country == null ? new Locale(language) : new Locale(language, country));
            return UnitValue.INSTANCE;
        }
        return null;
    }

}
