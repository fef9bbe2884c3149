/*
 * Holds the three DAOs of one session. The constructor clones each DAO config from the master's
 * map, so the identity scope set for this session stays private to it. It then builds the DAOs
 * over those configs and registers each one under its entity class. DataManager keeps one session
 * and reaches the tables through its getters.
 */
package org.telmelio.forumatmosfer.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Creates the DAOs of one database and registers them for their entities.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig alertEntityDaoConfig;
    private final DaoConfig hourlyEntityDaoConfig;
    private final DaoConfig locationEntityDaoConfig;

    private final AlertEntityDao alertEntityDao;
    private final HourlyEntityDao hourlyEntityDao;
    private final LocationEntityDao locationEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Every DAO class read here must be registered in the DaoMaster constructor; otherwise get
        // yields null and the clone fails.
        alertEntityDaoConfig = daoConfigMap.get(AlertEntityDao.class).clone();
        // With IdentityScopeType.None, which DataManager passes, no entity cache is kept, and each
        // query returns new objects.
        alertEntityDaoConfig.initIdentityScope(type);

        hourlyEntityDaoConfig = daoConfigMap.get(HourlyEntityDao.class).clone();
        hourlyEntityDaoConfig.initIdentityScope(type);

        locationEntityDaoConfig = daoConfigMap.get(LocationEntityDao.class).clone();
        locationEntityDaoConfig.initIdentityScope(type);

        alertEntityDao = new AlertEntityDao(alertEntityDaoConfig, this);
        hourlyEntityDao = new HourlyEntityDao(hourlyEntityDaoConfig, this);
        locationEntityDao = new LocationEntityDao(locationEntityDaoConfig, this);

        // Registration lets session-level calls find the right DAO from an entity's class.
        registerDao(AlertEntity.class, alertEntityDao);
        registerDao(HourlyEntity.class, hourlyEntityDao);
        registerDao(LocationEntity.class, locationEntityDao);
    }

    public AlertEntityDao getAlertEntityDao() {
        return alertEntityDao;
    }

    public HourlyEntityDao getHourlyEntityDao() {
        return hourlyEntityDao;
    }

    public LocationEntityDao getLocationEntityDao() {
        return locationEntityDao;
    }

}
