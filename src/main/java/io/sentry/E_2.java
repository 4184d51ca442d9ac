/*
 * Interface with one method reading an Object from a JsonObjectReader, given an ILogger.
 */
package io.sentry;

public interface E_2 {

    Object a(JsonObjectReader source, ILogger context);
}
