/*
 * Four connectivity states, including a missing permission and an undetermined state.
 */
package app.system;

public enum ConnectionState {
    CONNECTED,
    NOT_CONNECTED,
    NO_PERMISSION,
    UNKNOWN
}
