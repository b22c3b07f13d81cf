package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.quareto.a98diha.library.SSSP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class WallpaperItemTest extends RunningApp {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void coinsBuyAPricedWallpaperAndTooFewOnlySaySo() {
        start();
        pick(1, 0);
        assertEquals("20 T", text(2, R.id.price_img));
        assertEquals(View.GONE, view(2, R.id.dowload_img).getVisibility());
        click(2, R.id.price_img);
        assertEquals(main.getString(R.string.not_enough), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        buyCoins(new Intent(main, ActivityPurchas.class));
        click(2, R.id.price_img);
        assertEquals(main.getString(R.string.buy), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(2, R.id.dowload_img).getVisibility());
        assertEquals(View.GONE, view(2, R.id.price_img).getVisibility());
        assertEquals(ActivityPurchas.PACK - 20, SSSP.getInstance(main).getInt("money", 0));
        waitFor(() -> server.downloads("303") == 1);
    }

    @Test
    public void aDownloadedWallpaperIsSetOnceSettingsMayBeWritten() throws Exception {
        grantStorage();
        start();
        pick(1, 0);
        click(0, R.id.dowload_img);
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        assertEquals("https://api.example/media/nature301.png", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertEquals(View.VISIBLE, view(0, R.id.pg_download_img).getVisibility());

        // DownloadManager's part: the file lands in Downloads and the broadcast follows.
        Files.copy(new File(System.getProperty("stubs.data"), "media/nature301.png").toPath(),
                downloads("nature301.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        downloadEnds(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(0, R.id.pg_download_img).getVisibility());
        downloadEnds(0);
        waitFor(() -> view(0, R.id.set_wallpaper).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(0, R.id.pg_download_img).getVisibility());
        assertEquals(0, downloadReceivers());

        allowWriteSettings(false);
        click(0, R.id.set_wallpaper);
        assertEquals(main.getString(R.string.permision), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        allowWriteSettings(true);
        click(0, R.id.set_wallpaper);
        assertEquals(main.getString(R.string.ok), ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(64, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        // Listed again, the wallpaper found in Downloads offers set-wallpaper at once.
        start();
        pick(1, 0);
        assertEquals(View.VISIBLE, view(0, R.id.set_wallpaper).getVisibility());
        assertEquals(View.GONE, view(0, R.id.dowload_img).getVisibility());
    }
}
