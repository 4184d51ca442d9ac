/*
 * View contract for authentication screens, adding a callback that an OTP was sent.
 */
package app.viewstate;

import base.BaseView;

public interface AuthView extends BaseView {

    void otpSent();
}
