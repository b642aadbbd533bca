/*
 * Opens the legend screen from the main map's iv_tl button and checks its title and the four
 * entries listed by the server, in order.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuLiActivityTest {
    /**
     * Kept in a field so tearDown can unregister it from the default EventBus, which is shared
     * across tests in the process.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(main);
    }

    @Test
    public void theLegendListsTheServersEntries() {
        TestApp.login("13800000003", "123456");
        main = TestApp.open(MainActivity.class, new Intent());
        // Clearing the started intents makes TestApp.started() return the legend intent rather
        // than one MainActivity started while opening.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_tl).performClick();
        TuLiActivity legend = TestApp.open(TuLiActivity.class, TestApp.started());
        assertEquals("图例", ((TextView) legend.findViewById(R.id.appBar_title)).getText().toString());
        RecyclerView rows = legend.findViewById(R.id.recyclerView);
        assertEquals(4, rows.getAdapter().getItemCount());
        String[] names = {"供水管线", "阀门", "消火栓", "水表"};
        for (int n = 0; n < names.length; n++) {
            // findViewHolderForAdapterPosition returns only rows that are laid out; all four are
            // bound here.
            TextView name = rows.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.tv_text);
            assertEquals(names[n], name.getText().toString());
        }
    }
}
