/*
 * Gathers the news sheet's views: a scroll view with a sticky view, four section containers, two
 * pagers with tab indicators, a third indicator, images, texts and an action button. inflate
 * creates the sheet from its layout, optionally adds it to a parent, and finds every child by id
 * once. All fields are final and set only by the constructor, so the binding keeps the same views
 * for its whole life.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.braleno.monte.R;

/**
 * Views of bottom_sheet_news: a scroll view with one section per kind of news.
 */
public final class NewsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NestedScrollView scrollView;
    public final View stickyView;
    /**
     * Each section can be shown or hidden as a whole through its container.
     */
    public final LinearLayout clPresentation;
    public final LinearLayout clDistributor;
    public final LinearLayout clPerformance;
    public final LinearLayout clAction;
    /**
     * The pagers and the three TabLayouts are only stored here; nothing in this class links a
     * TabLayout to a pager.
     */
    public final ViewPager2 galleryPager;
    public final TabLayout tlPresentationIndicator;
    public final ShapeableImageView imageB;
    public final MaterialTextView performanceTitle;
    public final MaterialTextView performanceValue;
    public final ViewPager2 performancePager;
    public final TabLayout tlPerformanceIndicator;
    public final MaterialTextView title;
    public final MaterialTextView date;
    public final MaterialTextView distributorValue;
    public final MaterialTextView link;
    public final MaterialTextView address;
    public final MaterialTextView phone;
    public final ShapeableImageView imageA;
    public final TabLayout tlActionIndicator;
    public final MaterialTextView actionText;
    public final MaterialButton actionButton;

    public NewsBinding(ConstraintLayout root, NestedScrollView scrollView, View stickyView, LinearLayout clPresentation, LinearLayout clDistributor, LinearLayout clPerformance, LinearLayout clAction, ViewPager2 galleryPager, TabLayout tlPresentationIndicator, ShapeableImageView imageB, MaterialTextView performanceTitle, MaterialTextView performanceValue, ViewPager2 performancePager, TabLayout tlPerformanceIndicator, MaterialTextView title, MaterialTextView date, MaterialTextView distributorValue, MaterialTextView link, MaterialTextView address, MaterialTextView phone, ShapeableImageView imageA, TabLayout tlActionIndicator, MaterialTextView actionText, MaterialButton actionButton) {
        this.root = root;
        this.scrollView = scrollView;
        this.stickyView = stickyView;
        this.clPresentation = clPresentation;
        this.clDistributor = clDistributor;
        this.clPerformance = clPerformance;
        this.clAction = clAction;
        this.galleryPager = galleryPager;
        this.tlPresentationIndicator = tlPresentationIndicator;
        this.imageB = imageB;
        this.performanceTitle = performanceTitle;
        this.performanceValue = performanceValue;
        this.performancePager = performancePager;
        this.tlPerformanceIndicator = tlPerformanceIndicator;
        this.title = title;
        this.date = date;
        this.distributorValue = distributorValue;
        this.link = link;
        this.address = address;
        this.phone = phone;
        this.imageA = imageA;
        this.tlActionIndicator = tlActionIndicator;
        this.actionText = actionText;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates bottom_sheet_news and binds it. parent may be null only when attachToParent is
     * false, because parent.addView is skipped only then.
     */
    public static NewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params built from
        // its layout_ attributes for that parent type; with a null parent the root gets none.
        View view = inflater.inflate(R.layout.bottom_sheet_news, parent, false);
        // Adding the view by hand keeps the binding's root as the inflated sheet itself, whereas
        // inflate with attach set to true would return parent instead.
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast requires the layout's root to be a ConstraintLayout. Each findViewById takes
        // its type from the constructor slot it fills, so the ids must stay in constructor order.
        // An id moved to another slot compiles, then throws a ClassCastException when the types
        // differ, or quietly binds the wrong view when they match. An id missing from the layout
        // yields null.
        return new NewsBinding((ConstraintLayout) view,
                view.findViewById(R.id.scroll_view),
                view.findViewById(R.id.sticky_view),
                view.findViewById(R.id.cl_presentation),
                view.findViewById(R.id.cl_distributor),
                view.findViewById(R.id.cl_performance),
                view.findViewById(R.id.cl_action),
                view.findViewById(R.id.gallery_pager),
                view.findViewById(R.id.tl_presentation_indicator),
                view.findViewById(R.id.image_b),
                view.findViewById(R.id.performance_title),
                view.findViewById(R.id.performance_value),
                view.findViewById(R.id.performance_pager),
                view.findViewById(R.id.tl_performance_indicator),
                view.findViewById(R.id.title),
                view.findViewById(R.id.date),
                view.findViewById(R.id.distributor_value),
                view.findViewById(R.id.link),
                view.findViewById(R.id.address),
                view.findViewById(R.id.phone),
                view.findViewById(R.id.image_a),
                view.findViewById(R.id.tl_action_indicator),
                view.findViewById(R.id.action_text),
                view.findViewById(R.id.action_button));
    }
}
