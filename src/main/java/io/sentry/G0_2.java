/*
 * Enum with four constants: Ok, Exited, Crashed and Abnormal.
 */
package io.sentry;

public enum G0_2 {
  Ok,
  Exited,
  Crashed,
  Abnormal;

}
