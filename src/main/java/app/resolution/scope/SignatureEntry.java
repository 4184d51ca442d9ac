/*
 * Immutable holder that pairs an integer flags value with a name.
 */
package app.resolution.scope;

public final class SignatureEntry {
   public final int flags;
   public final String name;

   public SignatureEntry(int flags, String name) {
      this.flags = flags;
      this.name = name;
   }
}
