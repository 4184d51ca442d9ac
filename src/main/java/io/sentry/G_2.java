package io.sentry;

import io.sentry.vendor.gson.stream.JsonToken;

public abstract class G_2 {
    /**
     * Maps each JsonToken ordinal to a fixed case number 1–10, so switches on this table survive
     * reordering of the enum; unlisted slots stay 0.
     */
    public static final int[] $SwitchMap$V5$a_2 = new int[JsonToken.values().length];

    static {
        // A constant absent from JsonToken at runtime throws NoSuchFieldError; catching each one
        // leaves its slot 0 instead of failing initialization.
        try {
            $SwitchMap$V5$a_2[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.BEGIN_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.END_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.NUMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$V5$a_2[JsonToken.END_DOCUMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
