/*
 * Per-session owner of the two greenDAO DAOs. Each config from DaoMaster is cloned and given its
 * own identity scope of the requested type, so entity caches are not shared between sessions. Each
 * entity class is then mapped to its DAO for the generic session methods.
 */
package com.telbenex.zcomic.model.entity.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig greenDaoSearchHistoryEntityDaoConfig;
    private final DaoConfig greenDaoHistoryEntityDaoConfig;

    private final GreenDaoSearchHistoryEntityDao greenDaoSearchHistoryEntityDao;
    private final GreenDaoHistoryEntityDao greenDaoHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope and clear from acting on the master's config map, which
        // every session is built from.
        greenDaoSearchHistoryEntityDaoConfig = daoConfigMap.get(GreenDaoSearchHistoryEntityDao.class).clone();
        greenDaoSearchHistoryEntityDaoConfig.initIdentityScope(type);

        greenDaoHistoryEntityDaoConfig = daoConfigMap.get(GreenDaoHistoryEntityDao.class).clone();
        greenDaoHistoryEntityDaoConfig.initIdentityScope(type);

        greenDaoSearchHistoryEntityDao = new GreenDaoSearchHistoryEntityDao(greenDaoSearchHistoryEntityDaoConfig, this);
        greenDaoHistoryEntityDao = new GreenDaoHistoryEntityDao(greenDaoHistoryEntityDaoConfig, this);

        registerDao(SearchHistoryEntity.class, greenDaoSearchHistoryEntityDao);
        registerDao(HistoryEntity.class, greenDaoHistoryEntityDao);
    }
    
    /**
     * Empties both identity caches, so later loads read from the database instead of returning
     * cached instances. No rows are deleted.
     */
    public void clear() {
        greenDaoSearchHistoryEntityDaoConfig.clearIdentityScope();
        greenDaoHistoryEntityDaoConfig.clearIdentityScope();
    }

    public GreenDaoSearchHistoryEntityDao getGreenDaoSearchHistoryEntityDao() {
        return greenDaoSearchHistoryEntityDao;
    }

    public GreenDaoHistoryEntityDao getGreenDaoHistoryEntityDao() {
        return greenDaoHistoryEntityDao;
    }

}
