package com.quareto.a98diha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appstore.AppStore;
import contentserver.ContentServer;

/**
 * The app as a user runs it: MainActivity under Robolectric, against the content-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    static ContentServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void hostPart() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.quareto.a98diha.com.squareup.picasso");
    }

    @After
    public void storeUnpaid() {
        AppStore.answerPaidForTest(false);
    }

    /** Starts MainActivity and waits for its first list. */
    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor(() -> list() != null && list().getAdapter() != null && list().getChildCount() > 0);
        return main;
    }

    /** Idles the main looper in short steps until the condition holds (background work runs on real threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the tab showing. */
    RecyclerView list() {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
        for (int id : new int[]{R.id.recyclerView_ring_new, R.id.recyclerView_ring_popular, R.id.recyclerView_ring_random}) {
            RecyclerView list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(id);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    View item(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    <T extends View> T view(int position, int id) {
        return item(position).findViewById(id);
    }

    String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    /** Clicks a view of an item and lets the main looper run what it posts. */
    void click(int position, int id) {
        view(position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File downloads(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return new File(dir, name);
    }

    /** DownloadManager's part: the broadcast that download id has ended. */
    static void downloadEnds(long id) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    /** How many receivers still wait for a download to end. */
    static int downloadReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Buys a pack of coins on the purchase screen, the store answering paid at this test's call. */
    static void buyCoins(Intent purchase) {
        AppStore.answerPaidForTest(true);
        Robolectric.buildActivity(ActivityPurchas.class, purchase).setup().get().findViewById(R.id.rl_purchase).performClick();
    }

    static void allowWriteSettings(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Picks main category and subcategory in the spinners, as a user does, and waits for the list. */
    void pick(int mainPosition, int secPosition) {
        RecyclerView before = list();
        ((Spinner) main.findViewById(R.id.sp_main_cate)).setSelection(mainPosition);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) main.findViewById(R.id.sp_sec_cate)).setSelection(secPosition);
        waitFor(() -> list() != before && list() != null && list().getAdapter() != null && list().getChildCount() > 0);
    }
}
