/*
 * Makes a run of text clickable so that a tap passes the stored context and url to d_2.v, and
 * draws it in link style without an underline.
 */
package app.animation2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import k6.h_2;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public ClickableLinkSpan(Context context2, String str) {
        this.context = context2;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        h_2.f("widget", view);
        com.bumptech.glide.d_2.v(this.context, this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        h_2.f("ds", textPaint);
        // super applies the link colour and underline first, and the underline is switched off
        // afterwards so it stays off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
