/*
 * Robolectric tests of the record detail screen, opened two ways: from the first row of the
 * all-records tab, and by id for a record just posted to the test backend. The first test checks
 * the number, title, address, coordinates and the one task issued from the record. The second
 * checks the title, the toast for missing coordinates, the photo list and the empty task list. The
 * list helpers come from DataCollection_Center_ActivityTest.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.text;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.ui.fragment.AllDatacollectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Base64;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionDetailsTest {

    @After
    public void idle() {
        // Runs tasks still queued on the main looper after each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aListedRecordShowsItsAddressOnceAndTheTasksIssuedFromIt() {
        TestApp.login("13800000007", "123456");
        DataCollection_Center_Activity center = TestApp.open(DataCollection_Center_Activity.class, new Intent());
        RecyclerView all = DataCollection_Center_ActivityTest.list(center, AllDatacollectionFragment.class);
        // Tapping the first row starts the details intent that the next line reads back.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        DataCollectionDetails details = TestApp.open(DataCollectionDetails.class, TestApp.started());

        assertEquals("2", text(details, R.id.tv_number));
        assertEquals("管线占压", text(details, R.id.tv_title));
        // The address appears once, after its prefix.
        assertEquals("位置：红旗大街", text(details, R.id.tv_address));
        assertEquals("坐标：x:126.66 y:45.77", text(details, R.id.tv_location));
        RecyclerView tasks = details.findViewById(R.id.recyclerView_clxq);
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals("下派人：张经理", DataCollection_Center_ActivityTest.text(tasks, 0, R.id.tv_xpr));
        assertEquals("标题：航拍管线", DataCollection_Center_ActivityTest.text(tasks, 0, R.id.tv_xp_title));
        assertEquals("完成人：孙飞手", DataCollection_Center_ActivityTest.text(tasks, 0, R.id.tv_wcr));
        assertEquals("内容：沿线无占压", DataCollection_Center_ActivityTest.text(tasks, 0, R.id.tv_wc_content));
    }

    @Test
    public void aRecordOpenedByIdShowsItsPhotosAndWarnsOfMissingCoordinates() throws Exception {
        TestApp.login("13800000001", "123456");
        // A record sent without a drawn shape, with one photo.
        String photo = Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The address is empty and no shape is sent. The image field is the photo followed by "@",
        // URL-encoded because Base64 text can hold a +, which a form body would read as a space.
        TestApp.post("addAlarm", "userId=1&title=%E6%B6%88%E7%81%AB%E6%A0%93&content=x&address=&imageUrl="
                + URLEncoder.encode(photo + "@", "UTF-8"));
        List<Map<String, Object>> alarms = backend.Server.table("alarms");
        // The new record is the table's last row, so its id is read from there.
        Object id = alarms.get(alarms.size() - 1).get("id");

        // as the map's record callout opens it
        DataCollectionDetails details = TestApp.open(DataCollectionDetails.class,
                new Intent().putExtra("id", (Integer) id).putExtra("alarmmeterId", String.valueOf(id)));
        assertEquals("消火栓", text(details, R.id.tv_title));
        assertEquals("坐标为空", TestApp.toast());
        RecyclerView photos = details.findViewById(R.id.recyclerView);
        // One photo is listed, and no task rows are drawn.
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.recyclerView_clxq)).getChildCount());
    }
}
