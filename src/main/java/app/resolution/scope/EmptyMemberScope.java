package app.resolution.scope;

import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * Shared scope with no members; all three name sets are the same SetsKt.emptySet().
 */
public final class EmptyMemberScope extends AbstractMemberScope {
   public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

   @Override
   public final Set getClassifierNames() {
      return SetsKt.emptySet();
   }

   @Override
   public final Set getFunctionNames() {
      return SetsKt.emptySet();
   }

   @Override
   public final Set getVariableNames() {
      return SetsKt.emptySet();
   }
}
