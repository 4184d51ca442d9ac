/*
 * Receives events through a and, by the kind fixed at construction, either reports a name from a
 * watched set or forwards the whole event to the target's r method.
 */
package analytics;

import Q1.j0_2;
import Q1.k0_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c1_2;

import java.util.HashSet;

public final class AnalyticsEventListener
        implements k0_2 {

    public final int kind;
    public final Object target;

    public AnalyticsEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(long timeStamp, Bundle params, String origin, String name) {
        // Kind 0 expects a c1_2 target and any other kind an A.b_2 target; a wrong pairing fails
        // with ClassCastException on the first event.
        switch (kind) {
            case 0:
                final c1_2 next = ((c1_2) target);
                if (((HashSet) next.m).contains(name)) {
                    Bundle bundle = new Bundle();
                    HashSet hashSet = EventFilters.blockedEvents;
                    // If j0_2.e returns null, the raw event name goes into the "events" entry
                    // instead.
                    String names = j0_2.e(name, j0_2.c, j0_2.a);
                    bundle.putString("events", names != null ? names : name);
                    ((c1_2) next.n).r(2, bundle);
                }
                break;

            default:
                // Events with a null origin, with origin "crash", or with a name in
                // EventFilters.blockedEvents are dropped before any bundle is built.
                if (origin == null || origin.equals("crash") || EventFilters.blockedEvents.contains(name))
                    break;
                final Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putLong("timestampInMillis", timeStamp);
                bundle.putBundle("params", params);
                final A.b_2 holder = ((A.b_2) target);
                ((c1_2) holder.m).r(3, bundle);
        }
    }
}
