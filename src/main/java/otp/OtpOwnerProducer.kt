/*
 * Supplies a fragment's arguments bundle on demand and throws IllegalStateException when none were
 * set; kind isn't read here.
 */
package otp

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands NavArgsLazy the fragment's arguments (kind 0, the code step's OtpState).
 */
class OtpOwnerProducer(val fragment: Fragment, val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
