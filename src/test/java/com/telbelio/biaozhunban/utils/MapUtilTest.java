/*
 * Checks that map bookmarks added through MapUtil.addTab are stored in the greenDAO table under
 * the user id saved in SharedPreferences as "id". It also checks that each bookmark's graphic
 * carries the database key its row actually received. addTab opens a dialog, which the helper
 * fills and confirms. reloadedTabs clears the map and calls queryTab, so the overlay then shows
 * only what the current user stored. The fields are rebuilt for every test, because JUnit creates
 * a new instance per test method.
 */
package com.telbelio.biaozhunban.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.greendao.MainTabBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The rules under the map's bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class MapUtilTest {
    /**
     * A started activity gives MapView and MapUtil a live context that can host the bookmark
     * dialog.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    private final MapView mapView = new MapView(screen);
    private final MapUtil mapUtil = new MapUtil().init(screen, mapView);

    @Test
    public void bookmarksAreKeptPerUserUnderTheKeyTheirRowGot() {
        MainTabBeanDao dao = BaseApplication.getMainTabDaoSession().getMainTabBeanDao();
        SharedPreferenceUtil.saveData(screen, "id", 1);
        addTab(point(126.6, 45.7), "一");
        addTab(point(126.7, 45.8), "二");
        // After this delete, the check below loads the key held by the newest graphic, so it
        // passes only if that graphic carries the key the insert assigned.
        dao.deleteByKey(dao.loadAll().get(0).getId()); // keys now have a gap: one row is left, key 2
        addTab(point(126.8, 45.9), "三");
        List<Graphic> tabs = mapUtil.getTabGraphicsOverlay().getGraphics();
        // The newest bookmark is the last graphic in the overlay.
        Long id = (Long) tabs.get(tabs.size() - 1).getAttributes().get("id");
        assertEquals("三", dao.load(id).getContent());
        assertEquals("1", dao.load(id).getUserID());

        SharedPreferenceUtil.saveData(screen, "id", 2);
        // User 2 stored nothing and gets an empty list; user 1 gets back its two remaining
        // bookmarks, in the order they were added.
        assertEquals(new ArrayList<String>(), reloadedTabs());
        SharedPreferenceUtil.saveData(screen, "id", 1);
        assertEquals(List.of("二", "三"), reloadedTabs());
    }

    private static Point point(double x, double y) {
        return new Point(x, y, SpatialReferences.getWgs84());
    }

    private void addTab(Point at, String content) {
        mapUtil.addTab(at);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText(content);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Idling lets the confirm's posted work finish before the next dialog or database read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> reloadedTabs() {
        // Clearing first keeps graphics already on the map out of the reloaded result.
        mapUtil.clearAll();
        mapUtil.queryTab();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> contents = new ArrayList<>();
        for (Graphic tab : mapUtil.getTabGraphicsOverlay().getGraphics()) {
            contents.add((String) tab.getAttributes().get("content"));
        }
        return contents;
    }
}
