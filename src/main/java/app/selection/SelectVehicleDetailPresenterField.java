/*
 * Moxy presenter field that serves two fragments, chosen by kind. bind stores the given presenter
 * in the fragment's presenter field, and providePresenter builds a new presenter whose
 * dependencies come from the global Koin container. Kind 0 pairs SelectVehicleDetailFragment with
 * SelectVehicleDetailPresenter, and any other kind pairs StartScreenFragment with
 * StartScreenPresenter. The kind must match the fragment type passed in, or the casts throw
 * ClassCastException.
 */
package app.selection;

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter;
import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter;
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment;
import com.braleno.monte.ui.fragment.initall.start_screen.StartScreenFragment;
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor;

import app.catalog.CatalogRepositories;
import app.coroutines.SessionManager;
import coroutines.steps.ProfileRepository;
import coroutines.steps.UserSessionRepository;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public final class SelectVehicleDetailPresenterField extends PresenterField {
    public final int kind;

    /**
     * tag, presenterId and presenterClass go straight to PresenterField; kind only selects the
     * branch in bind and providePresenter.
     */
    public SelectVehicleDetailPresenterField(String tag, String presenterId, Class presenterClass, int kind) {
        super(tag, presenterId, presenterClass);
        this.kind = kind;
    }

    @Override
    public final void bind(Object obj, MvpPresenter mvpPresenter) {
        switch (this.kind) {
            case 0:
                ((SelectVehicleDetailFragment) obj).presenter = (SelectVehicleDetailPresenter) mvpPresenter;
                return;
            default:
                ((StartScreenFragment) obj).presenter = (StartScreenPresenter) mvpPresenter;
                return;
        }
    }

    @Override
    public final MvpPresenter providePresenter(Object obj) {
        switch (this.kind) {
            case 0:
                SelectVehicleDetailFragment selectVehicleDetailFragment = (SelectVehicleDetailFragment) obj;
                // getClass throws NullPointerException for a null target; the fragment is not
                // otherwise used.
                selectVehicleDetailFragment.getClass();
                // Koin must be started before this runs, since GlobalContext.get throws otherwise.
                // The dependency is resolved by class, with no qualifier and no parameters.
                return new SelectVehicleDetailPresenter((CatalogRepositories) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(CatalogRepositories.class), null, null));
            default:
                ((StartScreenFragment) obj).getClass();
                Koin dependencies = GlobalContext.INSTANCE.get();
                return new StartScreenPresenter((SessionManager) dependencies.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null), (ProfileRepository) dependencies.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (UserSessionRepository) dependencies.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null), (MediaInteractor) dependencies.get(Reflection.getOrCreateKotlinClass(MediaInteractor.class), null, null));
        }
    }
}
