/*
 * Holds one mutable static ProfileDao2 reference shared process-wide, plus a singleton instance.
 */
package app.holder;

import app.db.statements.ProfileDao2;

public final class SharedHolder {

   public static ProfileDao2 service;
   public static final SharedHolder INSTANCE = new SharedHolder();

}
