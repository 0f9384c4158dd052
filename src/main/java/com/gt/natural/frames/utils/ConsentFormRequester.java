/*
 * Refreshes the activity's consent information, then either loads and shows a consent form or
 * notifies the listener right away. requestConsentForm must run first, because it sets
 * consentInformation, which loadForm's callbacks and resetConsentForm read. Each dismissal of the
 * form loads a fresh form and checks the status again, so the form keeps reappearing while the
 * status stays REQUIRED. Load and update failures are only logged, and the listener is not called
 * for them.
 */
package com.gt.natural.frames.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Drives the consent flow for one activity and reports to the listener when the flow ends as
 * obtained or not required.
 */
public class ConsentFormRequester {
    private final String TAG = "CONSENT_FORM_DEBUG";
    private Activity activity;
    /**
     * Holds the most recently loaded form; it is only used to show that form.
     */
    private ConsentForm consentForm;
    /**
     * Assigned in requestConsentForm; until then it is null.
     */
    private ConsentInformation consentInformation;
    private OnConsentObtainedListener onConsentObtainedListener;

    public ConsentFormRequester(Activity activity, OnConsentObtainedListener onConsentObtainedListener) {
        this.activity = activity;
        this.onConsentObtainedListener = onConsentObtainedListener;
    }


    /**
     * Loads a new form and decides what to do from the consent status at the moment the load
     * finishes.
     */
    private void loadForm() {
        UserMessagingPlatform.loadConsentForm(activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                ConsentFormRequester.this.consentForm = consentForm;
                Log.d(TAG, "consent status: " + consentInformation.getConsentStatus());
                // With any status other than REQUIRED, such as NOT_REQUIRED, the listener is told.
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    ConsentFormRequester.this.consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(FormError formError) {
                            // The formError is ignored; reloading rechecks the status, so a still
                            // REQUIRED status shows the form again, while any other status
                            // notifies the listener.
                            loadForm();
                        }
                    });
                } else {
                    onConsentObtainedListener.onConsentObtained();
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
                // The listener is not called here, so a caller waiting on it gets no signal.
                Log.e(TAG, "consent form is failed to load: " + formError.getMessage() + " err_code: " + formError.getErrorCode());
            }
        });
    }

    public void requestConsentForm() {
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        Log.d(TAG, "is form available: " + consentInformation.isConsentFormAvailable());
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        } else {
                            // No form is available, so the listener is notified without loading or
                            // showing anything.
                            onConsentObtainedListener.onConsentObtained();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        Log.e(TAG, "consent form info is failed to update: " + formError.getMessage() + " err_code: " + formError.getErrorCode());
                    }
                }
        );
    }

    public void resetConsentForm() {
        // Clears the stored consent state; needs consentInformation from an earlier
        // requestConsentForm call.
        consentInformation.reset();
    }

    public interface OnConsentObtainedListener {
        void onConsentObtained();
    }
}
