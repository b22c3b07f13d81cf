package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.quareto.a98diha.library.SSSP;

public class RingtoneItemTest extends RunningApp {
    private final Application app = RuntimeEnvironment.getApplication();

    private int icon(int position) {
        return shadowOf(((ImageView) view(position, R.id.play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playStartsAPreviewAndAClickMoreStopsIt() {
        String url = "https://ringtones.example/media/call101.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
        assertEquals(R.drawable.play, icon(0));
        click(0, R.id.play);
        waitFor(() -> MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(MainActivity.mediaPlayer).getDataSource());
        assertTrue(MainActivity.isplaying);
        assertEquals(R.drawable.stop, icon(0));
        assertEquals(R.drawable.play, icon(1));

        click(0, R.id.play);
        assertFalse(MainActivity.isplaying);
        assertEquals(R.drawable.play, icon(0));
        assertFalse(MainActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void downloadEnqueuesTheRingtoneAndItsEndShowsSetRingtone() {
        grantStorage();
        start();
        click(0, R.id.dowload_ringtone);
        click(1, R.id.dowload_ringtone);
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        assertEquals(2, shadowOf(dm).getRequestCount());
        assertEquals("https://ringtones.example/media/call101.mp3", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertEquals(View.VISIBLE, view(0, R.id.pg_download).getVisibility());
        assertEquals(View.GONE, view(0, R.id.set_ringtone).getVisibility());

        // Only the item whose download ended shows set_ringtone, and its receiver is let go.
        downloadEnds(1);
        waitFor(() -> view(1, R.id.set_ringtone).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(0, R.id.pg_download).getVisibility());
        assertEquals(View.GONE, view(0, R.id.set_ringtone).getVisibility());
        assertEquals(1, downloadReceivers());
        downloadEnds(0);
        waitFor(() -> view(0, R.id.set_ringtone).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(0, R.id.pg_download).getVisibility());
        assertEquals(0, downloadReceivers());
    }

    @Test
    public void fullMusicDownloadsTheFullFileOpensItsFolderOrIsMissing() throws Exception {
        grantStorage();
        start();
        click(0, R.id.dowload_full_music);
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        assertEquals("https://ringtones.example/media/call101_full.mp3", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());

        click(1, R.id.dowload_full_music);
        assertEquals("موجود نیست !", ShadowToast.getTextOfLatestToast());

        downloads("call101_full.mp3").createNewFile();
        click(0, R.id.dowload_full_music);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    private ContentValues waitForMediaStoreEntry() {
        waitFor(() -> !shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        return shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
    }

    @Test
    public void setRingtoneOrNotificationFollowsTheCategorySlug() throws Exception {
        grantStorage();
        allowWriteSettings(true);
        downloads("call101.mp3").createNewFile();
        start();
        assertEquals(main.getString(R.string.open_folder), text(0, R.id.dowload_full_music));
        click(0, R.id.set_ringtone);
        assertEquals(main.getString(R.string.ok), ShadowToast.getTextOfLatestToast());
        ContentValues ringtone = waitForMediaStoreEntry();
        assertEquals(Boolean.TRUE, ringtone.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals("call101.mp3", ringtone.getAsString(MediaStore.MediaColumns.TITLE));

        downloads("notif201.mp3").createNewFile();
        shadowOf(app.getContentResolver()).getInsertStatements().clear();
        pick(0, 1);
        click(0, R.id.set_ringtone);
        ContentValues notification = waitForMediaStoreEntry();
        assertEquals(Boolean.TRUE, notification.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
    }

    @Test
    public void downloadAndSetRingtoneWantTheirPermissionsAndTheFile() {
        start();
        click(0, R.id.dowload_ringtone);
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager.class)).getRequestCount());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage();
        click(0, R.id.dowload_ringtone);
        downloadEnds(0);
        waitFor(() -> view(0, R.id.set_ringtone).getVisibility() == View.VISIBLE);

        allowWriteSettings(false);
        click(0, R.id.set_ringtone);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        allowWriteSettings(true);
        click(0, R.id.set_ringtone);
        assertEquals(main.getString(R.string.not_file), ShadowToast.getTextOfLatestToast());

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(0, R.id.set_ringtone);
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertiseOpensItsLink() {
        start();
        click(0, R.id.status_dowload);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://content-host.example/composers/sara", open.getDataString());
    }

    @Test
    public void coinsBoughtOnThePurchaseScreenBuyAPricedRingtone() {
        start();
        assertEquals("25 $", text(2, R.id.price_ring));
        assertEquals(View.GONE, view(2, R.id.dowload_ringtone).getVisibility());
        click(2, R.id.price_ring);
        assertEquals(main.getString(R.string.not_enough), ShadowToast.getTextOfLatestToast());
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPurchas.class.getName(), purchase.getComponent().getClassName());

        buyCoins(purchase);

        click(2, R.id.price_ring);
        assertEquals(main.getString(R.string.buy), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(2, R.id.dowload_ringtone).getVisibility());
        assertEquals(View.GONE, view(2, R.id.price_ring).getVisibility());
        assertEquals(ActivityPurchas.PACK - 25, SSSP.getInstance(main).getInt("money", 0));
        waitFor(() -> server.downloads("103") == 1);

        list().getAdapter().notifyDataSetChanged();
        waitFor(() -> item(2) != null);
        assertEquals(View.VISIBLE, view(2, R.id.dowload_ringtone).getVisibility());
        assertEquals(View.GONE, view(2, R.id.price_ring).getVisibility());
    }
}
