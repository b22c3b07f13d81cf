/*
 * Media player that records the path passed to setDataSource(String) so callers can read it back
 * later with getDataSource.
 */
package com.quareto.a98diha.java;

import android.media.MediaPlayer;

import java.io.IOException;

public class CustomMediaPlayer extends MediaPlayer {
    String dataSource;

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        super.setDataSource(path);
        // Assigned only after the superclass call returns, so a path that throws leaves the
        // earlier value in place.
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }
}
