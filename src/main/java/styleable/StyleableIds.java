/*
 * Holds fixed int id arrays as shared static constants, with no behaviour of its own; the abstract
 * class is not meant to be instantiated.
 */
package styleable;

public abstract class StyleableIds {
    /**
     * Five ids in ascending order; the first value also opens sizeAttrs.
     */
    public static final int[] stateAttrs = {
            16843173,
            16843551,
            16844359,
            2130903091,
            2130903575};

    /**
     * Seven consecutive ids, from 2130903474 to 2130903480.
     */
    public static final int[] iconAttrs = {
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903479,
            2130903480};

    /**
     * Ten ids in ascending order.
     */
    public static final int[] textAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903472,
            2130903481,
            2130903482,
            2130903483,
            2130904116
    };

    /**
     * Twelve ids, also ascending.
     */
    public static final int[] colorAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051};

    /**
     * Two ids; the first one is shared with stateAttrs.
     */
    public static final int[] sizeAttrs = {
            16843173,
            16844052};
}
