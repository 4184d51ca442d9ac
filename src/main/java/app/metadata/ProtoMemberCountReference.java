/*
 * Singleton one-argument function that takes a Q_2 and returns the size of its o collection. The
 * returned int is boxed to Integer because invoke returns Object.
 */
package app.metadata;

import U6.Q_2;
import k6.h_2;

public final class ProtoMemberCountReference extends k6.j_2 implements j6.b_2 {
    public static final ProtoMemberCountReference INSTANCE =
            new ProtoMemberCountReference(1);

    public ProtoMemberCountReference(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type.
        Q_2 protoCallableContainer =
                (Q_2) obj;
        h_2.f(
                "it",
                protoCallableContainer
        );
        return protoCallableContainer.o.size();
    }
}
