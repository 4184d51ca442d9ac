/*
 * A two-argument callback whose behaviour depends on kind. Kind 0 takes a String key and a Bundle
 * and resets the pairing chip screen: it sets the image and title, shows the description, and
 * hides the retry, demo and shop views. It then restarts the circle animations, asks the presenter
 * to show the device name, and returns Unit. Any other kind treats both arguments and the two
 * stored objects as coroutine context elements and returns a Boolean saying whether they match
 * pairwise. The fields are typed Object so that one class can serve both cases, and each case
 * casts them to the type it needs.
 */
package pairing.connecting;

import kotlin.coroutines.CoroutineContext.Element;


import kotlin.Unit;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import layouts.PairingChipBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairingChipBindingLambda extends Lambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object binding;
    public final Object fragment;

    /**
     * The argument order is binding, kind, fragment. For kinds other than 0, the first and third
     * values must be CoroutineContext.Element instances, or the casts in invoke throw
     * ClassCastException.
     */
    public PairingChipBindingLambda(Object binding, int kind, Object fragment) {
        super(2);
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                // Both arguments are only checked for null and are otherwise ignored, so any key
                // and bundle produce the same reset.
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                PairingChipBinding pairingChipBinding = (PairingChipBinding) this.binding;
                pairingChipBinding.ivPairingChip.setImageDrawable(ContextCompat.getDrawable(((PairingChipFragment) this.fragment).requireContext(), 2131165419));
                pairingChipBinding.tvTitle.setText(((PairingChipFragment) this.fragment).getString(2131820884));
                MaterialTextView materialTextView = pairingChipBinding.tvPairingChipDescription;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "tvPairingChipDescription");
                ViewKt.setVisible(materialTextView, true);
                MaterialTextView materialTextView2 = pairingChipBinding.tvTryAgain;
                Intrinsics.checkNotNullExpressionValue(materialTextView2, "tvTryAgain");
                ViewKt.setVisible(materialTextView2, false);
                MaterialTextView materialTextView3 = pairingChipBinding.tvTryDemo;
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "tvTryDemo");
                ViewKt.setVisible(materialTextView3, false);
                MaterialButton materialButton = pairingChipBinding.btnShopNow;
                Intrinsics.checkNotNullExpressionValue(materialButton, "btnShopNow");
                ViewKt.setVisible(materialButton, false);
                ((PairingChipFragment) this.fragment).startCircleAnimations();
                ((PairingChipFragment) this.fragment).getPresenter().showDeviceName();
                return Unit.INSTANCE;
            default:
                // Returns true only when obj equals binding and obj2 equals fragment, and
                // Intrinsics.areEqual treats two nulls as equal. Example: with a and b stored,
                // invoke(a, b) gives true, while invoke(b, a) gives false unless a equals b.
                Element element = (Element) obj;
                Element element2 = (Element) obj2;
                return Boolean.valueOf(Intrinsics.areEqual(element, (Element) this.binding) && Intrinsics.areEqual(element2, (Element) this.fragment));
        }
    }
}
