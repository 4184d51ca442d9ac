/*
 * Collects the language sheet's views in one object: the root, three section containers, three
 * lists and seven texts. The constructor only stores the references it is handed, and all fields
 * are final, so each one stays fixed for the life of the binding and is exactly what its builder
 * found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of language, the language sheet: three sections with their lists and values.
 */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout languageSection;
    public final LinearLayout limitationSection;
    public final LinearLayout speedSection;
    /**
     * As with any RecyclerView, each list shows nothing until an adapter and a layout manager are
     * set on it.
     */
    public final RecyclerView rvLanguage;
    public final RecyclerView rvLimitationDistance;
    public final RecyclerView rvSpeedDistance;
    /**
     * Six numbered texts named as title and value pairs, followed by title on its own.
     */
    public final MaterialTextView titleOne;
    public final MaterialTextView valueOne;
    public final MaterialTextView titleTwo;
    public final MaterialTextView valueTwo;
    public final MaterialTextView titleThree;
    public final MaterialTextView valueThree;
    public final MaterialTextView title;

    public LanguageBinding(ConstraintLayout root, LinearLayout languageSection, LinearLayout limitationSection, LinearLayout speedSection, RecyclerView rvLanguage, RecyclerView rvLimitationDistance, RecyclerView rvSpeedDistance, MaterialTextView titleOne, MaterialTextView valueOne, MaterialTextView titleTwo, MaterialTextView valueTwo, MaterialTextView titleThree, MaterialTextView valueThree, MaterialTextView title) {
        this.root = root;
        this.languageSection = languageSection;
        this.limitationSection = limitationSection;
        this.speedSection = speedSection;
        this.rvLanguage = rvLanguage;
        this.rvLimitationDistance = rvLimitationDistance;
        this.rvSpeedDistance = rvSpeedDistance;
        this.titleOne = titleOne;
        this.valueOne = valueOne;
        this.titleTwo = titleTwo;
        this.valueTwo = valueTwo;
        this.titleThree = titleThree;
        this.valueThree = valueThree;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout that holds all the other views.
        return root;
    }
}
