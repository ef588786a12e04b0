// Stand-in for the Google consent SDK's form. Builder(Context, URL): h sets the listener, j offers
// personalized ads, i non-personalized ads, g builds. m() loads it (listener c); n() shows a dialog
// with the offered choices (listener d); a choice is stored and closes it (listener a).
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void m() {
        builder.listener.c();
    }

    public void n() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads")
                .setMessage("May we show you ads picked for you?")
                .setCancelable(false);
        if (builder.personalized)
            dialog.setPositiveButton("Personalized", choice(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized)
            dialog.setNegativeButton("Non-personalized", choice(ConsentStatus.NON_PERSONALIZED));
        dialog.show();
        builder.listener.d();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ConsentInformation.e(builder.context).setConsentStatus(status);
                builder.listener.a(status, false);
            }
        };
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder h(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder j() {
            personalized = true;
            return this;
        }

        public Builder i() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm g() {
            return new ConsentForm(this);
        }
    }
}
