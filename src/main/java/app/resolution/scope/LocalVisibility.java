/*
 * Singleton Visibility whose getFlags always returns the empty mask 0.
 */
package app.resolution.scope;

public final class LocalVisibility extends Visibility {
   public static final LocalVisibility INSTANCE = new LocalVisibility();

   @Override
   public final int getFlags() {
      return 0;
   }
}
