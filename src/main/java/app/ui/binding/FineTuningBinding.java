/*
 * Holds the fine tuning preview's views: the start button, the info list, the read-more pair and
 * the container that an animation collapses. The constructor copies nine arguments and then
 * derives one more field from them, so the class has ten fields but nine parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_fine_tuning_preview; the root is also clMain.
 */
public final class FineTuningBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnStart;
    public final ConstraintLayout clMain;
    public final LinearLayout container;
    public final RecyclerView rvInfo;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvFineWasApplied;
    public final MaterialTextView tvReadMore;
    public final MaterialTextView tvReadMoreClose;
    /** container under the name PreDrawAnimator collapses it by. */
    public final LinearLayout collapsingView;

    public FineTuningBinding(ConstraintLayout root, MaterialButton btnStart, ConstraintLayout clMain, LinearLayout container, RecyclerView rvInfo, MaterialToolbar toolbar, MaterialTextView tvFineWasApplied, MaterialTextView tvReadMore, MaterialTextView tvReadMoreClose) {
        this.root = root;
        this.btnStart = btnStart;
        this.clMain = clMain;
        this.container = container;
        this.rvInfo = rvInfo;
        this.toolbar = toolbar;
        this.tvFineWasApplied = tvFineWasApplied;
        this.tvReadMore = tvReadMore;
        this.tvReadMoreClose = tvReadMoreClose;
        // collapsingView is no parameter and is copied from the container argument, so it always
        // refers to the same LinearLayout; height or visibility changes made through it are
        // changes to container, and dropping this line would leave it null.
        this.collapsingView = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
