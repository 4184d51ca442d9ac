package app.functional;

/**
 * Function of two untyped arguments; callers cast the arguments and the result.
 */
public interface BinaryFunction extends X5.a_2 {
   Object invoke(Object first, Object second);
}
