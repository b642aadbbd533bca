/*
 * Builds one DAO per entity for a single session and registers each under its entity class. For
 * each DAO the constructor clones the master's config, gives the clone the session's identity
 * scope, creates the DAO on it and maps the entity class to that DAO. The getters hand back these
 * same instances for the whole session.
 */
package com.telbelio.greendao;

import com.telbelio.greendao.bean.DataCollectionBean;
import com.telbelio.greendao.bean.LayerChangeBean;
import com.telbelio.greendao.bean.MainTabBean;
import com.telbelio.greendao.bean.NewLayerBean;
import com.telbelio.greendao.bean.OfflinedownloadDBBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO of each entity on one database. With IdentityScopeType.Session an entity read or
 * inserted twice is the same object.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones; the master's own configs get no identity scope here.
     */
    private final DaoConfig dataCollectionBeanDaoConfig;
    private final DaoConfig layerChangeBeanDaoConfig;
    private final DaoConfig mainTabBeanDaoConfig;
    private final DaoConfig newLayerBeanDaoConfig;
    private final DaoConfig offlinedownloadDBBeanDaoConfig;

    private final DataCollectionBeanDao dataCollectionBeanDao;
    private final LayerChangeBeanDao layerChangeBeanDao;
    private final MainTabBeanDao mainTabBeanDao;
    private final NewLayerBeanDao newLayerBeanDao;
    private final OfflinedownloadDBBeanDao offlinedownloadDBBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the five DAO classes, as DaoMaster registers
     * them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dataCollectionBeanDaoConfig = config(daoConfigMap, DataCollectionBeanDao.class, type);
        layerChangeBeanDaoConfig = config(daoConfigMap, LayerChangeBeanDao.class, type);
        mainTabBeanDaoConfig = config(daoConfigMap, MainTabBeanDao.class, type);
        newLayerBeanDaoConfig = config(daoConfigMap, NewLayerBeanDao.class, type);
        offlinedownloadDBBeanDaoConfig = config(daoConfigMap, OfflinedownloadDBBeanDao.class, type);

        // The configs are ready before the DAOs are made, since each DAO reads its table info and
        // identity scope from its config.
        dataCollectionBeanDao = new DataCollectionBeanDao(dataCollectionBeanDaoConfig, this);
        layerChangeBeanDao = new LayerChangeBeanDao(layerChangeBeanDaoConfig, this);
        mainTabBeanDao = new MainTabBeanDao(mainTabBeanDaoConfig, this);
        newLayerBeanDao = new NewLayerBeanDao(newLayerBeanDaoConfig, this);
        offlinedownloadDBBeanDao = new OfflinedownloadDBBeanDao(offlinedownloadDBBeanDaoConfig, this);

        // Registration lets session-wide calls that take an entity, such as insert or delete, find
        // the right DAO by the entity's class.
        registerDao(DataCollectionBean.class, dataCollectionBeanDao);
        registerDao(LayerChangeBean.class, layerChangeBeanDao);
        registerDao(MainTabBean.class, mainTabBeanDao);
        registerDao(NewLayerBean.class, newLayerBeanDao);
        registerDao(OfflinedownloadDBBean.class, offlinedownloadDBBeanDao);
    }

    /** A copy of the master's config, with its own identity scope. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning keeps the scope out of the master's map, so sessions of different types share no
        // cached entities; a missing key makes get return null and clone throw
        // NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public DataCollectionBeanDao getDataCollectionBeanDao() {
        return dataCollectionBeanDao;
    }

    public LayerChangeBeanDao getLayerChangeBeanDao() {
        return layerChangeBeanDao;
    }

    public MainTabBeanDao getMainTabBeanDao() {
        return mainTabBeanDao;
    }

    public NewLayerBeanDao getNewLayerBeanDao() {
        return newLayerBeanDao;
    }

}
