package app.injection;

import errors.BaseException;

/**
 * Carries only a message. No cause is attached.
 */
public final class DependencyException extends BaseException {
    public DependencyException(String message) {
        super(message);
    }
}
