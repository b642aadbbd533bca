/*
 * Robolectric test of the record center with its two tabs, mine and all, plus helpers that
 * DataCollectionDetailsTest reuses. list finds a tab's record list by fragment class, and text
 * reads one field of a bound row. The test checks both tabs' first records, then picks a date and
 * expects both lists to reload and come back empty for it.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.ui.fragment.AllDatacollectionFragment;
import com.telbelio.biaozhunban.ui.fragment.MyDatacollectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DataCollection_Center_ActivityTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The record list of the tab whose fragment is of this class. */
    static RecyclerView list(DataCollection_Center_Activity center, Class<? extends Fragment> tab) {
        // Returns the record list of the first fragment of the given class, or fails with an
        // AssertionError naming the class if none is attached.
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    static String text(RecyclerView list, int row, int id) {
        // Idles first so pending adapter updates have bound the row, because an unbound row has no
        // view holder.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myRecordsAndAllRecordsFollowThePickedDate() {
        TestApp.login("13800000001", "123456");
        DataCollection_Center_Activity center = TestApp.open(DataCollection_Center_Activity.class, new Intent());
        assertEquals("报警管理", ((TextView) center.findViewById(R.id.appBar_title)).getText().toString());
        RecyclerView mine = list(center, MyDatacollectionFragment.class), all = list(center, AllDatacollectionFragment.class);
        // mine holds one record and all holds two, each read at row 0.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("标题：阀门井渗水", text(mine, 0, R.id.tv_title));
        assertEquals("未销号", text(mine, 0, R.id.is_xiaohao));
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("标题：管线占压", text(all, 0, R.id.tv_title));

        center.findViewById(R.id.appBar_timePicker).performClick();
        // The time picker opens a DatePickerDialog, which is the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 0 is January and the picker sets 2020-01-01.
        picker.getDatePicker().updateDate(2020, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets both tabs reload for the picked date.
        TestApp.settle();
        assertEquals("2020-01-01", ((TextView) center.findViewById(R.id.appBar_timePicker_time)).getText().toString());
        assertEquals(0, list(center, MyDatacollectionFragment.class).getAdapter().getItemCount());
        assertEquals(0, list(center, AllDatacollectionFragment.class).getAdapter().getItemCount());
        // The emptied list stays visible.
        assertEquals(View.VISIBLE, mine.getVisibility());
    }
}
