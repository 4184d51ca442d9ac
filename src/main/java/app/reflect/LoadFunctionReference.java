package app.reflect;

import app.metadata.FunctionProto;

import app.functional.BinaryFunction;

import app.runtime.RuntimeChecks;
import app.runtime.FunctionReferenceBase;
import app.runtime.ReflectionHelper;

import app.deserialization.DescriptorLoader;

import app.types.ReflectedClass;

/**
 * Shared reference to DescriptorLoader.loadFunction. Arity 2 covers the receiver plus the
 * FunctionProto argument.
 */
public final class LoadFunctionReference extends FunctionReferenceBase implements BinaryFunction {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override
    public final ReflectedClass getOwner() {
        return ReflectionHelper.factory.getKotlinClass(DescriptorLoader.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DescriptorLoader descriptorLoader = (DescriptorLoader) obj;
        FunctionProto functionProto = (FunctionProto) obj2;
        RuntimeChecks.checkNotNull("p0", descriptorLoader);
        RuntimeChecks.checkNotNull("p1", functionProto);
        return descriptorLoader.loadFunction(functionProto);
    }

    public LoadFunctionReference(int arity) {
        super(arity);
    }
}
