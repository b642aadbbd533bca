/*
 * Robolectric tests that open the layer chooser from the map, choose layers online or from
 * downloaded packages, confirm, and then inspect what the map holds: visible operational layers,
 * sublayer visibility, opacity sliders, callouts and the event the screen posts. openLayers and
 * openDownloads set main, which mapLayers, the network switch and tearDown all read, so one of
 * them must run before those. The confirmation test opens the chooser directly and leaves main
 * null. setUp clears LayerUtil's static instance so that no test inherits one built by an earlier
 * test.
 */
package com.telbelio.biaozhunban.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telbelio.biaozhunban.TestApp.row;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.ui.activity.AllServiceDetailActivity;
import com.telbelio.biaozhunban.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LayerActivityTest {
    /**
     * The map screen opened by openLayers or openDownloads; it stays null when a test opens the
     * chooser without it.
     */
    private MainActivity main;
    /**
     * Events received by onLayers, in arrival order; it is filled only while this instance is
     * registered, which only the confirmation test does.
     */
    private final List<EventBusLayerBean> sent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        forgetLayerUtil();
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper before the subscribers are removed.
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null) EventBus.getDefault().unregister(main);
        // Only the confirmation test registers this instance, so the other tests skip the
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLayers(EventBusLayerBean event) {
        sent.add(event);
    }

    @Test
    public void chosenOnlineLayersShowOnTheMapWithOnlyTheirSublayer() throws Exception {
        LayerActivity screen = openLayers();
        assertEquals("图层", ((TextView) screen.findViewById(R.id.appBar_title)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Seven rows: two group headers at 0 and 4, and five layers at 1 to 3 and 5 to 6.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("供水管网", text(rows, 0, R.id.tv_head));
        assertEquals("阀门", text(rows, 2, R.id.tv_name));
        assertEquals("基础底图", text(rows, 4, R.id.tv_head));
        // Checks the first two layers of the first group; saving then finishes the screen.
        row(rows, 1).findViewById(R.id.cb_select).performClick();
        row(rows, 2).findViewById(R.id.cb_select).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());

        // Only visible map image layers count, in the map's layer order, which here means the two
        // just chosen.
        List<ArcGISMapImageLayer> shown = mapLayers(ArcGISMapImageLayer.class);
        assertEquals(2, shown.size());
        for (int k = 0; k < 2; k++) {
            // Sublayers are known only once the layer has loaded in the background.
            await(shown.get(k));
            assertEquals(LoadStatus.LOADED, shown.get(k).getLoadStatus());
            assertEquals(3, shown.get(k).getSublayers().size());
            // Each chosen layer shows only its own sublayer: layer 1 has sublayer 1 visible and
            // sublayers 0 and 2 hidden.
            for (int id = 0; id < 3; id++) {
                assertEquals(id == k, shown.get(k).getSublayers().get(id).isVisible());
            }
        }
    }

    /** In a short window the sliders leaving it are reused for those entering it as the list is swiped. */
    @Test
    @Config(qualifiers = "h200dp")
    public void eachChosenOnlineLayerHasAnOpacitySlider() throws Exception {
        LayerActivity screen = openLayers();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Checks every layer row and skips headers 0 and 4, so five layers go to the map.
        for (int n : new int[]{1, 2, 3, 5, 6}) row(rows, n).findViewById(R.id.cb_select).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        // Lets the confirmation reach the map before its opacity button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_tmd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = null;
        // The popup lives in its own window, so every root view is searched for the one holding
        // close_opacity.
        for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(window);
            if (root.findViewById(R.id.close_opacity) != null) popup = root;
        }
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.tv_content).getVisibility());
        RecyclerView sliders = popup.findViewById(R.id.recyclerView);
        // The slider list has no headers, so its row 1 is layer row 2 of the chooser.
        assertEquals("阀门", text(sliders, 1, R.id.tv_layerName));
        SeekBar bar = row(sliders, 0).findViewById(R.id.seekBar);
        assertEquals(100, bar.getProgress());
        // The slider set to 40 is scrolled out, and its view may be reused for row 4, which must
        // still read 100. Swiping back must show 40 again, so progress is kept per layer, not per
        // view.
        bar.setProgress(40);
        assertEquals(100, ((SeekBar) swipeTo(sliders, 4).findViewById(R.id.seekBar)).getProgress());
        assertEquals(40, ((SeekBar) swipeTo(sliders, 0).findViewById(R.id.seekBar)).getProgress());
        List<ArcGISMapImageLayer> shown = mapLayers(ArcGISMapImageLayer.class);
        // Progress 40 becomes opacity 0.4 on the first layer; the other four stay at 1.
        for (int k = 0; k < 5; k++) assertEquals(k == 0 ? 0.4f : 1f, shown.get(k).getOpacity(), 0.001);
        popup.findViewById(R.id.close_opacity).performClick();
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void downloadedPackagesShowTheirLayersOnTheMapOffline() throws Exception {
        TestApp.login("13800000003", "123456");
        OfflineDownloadActivity download = openDownloads();
        RecyclerView packages = download.findViewById(R.id.offline_recyclerView);
        // Rows 1, 2 and 5 are downloaded one at a time, each settled until its button reads done.
        for (int n : new int[]{1, 2, 5}) {
            row(packages, n).findViewById(R.id.tv_download).performClick();
            TestApp.settle();
            assertEquals("下载完成", text(packages, n, R.id.tv_download));
        }
        // With no active network the chooser opens in offline mode and lists packages instead.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);

        main.findViewById(R.id.iv_tc).performClick();
        LayerActivity screen = TestApp.open(LayerActivity.class, TestApp.started());
        assertEquals("图层(离线)", ((TextView) screen.findViewById(R.id.appBar_title)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals("已下载", text(rows, 1, R.id.tv_downloadType));
        assertEquals("未下载", text(rows, 3, R.id.tv_downloadType));
        // A package that was not downloaded cannot be chosen, because its checkbox is gone.
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.cb_select).getVisibility());
        for (int n : new int[]{1, 2, 5}) row(rows, n).findViewById(R.id.cb_select).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 5's package gives the one tiled layer; rows 1 and 2 give the feature layers.
        List<ArcGISTiledLayer> tiles = mapLayers(ArcGISTiledLayer.class);
        assertEquals(1, tiles.size());
        assertEquals(LoadStatus.LOADED, tiles.get(0).getLoadStatus());
        List<FeatureLayer> features = mapLayers(FeatureLayer.class);
        assertEquals(3, features.size()); // the valve package also holds the valves' areas
        List<Feature> pipes = new ArrayList<>();
        // Empty query parameters return every feature, and get() waits for the query to finish.
        for (Feature f : features.get(0).getFeatureTable().queryFeaturesAsync(new QueryParameters()).get()) pipes.add(f);
        assertEquals(2, pipes.size());
        Map<String, Object> pipe = pipes.get(0).getAttributes();
        // The GJ value comes back as a Long, so it is compared with 300L.
        assertEquals(300L, pipe.get("GJ"));
        assertEquals("球墨铸铁", pipe.get("CZ"));
        assertNotNull(pipe.get("AZNF"));
        assertNotNull(pipe.get("SSDW"));
        assertEquals(126.62, features.get(0).getFullExtent().getXMin(), 1e-9);
        Feature valve = features.get(1).getFeatureTable().queryFeaturesAsync(new QueryParameters()).get().iterator().next();
        assertEquals("FM-001", valve.getAttributes().get("BH"));
        assertEquals("开", valve.getAttributes().get("KG"));

        // a tap inside an area of the last package's last table shows the attributes that its layer's row configures
        TestApp.tap(main, 126.645, 45.77);
        View callout = TestApp.callout(main);
        assertEquals("阀门", TestApp.text(callout, R.id.tv_name));
        // The callout shows one alias:value line; the detail screen gets all four lines in its
        // "data" extra.
        assertEquals("编号:FM-002", TestApp.text(callout, R.id.tv_1));
        callout.findViewById(R.id.tv_detail).performClick();
        Intent detail = TestApp.started();
        assertEquals(AllServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(List.of("编号:FM-002", "开关状态:关", "影响用户数:800", "所属单位:第二巡检站"), detail.getStringArrayListExtra("data"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fieldsPastTheLastAliasShowUnderTheirFieldName() throws Exception {
        TestApp.login("13800000003", "123456");
        // Reaches into the backend's catalogue table: first entry, first service, second layer,
        // whose row configures the valve callout.
        Map<String, Object> valves = (Map<String, Object>) ((List<?>) ((Map<String, Object>) ((List<?>) backend.Server
                .table("catalogue").get(0).get("atlasServicesList")).get(0)).get("atlasLayersList")).get(1);
        valves.put("popupNicks", "编号@开关状态"); // four fields, two aliases
        OfflineDownloadActivity download = openDownloads();
        // Only the valve package, row 2, is downloaded and then chosen.
        row(download.findViewById(R.id.offline_recyclerView), 2).findViewById(R.id.tv_download).performClick();
        TestApp.settle();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        main.findViewById(R.id.iv_tc).performClick();
        LayerActivity screen = TestApp.open(LayerActivity.class, TestApp.started());
        row(screen.findViewById(R.id.recyclerView), 2).findViewById(R.id.cb_select).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TestApp.tap(main, 126.645, 45.77);
        TestApp.callout(main).findViewById(R.id.tv_detail).performClick();
        // With two aliases, the first two fields show alias and value, and the last two fall back
        // to their field names YXYH and SSDW.
        assertEquals(List.of("编号:FM-002", "开关状态:关", "YXYH:800", "SSDW:第二巡检站"), TestApp.started().getStringArrayListExtra("data"));
    }

    /** The groups sent to the map hold every layer once, in order, each with its own check: also rows never
     *  drawn, and rows whose views were recycled for other layers while scrolling. */
    @Test
    public void confirmingSendsEveryLayerOnceWithItsOwnCheck() {
        // Three groups of ten layers, named 图层 plus group and layer index, with only 图层00 checked
        // beforehand.
        List<LayerNewBean> groups = new ArrayList<>();
        for (int g = 0; g < 3; g++) {
            LayerNewBean group = new LayerNewBean();
            group.setLayerTitle("类别" + g);
            group.setLayerList(new ArrayList<>());
            for (int k = 0; k < 10; k++) {
                LayerNewBean.LayerListBean layer = new LayerNewBean.LayerListBean();
                layer.setLayerName("图层" + g + k);
                layer.setIsSelect(g == 0 && k == 0);
                group.getLayerList().add(layer);
            }
            groups.add(group);
        }
        // The earlier choice arrives as the "eventLayer" extra, an ArrayList of EventBusLayerBean.
        ArrayList<EventBusLayerBean> previous = new ArrayList<>(Collections.singletonList(new EventBusLayerBean(100, groups)));
        EventBus.getDefault().register(this);
        LayerActivity screen = TestApp.open(LayerActivity.class, new Intent().putExtra("eventLayer", previous));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Three headers and thirty layers make 33 rows, more than the window draws at once.
        assertTrue(rows.getChildCount() < 33);
        // Row 32 is group 2's header at 22 plus 10, so it is that group's last layer, 图层29.
        rows.scrollToPosition(32);
        shadowOf(Looper.getMainLooper()).idle();
        row(rows, 32).findViewById(R.id.cb_select).performClick();
        // Scrolling back lets row 32's view be recycled before saving, so its check must be kept
        // in the data.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_save).performClick();

        List<LayerNewBean> got = sent.get(0).getLayerNewBeanList();
        assertEquals(3, got.size());
        List<String> chosen = new ArrayList<>();
        for (int g = 0; g < 3; g++) {
            assertEquals("类别" + g, got.get(g).getLayerTitle());
            assertEquals(10, got.get(g).getLayerList().size());
            for (int k = 0; k < 10; k++) {
                LayerNewBean.LayerListBean layer = got.get(g).getLayerList().get(k);
                assertEquals("图层" + g + k, layer.getLayerName());
                if (layer.isIsSelect()) chosen.add(layer.getLayerName());
            }
        }
        // Exactly the layer checked beforehand and the one tapped are chosen, with nothing carried
        // over from recycled views.
        assertEquals(List.of("图层00", "图层29"), chosen);
    }

    private LayerActivity openLayers() {
        TestApp.login("13800000003", "123456");
        main = TestApp.open(MainActivity.class, new Intent());
        // Empties the queue of started intents, so started() returns the one that the iv_tc click
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_tc).performClick();
        return TestApp.open(LayerActivity.class, TestApp.started());
    }

    /** The map, then its download screen with the storage permission answered as allowed. */
    private OfflineDownloadActivity openDownloads() {
        main = TestApp.open(MainActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_lxxz).performClick();
        OfflineDownloadActivity download = TestApp.open(OfflineDownloadActivity.class, TestApp.started());
        // Answers the storage request (code 123) as granted by calling the callback directly, then
        // lets the list load.
        download.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestApp.settle();
        return download;
    }

    /**
     * Collects visible operational layers of the given type in map order; hidden layers of that
     * type are left out.
     */
    private <T extends Layer> List<T> mapLayers(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Layer layer : ((MapView) main.findViewById(R.id.mapView)).getMap().getOperationalLayers()) {
            if (type.isInstance(layer) && layer.isVisible()) found.add(type.cast(layer));
        }
        return found;
    }

    /** Waits for a layer that loads in the background, letting its reply reach the main thread. */
    private static void await(Layer layer) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about five seconds, idling the main looper every
        // time so the load callback can run. A layer still loading after that is handed to the
        // caller's assertions as it is.
        for (int k = 0; k < 500 && layer.getLoadStatus() == LoadStatus.LOADING; k++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(RecyclerView rows, int n, int id) {
        View row = row(rows, n);
        // A row that is itself the view with that id is read directly; otherwise the id is looked
        // up inside it.
        return ((TextView) (row.getId() == id ? row : row.findViewById(id))).getText().toString();
    }

    /** Row n of a list, reached as a finger swipes it: a little at a time. */
    static View swipeTo(RecyclerView list, int n) {
        // Scrolls 10 px per step toward row n, upward when n lies above the first attached row and
        // downward otherwise, for at most 100 steps. Going from row 4 back to row 0, each step is
        // -10.
        for (int k = 0; k < 100 && list.findViewHolderForAdapterPosition(n) == null; k++) {
            list.scrollBy(0, n < list.getChildAdapterPosition(list.getChildAt(0)) ? -10 : 10);
        }
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** LayerUtil is one per process: a new app starts without it. */
    static void forgetLayerUtil() throws Exception {
        // The static field instance is cleared by reflection, with null as the receiver because
        // the field is static; OfflineDownloadActivityTest calls this too.
        java.lang.reflect.Field instance = LayerUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
