package app.resolution.scope;

import java.util.Set;

/**
 * Shared scope with no members; all three name sets are the same Y5.t_2.l.
 */
public final class EmptyMemberScope extends AbstractMemberScope {
   public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

   @Override
   public final Set getClassifierNames() {
      return Y5.t_2.l;
   }

   @Override
   public final Set getFunctionNames() {
      return Y5.t_2.l;
   }

   @Override
   public final Set getVariableNames() {
      return Y5.t_2.l;
   }
}
