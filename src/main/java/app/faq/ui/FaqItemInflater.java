package app.faq.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ItemFaqBinding;
import app.functional.TernaryFunction;

import runtime.FunctionReference;
import runtime.ParameterChecks;

/**
 * Shared inflater for ItemFaqBinding, passed to ViewGroupChildren.inflate by the view holder.
 */
public final class FaqItemInflater extends FunctionReference implements TernaryFunction {
    public static final FaqItemInflater INFLATER = new FaqItemInflater(3, ItemFaqBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemFaqBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        ParameterChecks.checkParameter("p0", p0);
        // The view is inflated unattached and added only when p2 is true. p1 may be null only if
        // p2 is false.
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
