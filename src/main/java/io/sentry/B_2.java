/*
 * Interface with two callbacks, one taking an F0_2 and one an A_2.
 */
package io.sentry;

public interface B_2 {

  void q(F0_2 owner);

  void s(A_2 trace);
}
