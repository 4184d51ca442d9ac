/*
 * Action whose getValues result depends on kind and on the owner's name. Kind 0 passes two values
 * made from owner.name to one call, and every other kind passes one such value to another call.
 */
package app.resolution.scope;

import app.functional.Action;

public final class ScopeSupplier extends k6.j_2 implements Action {
   public final int kind;
   public final ScopeOwner owner;

   public ScopeSupplier(ScopeOwner owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object getValues() {
      ScopeOwner owner = this.owner;
      switch (this.kind) {
         case 0:
            return Y5.k_2.j0(new D6.P_2[]{a.a_2.m(owner.name), a.a_2.n(owner.name)});
         default:
            return Y5.k_2.k0(a.a_2.l(owner.name));
      }
   }
}
