/*
 * Drives MainActivity against the content server started by RunningApp. It covers what the first
 * screen shows and how category picks and tab changes reload the list. It also covers paging at
 * the end of the list, recovery from a failed page and from a recreated fragment view, and the
 * message shown without a network. The expected titles and counts are the ones the server returns
 * for each category and tab.
 */
package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quareto.a98diha.Fragment.popular_frag.PopularFragment;
import com.quareto.a98diha.Fragment.random_frag.RandomFragment;
import com.quareto.a98diha.Recycler.Adapter_App;
import com.quareto.a98diha.Recycler.Adapter_Img;
import com.quareto.a98diha.Recycler.Adapter_Ringtone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

public class MainActivityTest extends RunningApp {

    @Test
    public void startShowsTheNewestRingtonesOfTheFirstCategory() {
        // The first main category and subcategory are Ringtones and Call, and the new tab shows
        // first.
        start();
        assertTrue(list().getAdapter() instanceof Adapter_Ringtone);
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("Morning Bell", text(0, R.id.title_name));
        assertEquals("call", text(0, R.id.categoury));
        assertEquals("12", text(0, R.id.number_like));
        assertEquals("Composer page", text(0, R.id.status_dowload));
        waitFor(() -> ((ImageView) item(0).findViewById(R.id.img_post)).getDrawable() != null);
    }

    @Test
    public void pickingACategoryReloadsWithItsAdapter() {
        start();
        // Ringtones' second subcategory, Notification, is cat_id 12 and keeps the ringtone
        // adapter.
        pick(0, 1);
        assertEquals("12", MainActivity.categoty);
        assertTrue(list().getAdapter() instanceof Adapter_Ringtone);
        assertEquals("Drop", text(0, R.id.title_name));
        assertEquals("notification", text(0, R.id.categoury));

        // Switching the main category also picks its first subcategory, which reloads the list
        // with the adapter for that kind.
        pick(1, 0);
        assertEquals(MainActivity.background, MainActivity.categotyMain);
        assertEquals("21", MainActivity.categoty);
        assertTrue(list().getAdapter() instanceof Adapter_Img);
        assertEquals("7", text(0, R.id.number_like_img));

        pick(2, 0);
        assertEquals(MainActivity.application, MainActivity.categotyMain);
        Spinner sub = main.findViewById(R.id.sp_sec_cate);
        assertEquals(1, sub.getAdapter().getCount());
        assertEquals("Games", sub.getSelectedItem().toString());
        assertTrue(list().getAdapter() instanceof Adapter_App);
        assertEquals("Puzzle Town", text(0, R.id.title_app));
    }

    @Test
    public void tabsShowPopularAndRandomAndKeepTheirTabOnACategoryPick() {
        start();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // setSelectedItemId calls the nav listener, which replaces the fragment, so the wait
        // checks for the popular list's own id.
        nav.setSelectedItemId(R.id.navigation_popular);
        waitFor(() -> list().getId() == R.id.recyclerView_ring_popular && list().getChildCount() > 0);
        assertEquals("top", MainActivity.frag_ring_pos);
        assertEquals("Old Phone", text(0, R.id.title_name));
        assertEquals("21", text(1, R.id.number_like));

        // showTab(frag_ring_pos) reloads the tab that is showing, so the pick keeps the popular
        // fragment.
        pick(0, 1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PopularFragment);
        assertEquals("Ping", text(0, R.id.title_name));

        nav.setSelectedItemId(R.id.navigation_random);
        waitFor(() -> list().getId() == R.id.recyclerView_ring_random && list().getChildCount() > 0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RandomFragment);
        assertEquals("random", MainActivity.frag_ring_pos);
        // Random shows three items, all from Notification, the category still chosen.
        assertEquals(3, list().getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(text(i, R.id.categoury).startsWith("notification"));
        }

        nav.setSelectedItemId(R.id.navigation_new);
        waitFor(() -> list().getId() == R.id.recyclerView_ring_new && list().getChildCount() > 0);
        assertEquals("new", MainActivity.frag_ring_pos);
        // Back on new, the still-chosen Notification list starts with Drop, as it did after the
        // first pick.
        assertEquals("Drop", text(0, R.id.title_name));
    }

    /**
     * A finger pulls the list up at its end, holds it still and lets go before the app has answered
     * (two scroll-state changes at the end), then the app's answer is awaited.
     */
    private void pullAtTheEnd(BooleanSupplier answered) {
        // Scrolling to the last item and idling lets the list lay out its end before the finger
        // touches it.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // The finger moves 200 pixels up, which starts a drag. The second move at the same spot
        // holds it still for 200 ms before it lifts.
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(answered);
        // A further 300 ms of wall-clock time lets any late work from the answer finish before the
        // caller checks anything.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilOneIsEmpty() {
        start();
        int served = server.pagesServed();
        // The first page had 4 items and the next page adds 2, for 6; one more page has been
        // served.
        pullAtTheEnd(() -> list().getAdapter().getItemCount() == 6);
        assertEquals(served + 1, server.pagesServed());
        // Row 5 is off screen until scrolled to, so its view is awaited before it is read.
        list().scrollToPosition(5);
        waitFor(() -> item(5) != null);
        assertEquals("Night Train", text(5, R.id.title_name));

        // The second pull is served a page that adds nothing, and the third asks for no page at
        // all. The served count stays at served + 2 and the item count at 6.
        pullAtTheEnd(() -> server.pagesServed() == served + 2);
        pullAtTheEnd(() -> true);
        assertEquals(served + 2, server.pagesServed());
        assertEquals(6, list().getAdapter().getItemCount());
    }

    @Test
    public void eachTabAsksAgainForAFailedPageAndRefillsARecreatedView() throws Exception {
        start();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        int[] tabs = {R.id.navigation_new, R.id.navigation_popular, R.id.navigation_random};
        int[] lists = {R.id.recyclerView_ring_new, R.id.recyclerView_ring_popular, R.id.recyclerView_ring_random};
        for (int i = 0; i < tabs.length; i++) {
            int listId = lists[i];
            nav.setSelectedItemId(tabs[i]);
            // the tab's fragment replacement is posted: carry it out, so the wait is for the new list
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(() -> list().getId() == listId && list().getAdapter() != null && list().getChildCount() > 0);
            // With the server down, the pull's request fails. A second of waiting lets the failure
            // land before the server starts again.
            server.stop();
            long failed = System.currentTimeMillis() + 1000;
            pullAtTheEnd(() -> System.currentTimeMillis() > failed);
            server = ContentServer.start();
            pullAtTheEnd(() -> list().getAdapter().getItemCount() == 6);
            // The restarted server counts only its own pages, so 1 means the retried page was the
            // only one it served.
            assertEquals(1, server.pagesServed());

            FragmentManager fragments = main.getSupportFragmentManager();
            Fragment tab = fragments.findFragmentById(R.id.container);
            // Detaching and attaching the same fragment destroys and recreates its view. The new
            // list is filled again from the first page, 4 items rather than 6.
            fragments.beginTransaction().detach(tab).commitNow();
            fragments.beginTransaction().attach(tab).commitNow();
            waitFor(() -> list().getAdapter() != null && list().getChildCount() > 0);
            assertEquals(4, list().getAdapter().getItemCount());
        }
    }

    @Test
    public void withoutANetworkTheWaitTextAsksForOne() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The network is cleared before the activity is built, so its very first load already runs
        // without one.
        shadowOf(cm).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.chack_internet), ((TextView) main.findViewById(R.id.tx_wait)).getText().toString());
        assertNull(list().getAdapter());
    }
}
