package com.telbelio.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbelio.biaozhunban.layer.LayerNewBean;
import com.telbelio.greendao.bean.DataCollectionBean;
import com.telbelio.greendao.bean.MainTabBean;
import com.telbelio.greendao.bean.NewLayerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local tables as the screens use them; each read goes through a second session on the same
 * file, so rows come back from the database and not from the first session's identity scope.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    private final List<DaoSession> sessions = new ArrayList<>();

    private DaoSession open(String name) {
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), name);
        sessions.add(session);
        return session;
    }

    @After
    public void closeDatabases() {
        for (DaoSession session : sessions) {
            session.getDatabase().close();
        }
    }

    @Test
    public void draftRecordWithPicturesIsSavedListedAndDeletedAfterUpload() {
        LocalMedia picture = new LocalMedia();
        picture.setPath("/sdcard/DCIM/a.jpg");
        DataCollectionBean draft = new DataCollectionBean(null, "漏水", "管道破裂", "北街1号",
                "{\"x\":1,\"y\":2}", "2024-05-01 10:00:00", "张三", null, null, "1,2,3", "4,5,6",
                Collections.singletonList(picture));
        open("collect.db").getDataCollectionBeanDao().insertOrReplace(draft);
        assertNotNull(draft.getId());

        DataCollectionBeanDao dao = open("collect.db").getDataCollectionBeanDao();
        List<DataCollectionBean> drafts = dao.queryBuilder().list();
        assertEquals(1, drafts.size());
        DataCollectionBean read = drafts.get(0);
        assertEquals(draft.getId(), dao.loadAll().get(0).getId());
        assertEquals("漏水", read.getTitle());
        assertEquals("北街1号", read.getAddress());
        assertEquals("张三", read.getUserId());
        assertNull(read.getXianx());
        assertEquals("4,5,6", read.getMiany());
        assertEquals("/sdcard/DCIM/a.jpg", read.getImageurlList().get(0).getPath());

        dao.deleteByKey(read.getId());
        assertTrue(open("collect.db").getDataCollectionBeanDao().queryBuilder().list().isEmpty());
    }

    @Test
    public void mapTagsAreReadBackForTheirOwnUserOnly() {
        MainTabBeanDao dao = open("tabs.db").getMainTabBeanDao();
        dao.insert(new MainTabBean(null, 120.5, 30.25, "标签", "阀门", "7"));
        dao.insert(new MainTabBean(null, 121.0, 31.0, "标签", "井盖", "8"));

        List<MainTabBean> tabs = open("tabs.db").getMainTabBeanDao().queryBuilder()
                .where(MainTabBeanDao.Properties.UserID.eq("7")).list();
        assertEquals(1, tabs.size());
        assertEquals(120.5, tabs.get(0).getX(), 0);
        assertEquals(30.25, tabs.get(0).getY(), 0);
        assertEquals("阀门", tabs.get(0).getContent());
    }

    @Test
    public void fetchedLayerCatalogueIsKeptForOfflineUse() {
        LayerNewBean.LayerListBean layer = new LayerNewBean.LayerListBean();
        layer.setLayerName("供水管线");
        layer.setServiceId(3);
        LayerNewBean group = new LayerNewBean();
        group.setLayerTitle("管网");
        group.setLayerList(Collections.singletonList(layer));
        open("layers.db").getNewLayerBeanDao().insertOrReplace(new NewLayerBean(null, Collections.singletonList(group)));

        List<NewLayerBean> stored = open("layers.db").getNewLayerBeanDao().loadAll();
        assertEquals(1, stored.size());
        LayerNewBean readGroup = stored.get(0).getLayerBeans().get(0);
        assertEquals("管网", readGroup.getLayerTitle());
        assertEquals("供水管线", readGroup.getLayerList().get(0).getLayerName());
        assertEquals(3, readGroup.getLayerList().get(0).getServiceId());
    }
}
