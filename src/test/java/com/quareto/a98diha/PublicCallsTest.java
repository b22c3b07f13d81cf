package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.quareto.a98diha.Fragment.category.MainCate;
import com.quareto.a98diha.Fragment.category.SecCate;
import com.quareto.a98diha.java.CustomMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void customMediaPlayerRemembersTheLastPath() throws Exception {
        CustomMediaPlayer player = new CustomMediaPlayer();
        assertNull(player.getDataSource());
        String path = "https://ringtones.example/media/call101.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.setDataSource(path);
        assertEquals(path, player.getDataSource());
    }

    @Test
    public void categoriesShowTheirNameOrderByIdAndReadTheParent() {
        MainCate three = new MainCate(3, "Apps", "application");
        MainCate seven = new MainCate(7, "Wallpapers", "background");
        assertEquals("Apps", three.toString());
        assertEquals(-4, three.compareTo(seven));
        assertEquals(4, seven.compareTo(three));

        SecCate games = new SecCate(31, three, "Games", "games");
        assertEquals("Games", games.toString());
        assertEquals(3, games.getmainCateId());
        assertThrows(NullPointerException.class, () -> new SecCate(1, null, "x", "x").getmainCateId());
    }
}
