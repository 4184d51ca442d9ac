/*
 * A suspend lambda that applies a stored language choice to the splash view as a java.util.Locale.
 * The TitledLanguage is read from a shared Ref.ObjectRef when invokeSuspend runs, not when the
 * lambda is built, so whatever was written into the holder by then is what gets used. create
 * passes the same holder and presenter to each new instance.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.braleno.monte.presentation.presenter.splash.SplashPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import profile.TitledLanguage;

import kotlin.jvm.internal.Ref;

import views.SplashView;

import java.util.Locale;

public final class LoadLocaleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashPresenter presenter;
    /**
     * A shared mutable box whose element is cast to TitledLanguage; any other non-null type fails
     * with ClassCastException in invokeSuspend.
     */
    public final Ref.ObjectRef stateHolder;

    public LoadLocaleCoroutine(Ref.ObjectRef stateHolder, SplashPresenter splashPresenter, Continuation continuation) {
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
        return ((LoadLocaleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef holder = this.stateHolder;
        // An empty holder skips the locale change and yields null instead of Unit.
        if (((TitledLanguage) holder.element) != null) {
            SplashView viewState = this.presenter.getViewState();
            String language = ((TitledLanguage) holder.element).language;
            String country = ((TitledLanguage) holder.element).country;
            // A null country gives a language-only locale, e.g. language "fr" with country null
            // gives Locale("fr"), while "fr" and "CA" give Locale("fr", "CA").
            viewState.setLocale(country == null ? new Locale(language) : new Locale(language, country));
            return Unit.INSTANCE;
        }
        return null;
    }

}
