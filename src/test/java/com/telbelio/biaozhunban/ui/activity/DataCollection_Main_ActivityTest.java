/*
 * Drives the data-collection form from the map's hand-off of a drawn line through three outcomes:
 * a direct submit with photos, the form's own checks together with a server refusal, and a draft
 * that is saved, reopened, edited and then sent. Each test builds the form from the same intent
 * that drawnLine returns. Results are read back from the backend's alarms table and from the draft
 * DAO. reopenDraft reaches the form the way a user does, through the draft list of
 * DataCollection_Center_Activity. That makes the second and third opens depend on the draft the
 * first save stored.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.click;
import static com.telbelio.biaozhunban.TestApp.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.ui.fragment.MyDatacollectionFragment;
import com.telbelio.greendao.DataCollectionBeanDao;
import com.telbelio.greendao.bean.DataCollectionBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataCollection_Main_ActivityTest {

    /**
     * Drains the main looper after each test, so work a screen posted late runs before the next
     * test starts.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map's hand-off of a line drawn with two taps (MainActivity rb_polyline, rb_edit). */
    private static Intent drawnLine() {
        // The coordinate extras carry the raw vertices. The form shows their midpoint: x (126.63 +
        // 126.65) / 2 = 126.64 and y (45.75 + 45.77) / 2 = 45.76. The mian extras are empty
        // strings because the shape is a line.
        return new Intent()
                .putExtra("locationAddress", "中山路12号")
                .putExtra("xyString", "{\"paths\":[[[126.63,45.75],[126.65,45.77]]],\"spatialReference\":{\"wkid\":4326}}")
                .putExtra("mianX", "").putExtra("mianY", "")
                .putExtra("xianX", "126.63,126.65").putExtra("xianY", "45.75,45.77");
    }

    private static Map<String, Object> lastAlarm() {
        // The newest row is the one this test caused. With an empty table, get(-1) throws instead
        // of returning null.
        List<Map<String, Object>> alarms = backend.Server.table("alarms");
        return alarms.get(alarms.size() - 1);
    }

    @Test
    public void aDrawnLineIsSubmittedWithItsPhotos() throws Exception {
        TestApp.login("13800000001", "123456");
        DataCollection_Main_Activity form = TestApp.open(DataCollection_Main_Activity.class, drawnLine());
        assertEquals("位置：中山路12号", text(form, R.id.baojing_location));
        // The shown midpoint is parsed back from text, so the check uses a tolerance rather than
        // string equality.
        assertEquals(126.64, Double.parseDouble(text(form, R.id.baojing_x)), 1e-9);
        assertEquals(45.76, Double.parseDouble(text(form, R.id.baojing_y)), 1e-9);

        ((TextView) form.findViewById(R.id.baojing_title)).setText("井盖破损");
        ((TextView) form.findViewById(R.id.baojing_content)).setText("路口井盖破损");
        // Picks two photos through the grid's add cell, which is its last child before any photo
        // is added.
        List<File> photos = TestApp.pickPhotos(form, addCell(form), 2);
        // Three items: the two photos plus the add cell, which stays at the end.
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.baojing_rv)).getAdapter().getItemCount());
        click(form, R.id.baojing_sure);

        assertTrue(form.isFinishing());
        assertEquals("提交成功", TestApp.toast());
        Map<String, Object> alarm = lastAlarm();
        assertEquals("井盖破损", alarm.get("title"));
        // The account 13800000001 is user 1, and this drawn line is stored with type 2.
        assertEquals(1, alarm.get("userId"));
        assertEquals(2, alarm.get("type"));
        // The server gets the raw vertex lists, not the midpoints the form displays.
        assertEquals("126.63,126.65", alarm.get("x"));
        assertEquals("45.75,45.77", alarm.get("y"));
        assertEquals("位置：中山路12号", alarm.get("address"));
        List<?> urls = (List<?>) alarm.get("imageurlList");
        assertEquals(2, urls.size());
        // Fetches the second uploaded URL and compares it byte for byte with the second picked
        // file, which also checks that the upload order matches the pick order.
        try (InputStream served = new URL((String) urls.get(1)).openStream()) {
            assertArrayEquals(Files.readAllBytes(photos.get(1).toPath()), served.readAllBytes());
        }
    }

    @Test
    public void theFormsChecksAndTheServersRefusalShowTheirMessages() {
        TestApp.server(); // nobody logged in: userId -1
        DataCollection_Main_Activity form = TestApp.open(DataCollection_Main_Activity.class, drawnLine());
        // Saving a blank form is refused before any check on the title.
        click(form, R.id.tv_save);
        assertEquals("当前页面数据为空，请填写任一数据", TestApp.toast());
        // Submitting checks the title before the content, so each click shows the next missing
        // field.
        click(form, R.id.baojing_sure);
        assertEquals("请填写标题", TestApp.toast());
        ((TextView) form.findViewById(R.id.baojing_title)).setText("井盖破损");
        click(form, R.id.baojing_sure);
        assertEquals("请填写内容", TestApp.toast());
        ((TextView) form.findViewById(R.id.baojing_content)).setText("路口井盖破损");
        // The table size is taken before the refused submit so the test can show that no row was
        // added.
        int before = backend.Server.table("alarms").size();
        click(form, R.id.baojing_sure);
        assertEquals("用户不存在", TestApp.toast());
        // On a refusal the form stays open with its entries, and the alarms table is unchanged.
        assertFalse(form.isFinishing());
        assertEquals(before, backend.Server.table("alarms").size());
    }

    /** The draft list's row 0 as MyDatacollectionFragment opens it. */
    private static Intent reopenDraft() {
        // Opens the centre screen and looks for its MyDatacollectionFragment among the attached
        // fragments. If there are several, the last one wins. If there are none, mine stays null
        // and the next line throws.
        DataCollection_Center_Activity center = TestApp.open(DataCollection_Center_Activity.class, new Intent());
        Fragment mine = null;
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDatacollectionFragment) mine = f;
        }
        // Switches to the not-uploaded tab. settle lets its list load before row 0 is clicked.
        mine.getView().findViewById(R.id.rb_notUploaded).performClick();
        TestApp.settle();
        RecyclerView list = mine.getView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return TestApp.started();
    }

    @Test
    public void aSavedDraftReopensSavesInPlaceAndIsSentFromThere() throws Exception {
        TestApp.login("13800000001", "123456");
        // The draft DAO is read directly so the test can count the saved rows without going
        // through any screen.
        DataCollectionBeanDao drafts = BaseApplication.getDataCollectionDaoSession().getDataCollectionBeanDao();
        DataCollection_Main_Activity form = TestApp.open(DataCollection_Main_Activity.class, drawnLine());
        ((TextView) form.findViewById(R.id.baojing_title)).setText("阀门漏水");
        TestApp.pickPhotos(form, addCell(form), 2);
        click(form, R.id.tv_save);
        assertEquals("保存成功", TestApp.toast());
        assertTrue(form.isFinishing());
        // The first save stores exactly one draft and closes the form.
        assertEquals(1, drafts.loadAll().size());

        // The reopened form must restore the title, the address and both photos, which gives 3
        // grid items with the add cell.
        form = TestApp.open(DataCollection_Main_Activity.class, reopenDraft());
        assertEquals("阀门漏水", text(form, R.id.baojing_title));
        assertEquals("位置：中山路12号", text(form, R.id.baojing_location));
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.baojing_rv)).getAdapter().getItemCount());
        ((TextView) form.findViewById(R.id.baojing_content)).setText("阀门井内有积水");
        click(form, R.id.tv_save);
        List<DataCollectionBean> saved = drafts.loadAll();
        // A second save of a reopened draft updates that row in place, so there is still one
        // draft, now holding the new content.
        assertEquals(1, saved.size());
        assertEquals("阀门井内有积水", saved.get(0).getContent());

        form = TestApp.open(DataCollection_Main_Activity.class, reopenDraft());
        click(form, R.id.baojing_sure);
        assertTrue(form.isFinishing());
        // Sending from a reopened draft deletes it locally, while the alarm row keeps the draft's
        // content, its x list and both photos.
        assertEquals(0, drafts.loadAll().size());
        Map<String, Object> alarm = lastAlarm();
        assertEquals("阀门井内有积水", alarm.get("content"));
        assertEquals("126.63,126.65", alarm.get("x"));
        assertEquals(2, ((List<?>) alarm.get("imageurlList")).size());
    }

    /**
     * The add cell is the grid's last laid-out child. Only views already laid out are counted, not
     * every adapter item.
     */
    private static View addCell(Activity form) {
        RecyclerView grid = form.findViewById(R.id.baojing_rv);
        return grid.getChildAt(grid.getChildCount() - 1);
    }
}
