/*
 * Single shared instance holding one mutable, untyped list of entries.
 */
package app.system;

import java.util.ArrayList;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public final ArrayList entries = new ArrayList();
}
