/*
 * Builds a lookup table from the ordinals of the enum returned by EnumValues.values(4) to the case
 * numbers 1 to 4; any ordinal beyond 3 keeps the default value 0.
 */
package app.finetuning;

import enums.EnumValues;

/**
 * Maps the ordinals of a four-value enum to switch case numbers.
 */
public abstract class EnumSwitchMap {
    public static final int[] cases;

    static {
        int[] mapping = new int[EnumValues.values(4).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        cases = mapping;
    }
}
