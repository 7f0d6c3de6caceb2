/*
 * Builds one DAO per entity for a single session. Each DaoConfig from the master's map is cloned,
 * given an identity scope of the requested type and used to construct its DAO, which is then
 * registered against its entity class so the base session's generic insert, load and query calls
 * reach it. The getters return these same instances for the session's whole life.
 */
package unnamed;

import com.calratra.hs.core_base.greendao.JPushDataDao;
import com.calratra.hs.core_base.greendao.SearchBeanDao;
import com.calratra.hs.core_base.greendao.SearchOrderBeanDao;
import com.calratra.hs.core_modle.greendao.JPushData;
import com.calratra.hs.core_modle.greendao.SearchBean;
import com.calratra.hs.core_modle.greendao.SearchOrderBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig jpushDataDaoConfig;
    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig searchOrderBeanDaoConfig;

    private final JPushDataDao jpushDataDao;
    private final SearchBeanDao searchBeanDao;
    private final SearchOrderBeanDao searchOrderBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from the master's config and from
        // other sessions built from the same map; a class absent from the map makes get return
        // null and the clone call throw.
        jpushDataDaoConfig = daoConfigMap.get(JPushDataDao.class).clone();
        jpushDataDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        searchOrderBeanDaoConfig = daoConfigMap.get(SearchOrderBeanDao.class).clone();
        searchOrderBeanDaoConfig.initIdentityScope(type);

        jpushDataDao = new JPushDataDao(jpushDataDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        searchOrderBeanDao = new SearchOrderBeanDao(searchOrderBeanDaoConfig, this);

        registerDao(JPushData.class, jpushDataDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(SearchOrderBean.class, searchOrderBeanDao);
    }
    
    public JPushDataDao getJPushDataDao() {
        return jpushDataDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public SearchOrderBeanDao getSearchOrderBeanDao() {
        return searchOrderBeanDao;
    }

}
