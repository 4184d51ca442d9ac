/*
 * Abstract class with no members; it only declares a type.
 */
package app.metadata;

public abstract class ClassKindMapping {
}
