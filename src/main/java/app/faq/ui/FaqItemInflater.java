/*
 * Function object that inflates the FAQ item layout and wraps it in an ItemFaqBinding. Its three
 * arguments are a layout inflater, a parent and an attach flag.
 */
package app.faq.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ItemFaqBinding;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared inflater for ItemFaqBinding, passed to ViewGroupChildren.findOrInflate by the view holder.
 */
public final class FaqItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final FaqItemInflater INFLATER = new FaqItemInflater(3, ItemFaqBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemFaqBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflates against the parent for its layout parameters but does not attach the view
        // there. Attaching happens below only when the flag is true, and the binding is built from
        // the new view in both cases.
        View view = p0.inflate(2131492955, p1, false);
        if (p2) {
            p1.addView(view);
        }
        return ItemFaqBinding.bind(view);
    }

    public FaqItemInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
