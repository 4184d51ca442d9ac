package c7;

import A6.Q_2;
import A6.f;
import A6.j_2;

import B6.i_2;

import D6.l_2;

/**
 * Adds nothing: forwards all six arguments unchanged to l_2.
 */
public final class c_2 extends l_2 {
    public c_2(f first, j_2 second, i_2 third, boolean flag, int value, Q_2 last) {
        super(first, second, third, flag, value, last);
    }
}
