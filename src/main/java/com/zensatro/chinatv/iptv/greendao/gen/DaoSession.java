/*
 * Binds one database and one identity-scope choice to a pair of DAOs. For each DAO, the
 * constructor clones its config from the map DaoMaster supplies, gives the clone its own identity
 * scope and builds the DAO on it. It then registers each DAO by entity class, so session-level
 * calls on FavoriteVideoData or WatchHistory objects reach the matching DAO.
 */
package com.zensatro.chinatv.iptv.greendao.gen;

import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of the schema.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig watchHistoryConfig;
    private final DaoConfig favoriteVideoDataConfig;
    private final WatchHistoryDao watchHistoryDao;
    private final FavoriteVideoDataDao favoriteVideoDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared config, so separate
        // sessions do not share cached entities. The map must hold an entry for both DAO classes,
        // which DaoMaster's constructor registers.
        this.favoriteVideoDataConfig = daoConfigMap.get(FavoriteVideoDataDao.class).clone();
        this.favoriteVideoDataConfig.initIdentityScope(type);

        this.watchHistoryConfig = daoConfigMap.get(WatchHistoryDao.class).clone();
        this.watchHistoryConfig.initIdentityScope(type);

        favoriteVideoDataDao = new FavoriteVideoDataDao(this.favoriteVideoDataConfig, this);
        watchHistoryDao = new WatchHistoryDao(this.watchHistoryConfig, this);

        // Registration is by entity class, so a session-level call on a WatchHistory object is
        // routed to watchHistoryDao.
        registerDao(FavoriteVideoData.class, favoriteVideoDataDao);
        registerDao(WatchHistory.class, watchHistoryDao);
    }

    public FavoriteVideoDataDao getFavoriteVideoDataDao() {
        return favoriteVideoDataDao;
    }

    public WatchHistoryDao getWatchHistoryDao() {
        return watchHistoryDao;
    }
}
