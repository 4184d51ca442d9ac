/*
 * Interface extending z_2 with five abstract methods, one being getName returning a String.
 */
package io.sentry;

public interface A_2 extends z_2 {

  J0_2 b();

  Q5.r_2 f();

  void g();

  String getName();

  Q5.A_2 t();
}
