/*
 * Starts the app through RunningApp and waits until every row on screen has its picture. It then
 * prints each row's title, category and likes, and saves a drawing of the whole window as a PNG.
 * It is written as a JUnit test method so a runner can launch it, but it asserts nothing.
 */
package com.quareto.a98diha;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * README's start command (not part of the tests): MainActivity under Robolectric, its host, against
 * the content-server stand-in. It prints the items the first list shows and writes the screen to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends RunningApp {

    @Test
    public void showFirstPage() throws Exception {
        start();
        // Only rows already laid out count, so the wait covers just the visible part of the list.
        waitFor(() -> {
            for (int i = 0; i < list().getChildCount(); i++) {
                if (((ImageView) list().getChildAt(i).findViewById(R.id.img_post)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Half a second more of main-thread time lets pending posted work run before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("The new tab of " + MainActivity.categotyMain + ", cat_id " + MainActivity.categoty + ":");
        for (int i = 0; i < list().getChildCount(); i++) {
            System.out.println("  " + text(i, R.id.title_name) + " | " + text(i, R.id.categoury)
                    + " | likes " + text(i, R.id.number_like));
        }

        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target directory must already exist, since FileOutputStream does not create
        // directories. PNG is lossless, so the quality value of 100 is ignored.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
