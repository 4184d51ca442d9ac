/*
 * Wraps inflation of item_news into a three-argument Kotlin function so NewsItemHolder can pass
 * the single INSTANCE to ViewGroupChildren.findOrInflate and get a CardImageTextBinding back.
 */
package news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.CardImageTextBinding;

import com.braleno.monte.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's inflate(LayoutInflater, ViewGroup, boolean).
public final class NewsItemInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three arguments invoke accepts.
     */
    public static final NewsItemInflater INSTANCE = new NewsItemInflater(3, CardImageTextBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemNewsBinding;",
            0);

    /**
     * Forwards the reflection metadata unchanged to FunctionReferenceImpl.
     */
    public NewsItemInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Casts the untyped arguments as inflater, parent and attach flag; a null flag fails on
     * unboxing with NullPointerException and a wrong type with ClassCastException.
     */
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p0 = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean z = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the view is added only when the flag is true.
        View view = p0.inflate(R.layout.item_news, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return CardImageTextBinding.bind(view);
    }
}
