/*
 * Exposes MemberDeserializer.loadFunction as a reusable two-argument Kotlin function object with
 * reflective metadata. getOwner, getName and getSignature describe the target, and invoke casts
 * its two arguments, rejects nulls and forwards the call. INSTANCE lets callers share one object
 * rather than create a new reference each time.
 */
package app.reflect;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

import kotlin.reflect.KDeclarationContainer;

/**
 * Shared reference to MemberDeserializer.loadFunction. Arity 2 covers the receiver plus the
 * ProtoBuf.Function argument.
 */
public final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the target: one ProtoBuf$Function parameter returning a
        // SimpleFunctionDescriptor; the receiver does not appear in it.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MemberDeserializer descriptorLoader = (MemberDeserializer) obj;
        Function functionProto = (Function) obj2;
        // A null receiver or proto throws here under the names p0 and p1, before loadFunction is
        // ever reached.
        Intrinsics.checkNotNullParameter(descriptorLoader, "p0");
        Intrinsics.checkNotNullParameter(functionProto, "p1");
        return descriptorLoader.loadFunction(functionProto);
    }

    public LoadFunctionReference(int arity) {
        super(arity);
    }
}
