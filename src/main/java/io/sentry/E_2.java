package io.sentry;

public interface E_2 {

    /**
     * Reads a value from the source with a context.
     */
    Object a(N_2 source, v_2 context);
}
