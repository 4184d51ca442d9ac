/*
 * Callback contract that receives a text message with an accompanying Bundle.
 */
package app.callback;

import android.os.Bundle;

public interface MessageListener {

    void onMessage(final String text, final Bundle result);
}
