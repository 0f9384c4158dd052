/*
 * Tests ConsentFormRequester against the UMP stubs by setting fields on the shared
 * ConsentInformation before each request and counting how often the requester's callback runs. A
 * form's dismissal is simulated by invoking the listener that the stub's show stored. The tests
 * expect the form to keep reappearing until consent is OBTAINED. They expect an unavailable form
 * or NOT_REQUIRED status to run the callback, and update or load errors not to.
 */
package com.gt.natural.frames.utils;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.android.ump.*;
import com.google.android.ump.ConsentInformation.ConsentStatus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormRequesterTest {
    private ConsentInformation consent;
    private int told;
    private ConsentFormRequester requester;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stub returns one static instance to every test, so each field is reset here or a
        // previous test's state would leak in.
        consent = UserMessagingPlatform.getConsentInformation(activity);
        consent.consentStatus = ConsentStatus.REQUIRED;
        consent.consentFormAvailable = true;
        consent.updateError = consent.loadError = null;
        consent.shownFormDismissedListener = null;
        requester = new ConsentFormRequester(activity, () -> told++);
    }

    private void dismissShownForm() {
        ConsentForm.OnConsentFormDismissedListener shown = consent.shownFormDismissedListener;
        // Cleared before invoking, so a form shown again from inside the dismissal keeps its new
        // listener instead of being wiped.
        consent.shownFormDismissedListener = null;
        shown.onConsentFormDismissed(null);
    }

    @Test
    public void requestShowsTheFormUntilConsentIsObtained() {
        requester.requestConsentForm();
        // Status is still REQUIRED, so the requester must show the form again, or the next
        // dismissal hits a null listener.
        dismissShownForm();
        consent.consentStatus = ConsentStatus.OBTAINED;
        assertEquals(0, told);
        dismissShownForm();
        assertEquals(1, told);
    }

    @Test
    public void resetAfterConsentIsObtainedAsksAgain() {
        consent.consentStatus = ConsentStatus.OBTAINED;
        // Already OBTAINED, so the callback runs without any form being shown.
        requester.requestConsentForm();
        assertEquals(1, told);
        requester.resetConsentForm();
        // The stub's reset sets UNKNOWN, so the status must no longer be OBTAINED.
        assertNotEquals(ConsentStatus.OBTAINED, consent.getConsentStatus());
    }

    @Test
    public void anUnneededFormTellsAndFailuresDoNot() {
        // No form available, then NOT_REQUIRED: each runs the callback once, giving 2.
        consent.consentFormAvailable = false;
        requester.requestConsentForm();
        consent.consentFormAvailable = true;
        consent.consentStatus = ConsentStatus.NOT_REQUIRED;
        requester.requestConsentForm();
        assertEquals(2, told);
        // An update failure, then a load failure, must leave the count at 2.
        consent.updateError = new FormError(2, "offline");
        requester.requestConsentForm();
        consent.loadError = consent.updateError;
        consent.updateError = null;
        requester.requestConsentForm();
        assertEquals(2, told);
    }
}
