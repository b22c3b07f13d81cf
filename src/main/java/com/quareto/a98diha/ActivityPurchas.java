/*
 * Shows the coin balance and sells one pack of coins through AppStore. A click on rl_purchase asks
 * the store for the product "coins_100". The listener adds PACK to the stored "money" count only
 * when the store reports the purchase paid; otherwise it shows a toast. showCoins reads the count
 * back from SSSP on every call, so the label always follows the stored value.
 */
package com.quareto.a98diha;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.a98diha.databinding.ActivityPurchasBinding;
import com.quareto.a98diha.library.SSHelper;
import com.quareto.a98diha.library.SSSP;

import appstore.AppStore;

/**
 * Sells packs of coins through the app store; the coins are kept in SSSP "money".
 */
public class ActivityPurchas extends AppCompatActivity {
    /** Coins in the pack that rl_purchase buys. */
    public static final int PACK = 100;
    private ActivityPurchasBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvPurchaseTitle.setText(R.string.purchase_title);
        showCoins();

        binding.rlPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.purchase(ActivityPurchas.this, "coins_" + PACK, new AppStore.PurchaseListener() {
                    @Override
                    public void onPurchaseFinished(String sku, boolean paid) {
                        if (paid) {
                            SSSP sssp = SSSP.getInstance(ActivityPurchas.this);
                            // Read, add, write back: a balance of 0 becomes 100 after one paid
                            // pack.
                            sssp.putInt("money", sssp.getInt("money", 0) + PACK);
                            showCoins();
                        } else {
                            SSHelper.SSToast(ActivityPurchas.this, getString(R.string.not_paid));
                        }
                    }
                });
            }
        });
    }

    private void showCoins() {
        binding.tv.setText(getString(R.string.coins, SSSP.getInstance(this).getInt("money", 0)));
    }
}
