/*
 * Contract for a one-argument callback taking and returning an untyped Object.
 */
package app.functional;

public interface UnaryFunction extends kotlin.Function {
   Object invoke(Object argument);
}
