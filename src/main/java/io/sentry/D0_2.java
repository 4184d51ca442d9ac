/*
 * TimerTask that, when it runs, passes the owner's m() value to i(), substituting M0_2.OK for
 * null, then clears the owner's z flag.
 */
package io.sentry;

import java.util.TimerTask;

public final class D0_2 extends TimerTask {

	public final F0_2 l;

	public D0_2(F0_2 owner) {
		super();
		this.l = owner;
	}

	@Override
	public final void run() {
		M0_2 status;
		final F0_2 owner = this.l;
		final M0_2 current = owner.m();
		if (current == null) {
			status = M0_2.OK;
		} else {
			status = current;
		}
		owner.i(status);
		owner.z.set(false);
	}
}
