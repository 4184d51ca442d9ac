/*
 * Four fixed news kinds; their order of declaration sets each kind's ordinal.
 */
package quavimex;

/**
 * The kind of a news item; BottomSheetNews shows the section of the same kind.
 */
public enum TypeNews {
    INFO,
    DISTRIBUTOR,
    PERFORMANCES,
    ACTION
}
