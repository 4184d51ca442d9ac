/*
 * Provides a three-argument function that inflates item_performance_news and binds it as
 * ImageOnlyBinding; PerformanceNewsHolder passes the shared INSTANCE to
 * ViewGroupChildren.findOrInflate.
 */
package news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ImageOnlyBinding;

import com.braleno.monte.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's inflate(LayoutInflater, ViewGroup, boolean).
public final class PerformanceNewsInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three arguments invoke accepts.
     */
    public static final PerformanceNewsInflater INSTANCE = new PerformanceNewsInflater(3, ImageOnlyBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemPerformanceNewsBinding;",
            0);

    /**
     * Passes the given metadata directly to FunctionReferenceImpl.
     */
    public PerformanceNewsInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Casts its three untyped arguments as inflater, parent and attach flag; a wrong type throws
     * ClassCastException and a null flag throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p0 = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean z = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The parent is given only for layout params, with attachToRoot false; the view is added
        // to the parent afterwards when the flag is true.
        View view = p0.inflate(R.layout.item_performance_news, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return ImageOnlyBinding.bind(view);
    }
}
