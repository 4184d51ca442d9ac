/*
 * Holds the settings screen's list, toolbar and its two custom bottom-sheet views, language and
 * settings, in final fields set once by the constructor. getRoot returns root, a
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.widget.BottomSheetLanguage;
import com.braleno.monte.ui.common.widget.BottomSheetMonteGTSettings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of fragment_settings: the list, the toolbar and the two sheets.
 */
public final class SettingsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final BottomSheetLanguage language;
    public final BottomSheetMonteGTSettings settings;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * language and settings have distinct custom types, so unlike the same-typed views elsewhere
     * they cannot be swapped by a misordered call without a compile error.
     */
    public SettingsBinding(CoordinatorLayout root, BottomSheetLanguage language, BottomSheetMonteGTSettings settings, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.language = language;
        this.settings = settings;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
