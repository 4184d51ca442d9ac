/*
 * Interface with a single method accepting a B0_2.
 */
package io.sentry;

public interface D_2 {

  void a(B0_2 event);
}
