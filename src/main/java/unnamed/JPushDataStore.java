/*
 * Stores push messages in a local SQLite database named JPUSH_DB through greenDAO, and answers
 * paged, read-state and count queries over them. One lazily built instance owns the single DAO
 * that every method uses. The queries split messages by push type into a wallet group (HB_TEXT)
 * and a general group (TEXT or TEXT_IMAGE_URL), and list them newest arrival first. Read flags
 * change through update, updateAll or markAllRead, and generateUniqueId returns an id that no
 * stored row holds at the time of the check.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calratra.hs.core_base.greendao.JPushDataDao;
import com.calratra.hs.core_modle.greendao.JPushData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;

public class JPushDataStore {
    private static JPushDataStore instance;
    private final JPushDataDao dataDao;

    private JPushDataStore(Context context) {
        // Opens or creates the database and builds the master, the session and the DAO once; every
        // later call reuses that DAO.
        SQLiteDatabase readableDatabase = new JPushDataOpenHelper(context, "JPUSH_DB", null).getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(readableDatabase);
        DaoSession newSession = daoMaster.newSession();
        dataDao = newSession.getJPushDataDao();
    }

    /**
     * Only the Context from the first call builds the store; later calls return the same instance
     * and ignore their argument.
     */
    public static JPushDataStore getInstance(Context context) {
        if (instance == null) {
            synchronized (JPushDataStore.class) {
                if (instance == null) {
                    instance = new JPushDataStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * 插入一条新的的数据
     **/
    public void save(JPushData data) {
        dataDao.insert(data);
    }

    /**
     * 分页查询
     **/
    public List<JPushData> queryPage(boolean isWallet, int pgaeIndex, int pageSize) {
        // pgaeIndex is zero-based: page 2 with pageSize 20 skips 40 rows and returns rows 41 to
        // 60, ordered by arrival time descending.
        QueryBuilder<JPushData> queryBuilder = dataDao.queryBuilder();

        if (isWallet) {
            return queryBuilder.where(JPushDataDao.Properties.pushTypeProperty.eq("HB_TEXT")).orderDesc(JPushDataDao.Properties.arriveTimeProperty)
                    .offset(pgaeIndex * pageSize)
                    .limit(pageSize)
                    .build()
                    .list();
        } else {
            // Non-wallet pages match only the two text types, so HB_TEXT rows never appear here.
            queryBuilder.whereOr(JPushDataDao.Properties.pushTypeProperty.eq("TEXT_IMAGE_URL"),
                    JPushDataDao.Properties.pushTypeProperty.eq("TEXT")
            );

            queryBuilder.orderDesc(JPushDataDao.Properties.arriveTimeProperty)
                    .offset(pgaeIndex * pageSize)
                    .limit(pageSize);

            return queryBuilder.list();
        }
    }

    /**
     * 查询
     **/
    public List<JPushData> queryByReadState(boolean isWallet, boolean isRead) {
        List<JPushData> dataList = new ArrayList<>();

        if (isWallet) {
            dataList = dataDao.queryBuilder().where(
                    JPushDataDao.Properties.pushTypeProperty.eq("HB_TEXT"),
                    JPushDataDao.Properties.isReadProperty.eq(isRead))
                    .orderDesc(JPushDataDao.Properties.arriveTimeProperty)
                    .build()
                    .list();
        } else {
            // greenDAO joins the where and whereOr conditions with AND, so a row must match isRead
            // and also be one of the two text types.
            dataList = dataDao.queryBuilder().where(
                    JPushDataDao.Properties.isReadProperty.eq(isRead))
                    .whereOr(
                            JPushDataDao.Properties.pushTypeProperty.eq("TEXT_IMAGE_URL"),
                            JPushDataDao.Properties.pushTypeProperty.eq("TEXT"))
                    .orderDesc(JPushDataDao.Properties.arriveTimeProperty)
                    .build()
                    .list();
        }
        return dataList;
    }

    /**
     * 查询
     **/
    public long countByReadState(boolean isRead) {
        // Counts rows of every push type that have the given read flag; the ordering has no effect
        // on a count.
        QueryBuilder<JPushData> queryBuilder = dataDao.queryBuilder().where(
                JPushDataDao.Properties.isReadProperty.eq(isRead)).orderAsc(JPushDataDao.Properties.arriveTimeProperty);

        return queryBuilder.count();
    }

    /***生成一个唯一的id**/
    public long generateUniqueId() {
        long newId = new Random().nextLong();
        // All rows are loaded once, and each random 64-bit candidate is checked against that
        // snapshot by a linear scan until no row matches.
        List<JPushData> dataList = dataDao.loadAll();

        while (!isIdUnique(newId, dataList)) {
            newId = new Random().nextLong();
        }
        return newId;
    }

    private boolean isIdUnique(long id, List<JPushData> dataList) {
        boolean isUnique = true;
        for (int i = 0; i < dataList.size(); i++) {
            JPushData jPushData = dataList.get(i);

            if (jPushData.getId() == id) {
                isUnique = false;
                break;
            }
        }

        return isUnique;
    }

    public void update(JPushData jPushData) {
        dataDao.update(jPushData);
    }

    public void updateAll(List<JPushData> jPushDataList) {
        // updateInTx writes the whole list in one transaction.
        dataDao.updateInTx(jPushDataList);
    }

    public void markAllRead() {
        // Loads unread rows of every push type, sets each flag in memory, then writes them back in
        // one transaction; with no unread rows, nothing is written.
        List<JPushData> dataList = dataDao.queryBuilder().where(JPushDataDao.Properties.isReadProperty.eq(false))
                .build()
                .list();

        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIsRead(true);
        }

        dataDao.updateInTx(dataList);
    }
}
