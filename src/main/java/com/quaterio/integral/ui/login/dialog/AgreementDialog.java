/*
 * Shows a modal agreement dialog whose text carries two coloured, clickable ranges that open web
 * pages in WebActivity. Refusing dismisses the dialog and exits the whole app through
 * ActivityStack, while agreeing writes a flag to preferences. Tapping outside does not close it,
 * so one of the two buttons has to be pressed.
 */
package com.quaterio.integral.ui.login.dialog;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;
import com.quaterio.integral.ui.web.WebActivity;
import com.quaterio.integral.utils.ActivityStack;
import com.quaterio.integral.utils.SpanUtils;

public class AgreementDialog extends BaseDialogFragment {

    public static AgreementDialog newInstance() {
        return new AgreementDialog();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initDialog(Dialog dialog) {
        setWidthRatio(0.8f);
        setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.agree_cancel).setOnClickListener(v -> {
            dismiss();
            ActivityStack.exitApp();
        });
        dialog.findViewById(R.id.agree_sure).setOnClickListener(v -> {
            // Tapping agree stops the agreement from showing again.
            APP.getInstance().getPrefs().setShowAgreement(false);
            dismiss();
        });

        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(dialog.getContext(), "http://docs.example:8088/upload/1252184530516197378.html",
                        "服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the underline is turned off; the colour comes from the span SpanUtils
                // applies over the same range.
                ds.setUnderlineText(false);
            }
        };

        // The ranges are character offsets into R.string.agree_text, 103 up to but not including
        // 109 and 110 up to 116, so the string must be at least 116 characters long or setSpan
        // throws, and editing the text means moving these numbers with it.
        SpannableString content = SpanUtils.colorText(getString(R.string.agree_text), 103, 109, R.color.theme_color);
        content.setSpan(serviceSpan, 103, 109, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(dialog.getContext(), "http://docs.example:8088/upload/1252182774767960065.html",
                        "隐私协议");
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The return value is not used because colorSpan writes into content itself, so both
        // ranges end up on one SpannableString.
        SpanUtils.colorSpan(content, 110, 116, R.color.theme_color);
        content.setSpan(privacySpan, 110, 116, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView agreementText = dialog.findViewById(R.id.agree_count);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans and
        // the links would do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(content);
    }
}
