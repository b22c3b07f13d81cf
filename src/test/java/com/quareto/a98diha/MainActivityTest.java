package com.quareto.a98diha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quareto.a98diha.Recycler.Adapter_Ringtone;

import org.junit.Test;

public class MainActivityTest extends RunningApp {

    @Test
    public void startShowsTheNewestRingtonesOfTheFirstCategory() {
        start();
        assertTrue(list().getAdapter() instanceof Adapter_Ringtone);
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("Morning Bell", ((TextView) item(0).findViewById(R.id.title_name)).getText().toString());
        assertEquals("call", ((TextView) item(0).findViewById(R.id.categoury)).getText().toString());
        assertEquals("12", ((TextView) item(0).findViewById(R.id.number_like)).getText().toString());
    }
}
