/*
 * Covers the app list, reached with pick(2, 0). It checks opening an app's page, and the whole buy
 * path: a price tap, SSDialog, MainActivity.onActivityResult, the coin balance and tbl_purchased.
 */
package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.a98diha.DB.DBManager;
import com.quareto.a98diha.library.SSDialog;
import com.quareto.a98diha.library.SSSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppItemTest extends RunningApp {

    @Test
    public void downloadAndTheLinkOpenTheAppsPage() {
        start();
        pick(2, 0);
        click(0, R.id.dowload_app);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The download button and the link both open the same page as an ACTION_VIEW intent.
        assertEquals("https://content-host.example/apps/puzzle", open.getDataString());
        click(0, R.id.link_google);
        assertEquals("https://content-host.example/apps/puzzle", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aConfirmedBuyTakesTheCoinsAndRecordsTheApp() {
        start();
        pick(2, 0);
        assertEquals("50 T", text(2, R.id.price_app));
        // Row 2 is not bought yet, so its price shows and its download button is hidden.
        assertEquals(View.GONE, view(2, R.id.dowload_app).getVisibility());
        click(2, R.id.price_app);
        // 0 coins are fewer than the price of 50, so the buy is refused with a toast.
        assertEquals("Inventory is not enough", ShadowToast.getTextOfLatestToast());

        buyCoins(new Intent(main, ActivityPurchas.class));
        // With PACK coins, the price tap asks for confirmation through SSDialog under request code
        // 20, the one onActivityResult accepts.
        click(2, R.id.price_app);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(20, asked.requestCode);
        assertEquals(SSDialog.class.getName(), asked.intent.getComponent().getClassName());

        SSDialog dialog = Robolectric.buildActivity(SSDialog.class, asked.intent).setup().get();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.sure_buy), ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the click left queued before the dialog's result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        RecyclerView before = list();
        // Hands the dialog's result to MainActivity as the system would, which calls
        // onActivityResult.
        shadowOf(main).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // showTab swaps in a new fragment, so the old RecyclerView is replaced. Waiting for a new
        // one with more than two rows ensures row 2 has been bound again.
        waitFor(() -> list() != before && list() != null && list().getChildCount() > 2);
        // 100 - 50 leaves 50 coins.
        assertEquals(ActivityPurchas.PACK - 50, SSSP.getInstance(main).getInt("money", 0));
        DBManager db = new DBManager(main).open();
        // The recorded link is the "link" value from the JSON the dialog passed back, here the
        // app's .apk.
        assertTrue(db.CheckItemExist("tbl_purchased", "link_purchased", "https://content-host.example/apps/chesspro.apk"));
        db.close();
        assertEquals(View.VISIBLE, view(2, R.id.dowload_app).getVisibility());
        assertEquals(View.GONE, view(2, R.id.price_app).getVisibility());
    }
}
