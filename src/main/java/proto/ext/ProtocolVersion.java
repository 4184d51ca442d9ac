/*
 * A BinaryVersion built from integer parts, with VERSION fixed at 1.0.7.
 */
package proto.ext;

import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

import kotlin.jvm.internal.Intrinsics;

public final class ProtocolVersion extends BinaryVersion {
    public static final ProtocolVersion VERSION = new ProtocolVersion(1, 0, 7);

    static {
        // Built without numbers; the instance is not kept.
        new ProtocolVersion();
    }

    public ProtocolVersion(int... numbers) {
        // Passes a copy up, so later writes to the caller's array leave the stored version
        // unchanged.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }
}
