// Stand-in for the Ping++ payment SDK, which no public registry serves. There is no payment
// channel here, so every payment answers unpaid: the fragment gets its result at once, on the
// calling thread, as REQUEST_CODE_PAYMENT with RESULT_OK and pay_result "cancel" (cancelled).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Ping++ 支付入口
 */
public class Pingpp {
    /** Request code of the payment result handed to the fragment's onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 3001;

    /** Pays the charge (a Ping++ charge in JSON); the outcome goes to fragment.onActivityResult. */
    public static void createPayment(Fragment fragment, String charge) {
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
    }
}
