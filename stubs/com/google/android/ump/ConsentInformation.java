// Stand-in for Google's User Messaging Platform.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    public boolean consentFormAvailable;
    // While set, each update or form load fails with it.
    public FormError updateError;
    public FormError loadError;
    public ConsentForm.OnConsentFormDismissedListener shownFormDismissedListener;

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters consentRequestParameters,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        // Answers at once and ignores activity and parameters, whereas UMP updates over the
        // network and calls back later.
        if (updateError != null) {
            onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(updateError);
        } else {
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
        }
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }

    public enum ConsentStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED, OBTAINED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
