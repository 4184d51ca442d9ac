package io.sentry;

public abstract class G_2 {
    /**
     * Maps each V5.a_2 ordinal to a fixed case number 1–10, so switches on this table survive
     * reordering of the enum; unlisted slots stay 0.
     */
    public static final int[] $SwitchMap$V5$a_2 = new int[V5.a_2.values().length];

    static {
        // A constant absent from V5.a_2 at runtime throws NoSuchFieldError; catching each one
        // leaves its slot 0 instead of failing initialization.
        try {
            $SwitchMap$V5$a_2[V5.a_2.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.BEGIN_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.END_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.NUMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[V5.a_2.END_DOCUMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
