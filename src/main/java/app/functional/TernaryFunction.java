package app.functional;

/**
 * Function of three untyped arguments; callers cast the arguments and the result.
 */
public interface TernaryFunction extends X5.a_2 {
   Object invoke(Object first, Object second, Object third);
}
