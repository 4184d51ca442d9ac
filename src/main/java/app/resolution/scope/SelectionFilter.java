package app.resolution.scope;

import app.functional.UnaryFunction;

/**
 * One class serves as four single-argument functions, chosen by kind; every constant has arity 1.
 */
public final class SelectionFilter extends k6.j_2 implements UnaryFunction {
   public static final SelectionFilter ALL_NAMES = new SelectionFilter(1, 0);
   public static final SelectionFilter FUNCTION_DESCRIPTORS = new SelectionFilter(1, 1);
   public static final SelectionFilter NAMED_DECLARATIONS = new SelectionFilter(1, 2);
   public static final SelectionFilter PROPERTY_DESCRIPTORS = new SelectionFilter(1, 3);
   public final int kind;

   public SelectionFilter(int arity, int kind) {
      this.kind = kind;
      super(arity);
   }

   @Override
   public final Object invoke(Object argument) {
      // Kind 0 accepts every name; kinds 1 to 3 return the argument itself, so an argument of the
      // wrong type throws ClassCastException.
      switch (this.kind) {
         case 0:
            k6.h_2.f("it", (Z6.f)argument);
            return Boolean.TRUE;
         case 1: {
            A6.b_2 descriptor = (A6.b_2)argument;
            k6.h_2.f("$this$selectMostSpecificInEachOverridableGroup", descriptor);
            return descriptor;
         }
         case 2: {
            D6.P_2 declaration = (D6.P_2)argument;
            k6.h_2.f("$this$selectMostSpecificInEachOverridableGroup", declaration);
            return declaration;
         }
         default: {
            A6.M_2 descriptor = (A6.M_2)argument;
            k6.h_2.f("$this$selectMostSpecificInEachOverridableGroup", descriptor);
            return descriptor;
         }
      }
   }
}
