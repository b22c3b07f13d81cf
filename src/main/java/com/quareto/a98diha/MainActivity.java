/*
 * Hosts the ringtone, wallpaper and app lists. Two spinners pick a main category and then one of
 * its subcategories, and a bottom bar picks the new, top or random tab. Every choice ends in
 * showTab, which puts a fresh list fragment into R.id.container. The chosen values live in public
 * static fields that the list fragments and the tests also use. A confirmed app purchase comes
 * back through onActivityResult, which spends the coins, records the link and reloads the tab.
 */
package com.quareto.a98diha;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.quareto.a98diha.DB.DBManager;
import com.quareto.a98diha.Fragment.category.MainCate;
import com.quareto.a98diha.Fragment.category.SecCate;
import com.quareto.a98diha.Fragment.new_frag.NewFragment;
import com.quareto.a98diha.Fragment.popular_frag.PopularFragment;
import com.quareto.a98diha.Fragment.random_frag.RandomFragment;
import com.quareto.a98diha.databinding.ActivityMainBinding;
import com.quareto.a98diha.library.SSSP;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The static fields belong to the process, not to one activity, so a value set by one MainActivity
 * instance is still seen by the next.
 */
public class MainActivity extends AppCompatActivity {
    /** The tab showing: "new", "top" or "random"; each list fragment sets it when it opens. */
    public static String frag_ring_pos = "new";
    /** The cat_id of the chosen subcategory, sent to the server. */
    public static String categoty = "11";
    /** The chosen main category's kind: background, application, or a ringtone kind. */
    public static String categotyMain = "ringtone";
    public static String background = "background";
    public static String application = "application";
    public static boolean isplaying = false;
    public static MediaPlayer mediaPlayer;

    /**
     * Main categories have ids 1 to 3. Each subcategory below names its main category and carries
     * the id sent as cat_id, such as 21 for Nature under Wallpapers.
     */
    private static final MainCate RINGTONES = new MainCate(1, "Ringtones", "ringtone");
    private static final MainCate WALLPAPERS = new MainCate(2, "Wallpapers", background);
    private static final MainCate APPS = new MainCate(3, "Apps", application);
    private static final List<MainCate> mainCates = Arrays.asList(RINGTONES, WALLPAPERS, APPS);
    private static final List<SecCate> secCates = Arrays.asList(
            new SecCate(11, RINGTONES, "Call", "call"),
            new SecCate(12, RINGTONES, "Notification", "notification"),
            new SecCate(21, WALLPAPERS, "Nature", "nature"),
            new SecCate(31, APPS, "Games", "games"));

    private ActivityMainBinding binding;
    /** The cat_id the tabs were last loaded for: the spinners report a choice more than once. */
    private String loadedCategoty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // nav_view starts on its first item, the new tab.
        frag_ring_pos = "new";

        binding.spMainCate.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, mainCates));
        binding.spMainCate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MainCate mainCate = (MainCate) parent.getItemAtPosition(position);
                // Filters the fixed table down to the chosen main category. Ringtones yields Call
                // (11) and Notification (12); Apps yields only Games (31).
                List<SecCate> subs = new ArrayList<>();
                for (SecCate secCate : secCates) {
                    if (secCate.getmainCateId() == mainCate.getmainCateID()) {
                        subs.add(secCate);
                    }
                }
                // This is set before the subcategory list is replaced, so the kind is already
                // current when that list's first choice loads a tab.
                categotyMain = mainCate.getmainCategoty();
                binding.spSecCate.setAdapter(new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout, subs));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Choosing a subcategory (the first one is chosen as its list is set) loads the tab showing.
        binding.spSecCate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SecCate secCate = (SecCate) parent.getItemAtPosition(position);
                categoty = String.valueOf(secCate.getSecCateID());
                // loadedCategoty starts null, so the first choice always loads; after that only a
                // new id does. Picking Wallpapers changes 11 to 21 and reloads, while a repeated
                // report of 21 is skipped.
                if (!categoty.equals(loadedCategoty)) {
                    loadedCategoty = categoty;
                    // Reloads whichever tab is showing, so a category pick made on the top tab
                    // stays on top.
                    showTab(frag_ring_pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any item other than popular and random, the new tab included, shows the newest
                // list. Returning true marks the touched item as selected.
                if (item.getItemId() == R.id.navigation_popular) {
                    showTab("top");
                } else if (item.getItemId() == R.id.navigation_random) {
                    showTab("random");
                } else {
                    showTab("new");
                }
                return true;
            }
        });
    }

    /**
     * Builds a new fragment on every call, so even the tab already showing starts afresh. Any tab
     * name other than top or random gives the new list. commit is scheduled rather than run at
     * once, so the new list appears after the main thread processes it.
     */
    private void showTab(String tab) {
        Fragment fragment;
        if (tab.equals("top")) {
            fragment = new PopularFragment();
        } else if (tab.equals("random")) {
            fragment = new RandomFragment();
        } else {
            fragment = new NewFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Request 20 is an app bought in Adapter_App and confirmed in SSDialog: its price is taken from
     * the coins, its link recorded as purchased, and the list reloaded so that it shows download.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel from SSDialog or a missing intent returns without
        // touching the coins or the database.
        if (requestCode != 20 || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            JSONObject bought = new JSONObject(data.getStringExtra("STRING_I_NEED"));
            int price = Integer.parseInt(bought.getString("price"));
            SSSP sssp = SSSP.getInstance(this);
            // Example: 100 coins and a price of "50" leave 50, and the row stored is ("50", link).
            sssp.putInt("money", sssp.getInt("money", 0) - price);
            DBManager db = new DBManager(this);
            db.open();
            db.insert_purchased(String.valueOf(price), bought.getString("link"));
            db.close();
            showTab(frag_ring_pos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
