/*
 * Visibility base: subclasses supply a flag mask, and toString gives the simple class name.
 */
package app.resolution.scope;

public abstract class Visibility {
   @Override
   public final String toString() {
      String simpleName = this.getClass().getSimpleName();
      return simpleName;
   }

   public abstract int getFlags();
}
