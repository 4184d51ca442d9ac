package app.functional;

/**
 * Function of one untyped argument; callers cast both the argument and the result.
 */
public interface UnaryFunction extends X5.a_2 {
   Object invoke(Object argument);
}
