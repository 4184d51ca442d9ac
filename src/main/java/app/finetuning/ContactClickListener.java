/*
 * Handles the two contact buttons of the chat-with-us sheet, with mode choosing the action. Mode 0
 * opens the dialer with the support number taken from string resources. Any other mode opens a
 * fixed web link carrying a prefilled dealer-inquiry message through ACTION_VIEW. Both launch from
 * the sheet and swallow launch failures.
 */
package app.finetuning;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braleno.monte.R;
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs;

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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetChatWithUs, "this$0");
                String string = bottomSheetChatWithUs.getString(R.string.phone_number_support);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_number_support)");
                // trim() strips whitespace around the resource text, so a value of " 123 " becomes
                // tel:123.
                String phoneUri = "tel:" + string.trim();
                // ACTION_DIAL only fills in the number; the user still places the call. If no
                // app can handle the intent, the tap does nothing.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(phoneUri));
                try {
                    bottomSheetChatWithUs.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
                // Returning here keeps the dial case from falling through into the link branch.
                return;
            default:
                BottomSheetChatWithUs bottomSheetChatWithUs2 = this.sheet;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetChatWithUs2, "this$0");
                // This catch covers any exception from building or starting the intent, not only a
                // missing app, and each failure ends the tap silently.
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
