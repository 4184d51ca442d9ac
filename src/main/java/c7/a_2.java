/*
 * Two-argument function object that ignores both descriptors it receives and always returns false;
 * the shared instance m is created with arity 2.
 */
package c7;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class a_2 extends Lambda implements Function2 {
    public static final a_2 m = new a_2(2);

    public a_2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts still run, so a non-null argument that is not a DeclarationDescriptor fails
        // with ClassCastException before false can be returned.
        DeclarationDescriptor first = (DeclarationDescriptor) obj;
        DeclarationDescriptor second = (DeclarationDescriptor) obj2;
        return Boolean.FALSE;
    }
}
