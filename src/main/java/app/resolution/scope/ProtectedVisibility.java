package app.resolution.scope;

public final class ProtectedVisibility extends Visibility {
   public static final ProtectedVisibility INSTANCE;
   public static final int MASK;

   static {
      DescriptorKindFilterCompanion companion = DescriptorKindFilter.COMPANION;
      companion.getClass();
      int allMask = DescriptorKindFilter.ALL_MASK;
      companion.getClass();
      int classifiersMask = DescriptorKindFilter.CLASSIFIERS_MASK;
      companion.getClass();
      // Keeps every kind bit except the function and classifier bits.
      MASK = ~(DescriptorKindFilter.FUNCTIONS_MASK | classifiersMask) & allMask;
      INSTANCE = new ProtectedVisibility();
   }

   @Override
   public final int getFlags() {
      return MASK;
   }
}
