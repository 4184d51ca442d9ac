/*
 * Contract for a readiness check and a per-view accept test.
 */
package app.ui.filter;

import android.view.View;

public interface ViewFilter {

    boolean isReady();

    boolean accepts(final View view);
}
