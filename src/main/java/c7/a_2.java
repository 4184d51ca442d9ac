package c7;

import A6.k_2;

import app.functional.Function2;

import k6.Lambda;

/**
 * Always returns false, ignoring both arguments; m is the shared two-argument instance.
 */
public final class a_2 extends Lambda implements Function2 {
    public static final a_2 m = new a_2(2);

    public a_2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 first = (k_2) obj;
        k_2 second = (k_2) obj2;
        return Boolean.FALSE;
    }
}
