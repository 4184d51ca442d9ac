/*
 * Contract for a three-argument callback taking and returning untyped Objects.
 */
package app.functional;

public interface TernaryFunction extends kotlin.Function {
   Object invoke(Object first, Object second, Object third);
}
