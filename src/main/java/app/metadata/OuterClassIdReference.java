package app.metadata;

import k6.h_2;

/**
 * Shared function reference to getOuterClassId on Z6.b_2. invoke checks its argument with h_2.f
 * and returns its g().
 */
public final class OuterClassIdReference extends k6.f implements j6.b_2 {
    public static final OuterClassIdReference INSTANCE =
            new OuterClassIdReference(1);

    public OuterClassIdReference(int i) {
        super(i);
    }

    @Override
    public final r6.e_2 c() {
        return k6.r_2.a.b(Z6.b_2.class);
    }

    @Override
    public final String e() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final Object invoke(Object obj) {
        Z6.b_2 classId = (Z6.b_2) obj;
        h_2.f("p0", classId);
        return classId.g();
    }
}
