/*
 * H_2 implementation whose e() returns m.l0() when kind is 0 and m.T() otherwise.
 */
package io.sentry;

public final class F_2 implements H_2 {

  public F_2(N_2 source, int kind) {
    this.l = kind;
    this.m = source;
  }

  @Override
  public final Object e() {
    switch(l) {
      case 0:
        return m.l0();
      default:
        return m.T();
    }
  }

  public final int l;
  public final N_2 m;
}
