/*
 * Interface with one method taking a V0 and a B0_2, returning R5.h_2.
 */
package io.sentry;

import Q1.V0;

public interface C_2 {
  R5.h_2 d(V0 options, B0_2 event);
}
