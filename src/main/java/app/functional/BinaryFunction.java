/*
 * Contract for a two-argument callback taking and returning untyped Objects, marked as a
 * kotlin.Function.
 */
package app.functional;

public interface BinaryFunction extends kotlin.Function {
   Object invoke(Object first, Object second);
}
