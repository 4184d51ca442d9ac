package app.finetuning2;

import app.coroutines.context.d_2;
import F1.a_2;
import app.functional.c_2;
import app.view.calibration.SpeedView;
import C7.z_2;
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter;
import d6.i_2;
import k6.h_2;
import X5.n_2;

/**
 * Enables the speed view only for the two max modes; every other mode disables it.
 */
public final class PreviewModeCoroutine extends i_2 implements c_2 {
    public final FineTuningPreviewPresenter presenter;
    public final String mode;

    public PreviewModeCoroutine(FineTuningPreviewPresenter presenter, String mode, d_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        // The mode string is copied into each new instance.
        return new PreviewModeCoroutine(presenter, mode, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PreviewModeCoroutine) create((z_2) scope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.a0(result);
        SpeedView viewState = presenter.getViewState();
        boolean isMaxMode = true;
        // isMaxMode stays true only if mode passes the h_2.a check against the RACE_MAX or the
        // ECONOMY_MAX value; a null or other mode leaves it false.
        if (!h_2.a(mode, SelectModeType.RACE_MAX.getValue())) {
            if (!h_2.a(mode, SelectModeType.ECONOMY_MAX.getValue())) {
                isMaxMode = false;
            }
        }
        viewState.setEnabled(isMaxMode);
        return n_2.a;
    }
}
