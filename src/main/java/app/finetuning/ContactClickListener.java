package app.finetuning;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.measurement.d2_2;
import com.braleno.monte.R;
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs;

/**
 * Contact actions for the chat sheet. Mode 0 opens the dialer with the support number; any other
 * mode opens a chat link.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetChatWithUs sheet;

    public ContactClickListener(BottomSheetChatWithUs bottomSheetChatWithUs, int i) {
        this.mode = i;
        this.sheet = bottomSheetChatWithUs;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetChatWithUs bottomSheetChatWithUs = this.sheet;
                k6.h_2.f("this$0", bottomSheetChatWithUs);
                String string = bottomSheetChatWithUs.getString(R.string.phone_number_support);
                k6.h_2.e("getString(R.string.phone_number_support)", string);
                String phoneUri = d2_2.u("tel:", B7.f.m0(string).toString());
                // ACTION_DIAL only fills in the number; the user still places the call. Nothing
                // here catches a failure to start the intent.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(phoneUri));
                bottomSheetChatWithUs.startActivity(intent);
                return;
            default:
                BottomSheetChatWithUs bottomSheetChatWithUs2 = this.sheet;
                k6.h_2.f("this$0", bottomSheetChatWithUs2);
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://wa.me/15550100000?text=Hello!%20I%20am%20interested%20in%20your%20product%20and%20would%20like%20to%20be%20your%20dealer.%20"));
                    bottomSheetChatWithUs2.startActivity(intent2);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
