/*
 * Singleton Visibility whose flag mask is computed once, from DescriptorKindFilter masks, when the
 * class initializes.
 */
package app.resolution.scope;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public final class ProtectedVisibility extends Visibility {
   public static final ProtectedVisibility INSTANCE;
   public static final int MASK;

   static {
      DescriptorKindFilter.Companion companion = DescriptorKindFilter.Companion;
      companion.getClass();
      int allMask = companion.getALL_KINDS_MASK();
      companion.getClass();
      int classifiersMask = companion.getCLASSIFIERS_MASK();
      companion.getClass();
      // Takes every kind bit in the all-kinds mask except the function and classifier bits: OR
      // those two masks, invert the result, then keep only the bits inside allMask.
      MASK = ~(companion.getFUNCTIONS_MASK() | classifiersMask) & allMask;
      INSTANCE = new ProtectedVisibility();
   }

   @Override
   public final int getFlags() {
      return MASK;
   }
}
