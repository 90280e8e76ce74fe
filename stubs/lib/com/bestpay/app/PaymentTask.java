// Stand-in for the Bestpay (翼支付) SDK, a vendor jar that no public registry serves. There is no
// payment channel here, so every payment answers unpaid: the activity gets request 1000 back with
// RESULT_CANCELED at once, on the calling thread.
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;

/**
 * 翼支付支付任务
 */
public class PaymentTask {
    /** Request code of the payment result handed to the activity's onActivityResult. */
    private static final int REQUEST_CODE = 1000;

    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the order string; the outcome goes to the activity's onActivityResult. */
    public void pay(String order) {
        try {
            // onActivityResult is protected, so it is reached through reflection.
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
