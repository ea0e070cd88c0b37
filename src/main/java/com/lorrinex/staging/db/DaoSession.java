/*
 * Wires one PushMessageDao into a greenDAO session: it takes the DAO's config from the given map,
 * gives it the requested identity scope, creates the DAO over that config and registers it under
 * PushMessage so generic session calls can find it.
 */
package com.lorrinex.staging.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session on a user's message database: holds the DAO and, by identity scope, the entities it
 * has loaded.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig pushMessageDaoConfig;

    private final PushMessageDao pushMessageDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so the identity scope set next belongs to this session alone and the map's config
        // is left as it was.
        pushMessageDaoConfig = daoConfigMap.get(PushMessageDao.class).clone();
        pushMessageDaoConfig.initIdentityScope(type);

        pushMessageDao = new PushMessageDao(pushMessageDaoConfig, this);

        registerDao(PushMessage.class, pushMessageDao);
    }

    public PushMessageDao getPushMessageDao() {
        return pushMessageDao;
    }
}
