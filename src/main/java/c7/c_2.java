/*
 * Gives a concrete final subtype of Kotlin reflection's ClassConstructorDescriptorImpl, built from
 * a containing class descriptor, an original constructor descriptor, annotations, a boolean flag,
 * a member kind and a source element.
 */
package c7;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

/**
 * Adds nothing: forwards all six arguments unchanged to ClassConstructorDescriptorImpl.
 */
public final class c_2 extends ClassConstructorDescriptorImpl {
    /**
     * Arguments go to the superclass in the order received, so callers must supply them in the
     * superclass's parameter order.
     */
    public c_2(ClassDescriptor first, ConstructorDescriptor second, Annotations third, boolean flag, CallableMemberDescriptor.Kind value, SourceElement last) {
        super(first, second, third, flag, value, last);
    }
}
