/*
 * One-argument Kotlin lambda whose behaviour is picked by kind. Kind 0 is a predicate that answers
 * TRUE for any non-null Name. Kinds 1 to 3 cast the argument to CallableDescriptor,
 * SimpleFunctionDescriptor or PropertyDescriptor and return it unchanged. Four shared instances
 * cover the four kinds, so callers need not build their own.
 */
package app.resolution.scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class SelectionFilter extends Lambda implements Function1 {
   public static final SelectionFilter ALL_NAMES = new SelectionFilter(1, 0);
   public static final SelectionFilter FUNCTION_DESCRIPTORS = new SelectionFilter(1, 1);
   public static final SelectionFilter NAMED_DECLARATIONS = new SelectionFilter(1, 2);
   public static final SelectionFilter PROPERTY_DESCRIPTORS = new SelectionFilter(1, 3);
   public final int kind;

   /**
    * arity goes to Lambda. Every shared instance passes 1, which matches the single-argument
    * invoke.
    */
   public SelectionFilter(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            // A null argument throws here, and a non-Name argument fails earlier at the cast.
            Intrinsics.checkNotNullParameter((Name)argument, "it");
            return Boolean.TRUE;
         case 1: {
            CallableDescriptor descriptor = (CallableDescriptor)argument;
            // Identity mapping: the same object comes back after the cast and the null check.
            Intrinsics.checkNotNullParameter(descriptor, "$this$selectMostSpecificInEachOverridableGroup");
            return descriptor;
         }
         case 2: {
            SimpleFunctionDescriptor declaration = (SimpleFunctionDescriptor)argument;
            Intrinsics.checkNotNullParameter(declaration, "$this$selectMostSpecificInEachOverridableGroup");
            return declaration;
         }
         // The default covers kind 3 and any kind outside 0 to 3, and treats all of them as
         // property descriptors.
         default: {
            PropertyDescriptor descriptor = (PropertyDescriptor)argument;
            Intrinsics.checkNotNullParameter(descriptor, "$this$selectMostSpecificInEachOverridableGroup");
            return descriptor;
         }
      }
   }
}
