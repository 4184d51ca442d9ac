/*
 * Function reference to ItemFineTuningInfoBinding.inflate, exposed as a three-argument Function3
 * so that one shared instance can be passed to generic inflation code. invoke inflates
 * item_fine_tuning_info, attaches it to the parent only when asked, and binds the result.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braleno.monte.R;

import app.ui.binding.ItemFineTuningInfoBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FineTuningInfoInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * The arity, owner class, name and JVM signature describe the referenced method for Kotlin
    * reflection.
    */
   public static final FineTuningInfoInflater INFLATER = new FineTuningInfoInflater(3, ItemFineTuningInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemFineTuningInfoBinding;", 0);

   public FineTuningInfoInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      LayoutInflater inflater = (LayoutInflater)first;
      ViewGroup parent = (ViewGroup)second;
      // A null third argument throws when unboxed. The parent is not checked and is used only by
      // inflate and, when attaching, by addView.
      boolean attachToParent = (Boolean)third;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // With attachToRoot false, inflate returns the item's own root, so bind receives that view
      // and not the parent.
      View view = inflater.inflate(R.layout.item_fine_tuning_info, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return ItemFineTuningInfoBinding.bind(view);
   }
}
