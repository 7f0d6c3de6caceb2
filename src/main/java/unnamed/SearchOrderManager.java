/*
 * Stores search-history records in a greenDAO-backed SQLite database named SEARCH_DATA, through
 * one shared SearchOrderBeanDao. Saves are insert-or-replace, so a record with an existing key
 * overwrites the old row. Queries filter by user ID and return the newest first by stime.
 * generateUniqueKey picks a random long that no stored record uses.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calratra.hs.core_base.greendao.SearchOrderBeanDao;
import com.calratra.hs.core_modle.greendao.SearchOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * #功能：  历史记录存储
 */
public class SearchOrderManager {

    private static SearchOrderManager instance = null;
    private final SearchOrderBeanDao dao;

    private SearchOrderManager(Context context) {
        // The application context is used, so the singleton holds no Activity; a null
        // CursorFactory is passed.
        DaoMaster.DaoHelper helper = new DaoMaster.DaoHelper(context.getApplicationContext(), "SEARCH_DATA", null);
        SQLiteDatabase db = helper.getWritableDatabase();

        DaoMaster master = new DaoMaster(db);
        DaoSession session = master.newSession();
        dao = session.getSearchOrderBeanDao();
    }

    public static SearchOrderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchOrderManager.class) {
                if (instance == null) {
                    instance = new SearchOrderManager(context);
                }
            }
        }

        return instance;
    }

    public void save(SearchOrderBean bean) {
        dao.insertOrReplace(bean);
    }

    public void saveAll(List<SearchOrderBean> beanList) {
        // All records are written in one transaction.
        dao.insertOrReplaceInTx(beanList);
    }

    public List<SearchOrderBean> queryRecent(String userId, int count) {
        List<SearchOrderBean> list =  dao.queryBuilder()
                .where(SearchOrderBeanDao.Properties.userIdProperty.eq(userId))
                .orderDesc(SearchOrderBeanDao.Properties.stimeProperty)
                .list();
        // Returns at most count records, newest first, and a larger count returns the whole list.
        // The smaller result is a subList view of the fetched list. count must not be negative,
        // because subList(0, -1) throws.
        if (list.size() > count)
            return list.subList(0, count);
        else
            return list;
    }

    public List<SearchOrderBean> query(String userId, String histroyText) {
        List<SearchOrderBean> list =  dao.queryBuilder()
                .where(SearchOrderBeanDao.Properties.userIdProperty.eq(userId)
                        ,SearchOrderBeanDao.Properties.histroyTextProperty.eq(histroyText))
                .orderDesc(SearchOrderBeanDao.Properties.stimeProperty)
                .list();
        // No match gives an empty list.
        if (list == null)
            return new ArrayList<>();
        else
            return list;
    }

    public void deleteByUserId(String userId) {
        List<SearchOrderBean> list =  dao.queryBuilder()
                .where(SearchOrderBeanDao.Properties.userIdProperty.eq(userId))
                .list();
        // Matching rows are loaded first and then deleted together in one transaction; when
        // nothing matches, nothing is deleted.
        dao.deleteInTx(list);
    }

    public long generateUniqueKey() {
        // Loads every record once, then tries random longs until one matches no stored key. Each
        // try scans the whole list, so the cost grows with the size of the history. Any long,
        // including zero and negative values, may be returned.
        List<SearchOrderBean> list = dao.loadAll();

        Random random = new Random();
        long key = random.nextLong();
        while (!isKeyUnique(key, list)) {
            key = random.nextLong();
        }

        return key;
    }

    private boolean isKeyUnique(long key, List<SearchOrderBean> list) {
        boolean unique = true;
        for (int i = 0; i < list.size(); ++i) {
            SearchOrderBean bean = list.get(i);
            // Stops at the first record with the same key.
            if (bean.getPKey() == key) {
                unique = false;
                break;
            }
        }

        return unique;
    }
}
