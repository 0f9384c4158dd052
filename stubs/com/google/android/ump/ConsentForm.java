// Stand-in for Google's User Messaging Platform.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // Only stores the listener; UMP calls it on dismissal.
        UserMessagingPlatform.getConsentInformation(activity).shownFormDismissedListener = onConsentFormDismissedListener;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
