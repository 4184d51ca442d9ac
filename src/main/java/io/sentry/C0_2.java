/*
 * Holds an F0_2 owner, and a() branches on the owner's fields to pick which owner method to call.
 * c() calls holder.a() only while holder.b is that same owner.
 */
package io.sentry;

public final class C0_2 implements d0_2 {

	public final F0_2 l;

	public C0_2(F0_2 owner) {
		l = owner;
	}

	public void a() {
		final F0_2 owner = this.l;
		final E0_2 state = owner.r;
		if (owner.u != null) {
			if (owner.q) {
				if (owner.d()) {
					owner.g();
				}
			} else {
				owner.g();
			}
		} else if (state.a) {
			owner.i((M0_2) state.b);
		}
	}

	@Override
	public void c(c0_2 holder) {
		this.l.getClass();
		// Locking holder.n makes the identity check and the call one atomic step.
		synchronized (holder.n) {
			Object current = holder.b;
			F0_2 owner = this.l;
			if (current == owner) {
				holder.a();
			}
		}
	}
}
