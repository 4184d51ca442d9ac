/*
 * Callback contract that receives a single Bundle result.
 */
package app.callback;

import android.os.Bundle;

public interface BundleListener {

    void onBundle(final Bundle result);
}
