/*
 * Contract for a four-argument callback taking and returning untyped Objects.
 */
package app.functional;

public interface QuaternaryFunction extends kotlin.Function {
   Object invoke(Object first, Object second, Object third, Object fourth);
}
