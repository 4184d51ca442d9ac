package pairing.connecting;

import text.Element;
import text.ElementValue;

import core.UnitValue;

import android.os.Bundle;

import app.functional.BinaryFunction;

import app.ui.binding.PairingChipBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import compat.Drawables;

import extensions.ViewVisibility;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Two-argument function with two unrelated bodies. kind 0 resets the pairing screen to its
 * searching state. Any other kind compares a pair of elements with the stored pair.
 */
public final class PairingChipBindingLambda extends LambdaBase implements BinaryFunction {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object binding;
    public final Object fragment;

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
                // The arguments must be a String and a Bundle, or the casts throw. They are only
                // checked, and their values are never used.
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                Checks.checkParameter("<anonymous parameter 0>", str);
                Checks.checkParameter("<anonymous parameter 1>", bundle);
                PairingChipBinding pairingChipBinding = (PairingChipBinding) this.binding;
                pairingChipBinding.ivPairingChip.setImageDrawable(Drawables.getDrawable(((PairingChipFragment) this.fragment).requireContext(), 2131165419));
                pairingChipBinding.tvPairingChipTitle.setText(((PairingChipFragment) this.fragment).getString(2131820884));
                MaterialTextView materialTextView = pairingChipBinding.tvPairingChipDescription;
                Checks.checkExpression("tvPairingChipDescription", materialTextView);
                // Only the description stays visible. The retry, demo and shop views are hidden,
                // so the screen shows a search in progress rather than a result.
                ViewVisibility.show(materialTextView);
                MaterialTextView materialTextView2 = pairingChipBinding.tvTryAgain;
                Checks.checkExpression("tvTryAgain", materialTextView2);
                ViewVisibility.hide(materialTextView2);
                MaterialTextView materialTextView3 = pairingChipBinding.tvTryDemo;
                Checks.checkExpression("tvTryDemo", materialTextView3);
                ViewVisibility.hide(materialTextView3);
                MaterialButton materialButton = pairingChipBinding.btnShopNow;
                Checks.checkExpression("btnShopNow", materialButton);
                ViewVisibility.hide(materialButton);
                ((PairingChipFragment) this.fragment).startCircleAnimations();
                ((PairingChipFragment) this.fragment).getPresenter().showDeviceName();
                return UnitValue.INSTANCE;
            default:
                // In this branch the fields named binding and fragment hold ElementValue
                // instances. The result is true only when the first argument matches binding and
                // the second matches fragment.
                Element element = (Element) obj;
                Element element2 = (Element) obj2;
                return Boolean.valueOf(Checks.areEqual(element, (ElementValue) this.binding) && Checks.areEqual(element2, (ElementValue) this.fragment));
        }
    }
}
