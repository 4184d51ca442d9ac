/*
 * Resume state for LimitPresenter.applyMaxSpeed. result holds the value the suspended call resumes
 * with, label the point to continue from, and each resume re-enters applyMaxSpeed with this same
 * object.
 */
package limit;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

public final class LimitStepOneContinuation extends d6.c_2 {

    public LimitPresenter savedPresenter;
    public final LimitPresenter presenter;
    public Object result;
    public int label;

    public LimitStepOneContinuation(LimitPresenter limitPresenter, b6.d_2 continuation) {
        super(continuation);
        this.presenter = limitPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return LimitPresenter.applyMaxSpeed(this.presenter, this);
    }
}
