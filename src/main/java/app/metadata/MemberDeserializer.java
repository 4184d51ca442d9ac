/*
 * Extends MemberLoader with two loaders. Each takes a container, a G_2 and a q7.v_2, and returns
 * an untyped Object.
 */
package app.metadata;

import U6.G_2;

public interface MemberDeserializer extends MemberLoader {
    Object loadFunction(ProtoContainer protoContainer, G_2 protoCallable, q7.v_2 callableDescriptor);

    Object loadProperty(ProtoContainer protoContainer, G_2 protoCallable, q7.v_2 callableDescriptor);
}
