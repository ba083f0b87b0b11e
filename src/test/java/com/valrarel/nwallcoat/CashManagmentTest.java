/*
 * Drives the cash screen from the planned-visits menu, picks a dealer and submits a receipt. It
 * then checks both the confirmation dialog and the record the backend stored. A second case checks
 * that a missing amount stops the form before anything is sent.
 */
package com.valrarel.nwallcoat;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 17: a dealer's cash or cheque receipt. */
public class CashManagmentTest extends AppTestCase {

    /**
     * The spinner loads its dealers asynchronously, so the selection waits until all four entries
     * are in the adapter; selecting earlier would hit a shorter list.
     */
    private CashManagment cashScreen() {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.cashManagment);
        CashManagment cash = opened(CashManagment.class);
        Spinner dealers = (Spinner) cash.findViewById(R.id.dealer_spinner);
        waitFor("the dealers", () -> dealers.getAdapter().getCount() == 4);
        dealers.setSelection(2);
        return cash;
    }

    @Test
    public void chequeReceiptIsRecordedForTheDealer() {
        CashManagment cash = cashScreen();
        ((Spinner) cash.findViewById(R.id.receiptType)).setSelection(1);
        type(cash, R.id.instrumentNumber, "CHQ-7781");
        type(cash, R.id.chequeDate, "20-12-2026");
        type(cash, R.id.amount, "25000");
        ((CheckBox) cash.findViewById(R.id.receipt)).setChecked(true);
        click(cash, R.id.submit);
        // The amount typed as 25000 comes back formatted as the double 25000.0 in the message.
        dialogSaying("Receipt of 25000.0 saved for Star Paints House");
        assertTrue(cash.isFinishing());
        // The receipt is the first entry in the CashReceipts array of shop 56, the dealer at
        // spinner position 2.
        JsonObject receipt = stored("shops", 56).getAsJsonArray("CashReceipts").get(0).getAsJsonObject();
        // Receipt-type position 1, chosen above, is expected to be stored as type id 2.
        assertEquals("2", receipt.get("receipttypeid").getAsString());
        assertEquals("CHQ-7781", receipt.get("instrumentnumber").getAsString());
        assertEquals("true", receipt.get("receipt").getAsString());
    }

    @Test
    public void emptyAmountIsRefused() {
        CashManagment cash = cashScreen();
        // Nothing has been typed, so validation must catch the empty amount.
        click(cash, R.id.submit);
        assertEquals("enter amount", ((EditText) cash.findViewById(R.id.amount)).getError().toString());
        assertFalse(cash.isFinishing());
    }
}
