package proto.ext;

import java.util.Arrays;

import W6.a_2;

import k6.Intrinsics;

public final class ProtocolVersion extends a_2 {
    public static final ProtocolVersion VERSION = new ProtocolVersion(1, 0, 7);

    static {
        // Built without numbers; the instance is not kept.
        new ProtocolVersion();
    }

    public ProtocolVersion(int... numbers) {
        // The superclass gets a copy, so later changes to the caller's array don't reach it.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.f("numbers", numbers);
    }
}
