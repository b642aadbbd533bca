/*
 * Robolectric tests of the offline package list: a download's progress, its file and its later
 * state, a failed download, a package not uploaded, rows reused while swiping, and the list on an
 * Android below 6.0. setUp clears LayerUtil's instance, logs in, opens the map and empties the
 * started-intent queue, so a click on a map button can be read back with TestApp.started(). Each
 * test opens the list itself, and openList answers its storage request as granted.
 */
package com.telbelio.biaozhunban.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;
import com.telbelio.biaozhunban.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadActivityTest {
    /**
     * The map screen, used for its buttons and its network state, and unregistered from EventBus
     * after each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        LayerActivityTest.forgetLayerUtil();
        TestApp.login("13800000003", "123456");
        main = TestApp.open(MainActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(main);
    }

    @Test
    public void aPackageDownloadsWithProgressIntoTheProjectFolderAndShowsAsDownloaded() throws Exception {
        main.findViewById(R.id.iv_lxxz).performClick();
        TextView pipe = button(openList(TestApp.started()), 1);
        assertEquals("下载", pipe.getText().toString());
        List<String> shown = new ArrayList<>();
        // Records every text the button shows while the download settles, so the 100% step can be
        // checked afterwards.
        pipe.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        pipe.performClick();
        // Before settling, the button reports the download and is disabled, so it cannot be tapped
        // again.
        assertEquals("下载中...", pipe.getText().toString());
        assertFalse(pipe.isEnabled());
        TestApp.settle();
        // If the 100% step is missing, the failure message lists every recorded text.
        assertTrue(shown.toString(), shown.contains("正在下载 100%"));
        assertEquals("下载完成", pipe.getText().toString());

        // The geodatabase lands in unzipPath, and its first 15 bytes match the SQLite file header
        // without that header's final zero byte.
        File data = new File(MainActivity.unzipPath, "water_pipeVersion1.geodatabase");
        byte[] head = new byte[15];
        try (FileInputStream in = new FileInputStream(data)) {
            assertEquals(15, in.read(head));
        }
        assertEquals("SQLite format 3", new String(head, StandardCharsets.US_ASCII));
        // A fresh list reads the state back: row 1 is downloaded and disabled, and row 2 can still
        // be downloaded.
        OfflineDownloadActivity again = openList(new Intent());
        assertEquals("已下载", button(again, 1).getText().toString());
        assertFalse(button(again, 1).isEnabled());
        assertEquals("下载", button(again, 2).getText().toString());
    }

    @Test
    public void aFailedDownloadShowsItsFailureAndAPackageNotUploadedSaysSo() {
        OfflineDownloadActivity screen = openList(new Intent());
        TextView river = button(screen, 6); // listed as uploaded, but the server has no package for it
        river.performClick();
        TestApp.settle();
        // After a failure the button stays enabled for another try, and no .tpk file is left
        // behind.
        assertEquals("下载失败", river.getText().toString());
        assertTrue(river.isEnabled());
        assertFalse(new File(MainActivity.unzipPath, "base_riverVersion1.tpk").exists());

        TextView hydrant = button(screen, 3);
        assertEquals("未上传", hydrant.getText().toString());
        // Tapping a package that is not uploaded only shows a toast.
        hydrant.performClick();
        assertEquals("未上传离线文件", TestApp.toast());
    }

    /** In a short window the rows leaving it are reused for the rows entering it as the list is swiped down, up
     *  and down again: each row shows its own package's state. */
    @Test
    @Config(qualifiers = "h200dp")
    public void aRowSwipedIntoViewShowsItsOwnPackagesState() {
        RecyclerView packages = openList(new Intent()).findViewById(R.id.offline_recyclerView);
        // Downloads rows 1 and 2, then opens a fresh list to read their state.
        for (int n = 1; n < 3; n++) TestApp.click(LayerActivityTest.swipeTo(packages, n).findViewById(R.id.tv_download));
        packages = openList(new Intent()).findViewById(R.id.offline_recyclerView);
        // Swipes down, up and down again: row 1 reads downloaded and disabled, and rows 5 and 6
        // read downloadable and enabled, whatever view they land in.
        for (int n : new int[]{5, 6, 1, 5, 6}) {
            TextView download = LayerActivityTest.swipeTo(packages, n).findViewById(R.id.tv_download);
            assertEquals(n == 1 ? "已下载" : "下载", download.getText().toString());
            assertEquals(n != 1, download.isEnabled());
        }

        // Offline, the layer chooser must agree: row 1 can be checked, while rows 5 and 6 are not
        // downloaded and have no checkbox.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        main.findViewById(R.id.iv_tc).performClick();
        RecyclerView layers = TestApp.open(LayerActivity.class, TestApp.started()).findViewById(R.id.recyclerView);
        for (int n : new int[]{5, 6, 1, 5, 6}) {
            assertEquals(n == 1 ? "已下载" : "未下载", TestApp.text(LayerActivityTest.swipeTo(layers, n), R.id.tv_downloadType));
            assertEquals(n == 1 ? View.VISIBLE : View.GONE, LayerActivityTest.swipeTo(layers, n).findViewById(R.id.cb_select).getVisibility());
        }
    }

    /** Below Android 6.0 no permission is asked for at run time: the list loads at once. */
    @Test
    public void onAnAndroidBelowSixTheListLoadsWithoutAsking() {
        int sdk = Build.VERSION.SDK_INT;
        // LOLLIPOP_MR1 is API 22; the original value is restored in finally so that later tests
        // see the real SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            // The list opens without any permission answer and still shows row 1's button.
            assertEquals("下载", button(TestApp.open(OfflineDownloadActivity.class, new Intent()), 1).getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Opens the list as the app does; the user answers the storage permission request. */
    private static OfflineDownloadActivity openList(Intent intent) {
        OfflineDownloadActivity screen = TestApp.open(OfflineDownloadActivity.class, intent);
        // Request code 123 with both storage permissions granted, then settle so the list loads.
        screen.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestApp.settle();
        return screen;
    }

    private static TextView button(OfflineDownloadActivity screen, int row) {
        return TestApp.row(screen.findViewById(R.id.offline_recyclerView), row).findViewById(R.id.tv_download);
    }
}
