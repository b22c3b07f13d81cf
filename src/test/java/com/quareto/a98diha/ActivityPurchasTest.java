/*
 * Opens the shop the way the app does and checks that a purchase changes the coin count only when
 * AppStore reports it paid.
 */
package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quareto.a98diha.library.SSSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import appstore.AppStore;

public class ActivityPurchasTest extends RunningApp {

    @Test
    public void anUnpaidPurchaseChangesNothingAndAPaidOneAddsThePack() {
        start();
        // With no coins, tapping a ringtone's price starts another activity, and the shop is built
        // here from that same intent.
        click(2, R.id.price_ring);
        Intent purchase = shadowOf(main).getNextStartedActivity();
        ActivityPurchas shop = Robolectric.buildActivity(ActivityPurchas.class, purchase).setup().get();
        TextView coins = shop.findViewById(R.id.tv);
        assertEquals(shop.getString(R.string.purchase_title), ((TextView) shop.findViewById(R.id.tv_purchase_title)).getText().toString());
        assertEquals(shop.getString(R.string.coins, 0), coins.getText().toString());

        // AppStore's answer starts out unpaid, so a toast appears and both the balance and the
        // label stay at 0.
        shop.findViewById(R.id.rl_purchase).performClick();
        assertEquals(shop.getString(R.string.not_paid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SSSP.getInstance(shop).getInt("money", 0));
        assertEquals(shop.getString(R.string.coins, 0), coins.getText().toString());

        AppStore.answerPaidForTest(true);
        shop.findViewById(R.id.rl_purchase).performClick();
        // 0 + PACK: the stored count and the label both read 100.
        assertEquals(ActivityPurchas.PACK, SSSP.getInstance(shop).getInt("money", 0));
        assertEquals(shop.getString(R.string.coins, ActivityPurchas.PACK), coins.getText().toString());
    }
}
