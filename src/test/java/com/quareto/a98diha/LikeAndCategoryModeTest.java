/*
 * Checks liking on all three list kinds, and the category layout each adapter uses when it is
 * built with the mode "cat".
 */
package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.a98diha.Recycler.Adapter_App;
import com.quareto.a98diha.Recycler.Adapter_Img;
import com.quareto.a98diha.Recycler.Adapter_Ringtone;
import com.quareto.a98diha.Recycler.Holder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class LikeAndCategoryModeTest extends RunningApp {

    /**
     * Taps like on row 0 twice. The first tap raises the shown count and the server's count to
     * liked, such as 12 to 13 for ringtone 101. The second tap only shows the liked_it toast and
     * leaves the server's count unchanged.
     */
    private void likeTwice(int like, int count, String postId, String liked) {
        click(0, like);
        waitFor(() -> text(0, count).equals(liked));
        assertEquals(Integer.parseInt(liked), server.likes(postId));
        click(0, like);
        assertEquals(main.getString(R.string.liked_it), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.parseInt(liked), server.likes(postId));
    }

    @Test
    public void aFirstLikeIsSentAndCountedAndASecondIsRefused() {
        start();
        likeTwice(R.id.like, R.id.number_like, "101", "13");
        pick(1, 0);
        likeTwice(R.id.like_img, R.id.number_like_img, "301", "8");
        pick(2, 0);
        likeTwice(R.id.like_app, R.id.number_like_app, "401", "16");
    }

    @Test
    public void theAdaptersShowCategoriesInCategoryMode() {
        start();
        // One category row, Nature with id 21, used to bind each adapter's category layout.
        List<Holder> categories = Collections.singletonList(new Holder("21", "Nature", "nature", "", "",
                "https://api.example/media/nature301.png", "0", "", "", "", "0"));
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : List.of(new Adapter_Ringtone(categories, main, "cat"),
                new Adapter_Img(categories, main, "cat"), new Adapter_App(categories, main, "cat"))) {
            // The parent is a bare FrameLayout and the view type is 0; the item is bound directly,
            // without a RecyclerView.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("Nature", ((TextView) holder.itemView.findViewById(R.id.name_cat)).getText().toString());
            ImageView image = holder.itemView.findViewById(R.id.img_cat);
            // The picture arrives later, so the test waits for a drawable rather than checking at
            // once.
            waitFor(() -> image.getDrawable() != null);
        }
    }
}
