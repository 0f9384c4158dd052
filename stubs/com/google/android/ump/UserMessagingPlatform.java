// Stand-in for Google's User Messaging Platform.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context,
            OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
            OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        // Calls back at once and fails while loadError is set, whereas UMP loads the form over the
        // network.
        if (consentInformation.loadError != null) {
            onConsentFormLoadFailureListener.onConsentFormLoadFailure(consentInformation.loadError);
        } else {
            onConsentFormLoadSuccessListener.onConsentFormLoadSuccess(new ConsentForm());
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
