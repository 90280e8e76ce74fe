/*
 * Starts the receiver form directly with an intent that carries name, phone and address extras,
 * using the same keys under which the form hands its values back. One test edits the fields,
 * confirms a region in the city picker and reads the result intent. The other clears or breaks one
 * field at a time and reads the refusal dialog. No screen qualifier is set, so the default
 * configuration applies.
 */
package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.receiptinformation.ReceiptInformationActivity;

/** The receiver form, opened as the order review opens it, with the values it shows. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptInformationTest {

    private AppDriver app;
    private Activity receipt;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        app.signIn("13800000001", "sales2024");
        // These extras pre-fill the form, as when the order review opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptInformationActivity.class);
        intent.putExtra("KEY_RECEIPT_NAME", "陈一");
        intent.putExtra("KEY_RECEIPT_PHONE", "13911110001");
        intent.putExtra("KEY_RECEIPT_ADDRESS", "文三路1号");
        receipt = app.start(intent);
    }

    @After
    public void stop() {
        app.stop();
    }

    private EditText field(int id) {
        return (EditText) receipt.findViewById(id);
    }

    @Test
    public void receiverIsEnteredAndReturned() {
        // The name field shows the value passed in.
        assertEquals("陈一", field(R.id.receipt_name_edit).getText().toString());
        field(R.id.receipt_name_edit).setText("陈一一");
        field(R.id.receipt_address_edit).setText("文三路100号");

        // The city picker opens on the first region of each level; confirming takes them.
        receipt.findViewById(R.id.receipt_province_text).performClick();
        // The picker is a plain dialog, so the test waits on the latest dialog that is showing.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Confirming at once keeps the first region of each level.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // The three level names are joined without separators.
        assertEquals("北京市北京市东城区", ((TextView) receipt.findViewById(R.id.receipt_province_text)).getText().toString());

        receipt.findViewById(R.id.receipt_contacts_button).performClick();
        // Valid input closes the form on the tap.
        assertTrue(receipt.isFinishing());
        Intent result = shadowOf(receipt).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
        assertEquals("陈一一", result.getStringExtra("KEY_RECEIPT_NAME"));
        // The phone was not edited, so the value passed in comes back.
        assertEquals("13911110001", result.getStringExtra("KEY_RECEIPT_PHONE"));
        // The joined region comes back under the province key.
        assertEquals("北京市北京市东城区", result.getStringExtra("KEY_RECEIPT_PROVINCE"));
        assertEquals("文三路100号", result.getStringExtra("KEY_RECEIPT_ADDRESS"));
    }

    @Test
    public void missingOrWrongFieldsAreRefused() {
        // First check: an empty name.
        field(R.id.receipt_name_edit).setText("");
        receipt.findViewById(R.id.receipt_contacts_button).performClick();
        assertEquals("请输入收货人姓名", Screens.dialogText(app));

        field(R.id.receipt_name_edit).setText("陈一");
        // A 12-digit phone is refused; the one passed in had 11 digits.
        field(R.id.receipt_phone_edit).setText("139111100012");
        receipt.findViewById(R.id.receipt_contacts_button).performClick();
        assertEquals("请输入正确的电话", Screens.dialogText(app));

        // The phone is restored, so the next refusal can only come from the empty address.
        field(R.id.receipt_phone_edit).setText("13911110001");
        field(R.id.receipt_address_edit).setText("");
        receipt.findViewById(R.id.receipt_contacts_button).performClick();
        assertEquals("请输入收货地址的详细地址", Screens.dialogText(app));
        // None of the three refusals closes the form.
        assertFalse(receipt.isFinishing());
    }
}
