/*
 * Exercises DBManager directly on the application's database. A row is found only after it is
 * stored, and the searched value is matched as plain text.
 */
package com.quareto.a98diha;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quareto.a98diha.DB.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    private final DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();

    @Test
    public void aLikeIsFoundOnceStored() {
        assertFalse(db.CheckItemExist("tbl_like", "id", "101"));
        db.insert("101", "Morning Bell", "https://ringtones.example/media/call101.mp3", "call101.mp3", "/sdcard/call101.mp3", "12");
        assertTrue(db.CheckItemExist("tbl_like", "id", "101"));
        // A neighbouring id finds nothing, so the query matches only the exact value.
        assertFalse(db.CheckItemExist("tbl_like", "id", "102"));
    }

    @Test
    public void aPurchasedLinkIsFoundAndTheValueIsAParameter() {
        // The apostrophe would end a quoted literal if the value were pasted into the SQL. Bound
        // as a parameter, it is stored and found as is.
        String link = "https://api.example/media/it's.png";
        assertFalse(db.CheckItemExist("tbl_purchased", "link_purchased", link));
        db.insert_purchased("20", link);
        assertTrue(db.CheckItemExist("tbl_purchased", "link_purchased", link));
        // A value shaped like an always-true condition is compared literally and finds no row.
        assertFalse(db.CheckItemExist("tbl_purchased", "link_purchased", "' OR '1'='1"));
        db.close();
    }
}
