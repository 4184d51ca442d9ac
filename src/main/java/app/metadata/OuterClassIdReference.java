/*
 * Lets code that expects a one-argument Kotlin function map a ClassId to its outer class id.
 * Reflection metadata names the referenced member. The INSTANCE singleton means callers share one
 * object and need not allocate per use.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Shared function reference to getOuterClassId on ClassId. invoke checks its argument with
 * checkNotNullParameter and returns its getOuterClassId().
 */
public final class OuterClassIdReference extends FunctionReference implements Function1 {
    public static final OuterClassIdReference INSTANCE =
            new OuterClassIdReference(1);

    /**
     * The int goes to FunctionReference as the function's arity; INSTANCE passes 1, matching
     * invoke's single argument.
     */
    public OuterClassIdReference(int i) {
        super(i);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The declaring owner reported to Kotlin reflection is the ClassId class.
        return Reflection.getOrCreateKotlinClass(ClassId.class);
    }

    @Override
    public final String getSignature() {
        // JVM method descriptor: no parameters, returns a ClassId object.
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ClassId argument fails the cast with ClassCastException. Null passes the cast and
        // is then rejected by the check.
        ClassId classId = (ClassId) obj;
        Intrinsics.checkNotNullParameter(classId, "p0");
        return classId.getOuterClassId();
    }
}
