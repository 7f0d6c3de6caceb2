/*
 * Stores search history rows in a local database through a generated DAO, shared by a lazily built
 * singleton. Rows carry a user id and a time. They are read either as the newest few rows for a
 * user, or as exact matches of a user and a text. Clearing removes all rows of one user.
 * generateUniqueKey picks a random long that no stored row uses as its primary key.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calratra.hs.core_base.greendao.SearchBeanDao;
import com.calratra.hs.core_modle.greendao.SearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 *  搜索的历史纪录存储类
 */
public class SearchHistoryManager {
  private static SearchHistoryManager instance;
  private final SearchBeanDao dao;

  /**
   * The application context is used, so the singleton keeps no reference to the context passed in.
   */
  private SearchHistoryManager(Context context) {
    DaoMaster.DaoHelper helper =
        new DaoMaster.DaoHelper(context.getApplicationContext(), "SEARCH_DATA", null);
    SQLiteDatabase db = helper.getWritableDatabase();
    DaoMaster daoMaster = new DaoMaster(db);
    dao = daoMaster.newSession()
        .getSearchBeanDao();
  }

  public static SearchHistoryManager getInstance(Context context) {
    if (instance == null) {
      synchronized (SearchHistoryManager.class) {
        if (instance == null) {
          instance = new SearchHistoryManager(context);
        }
      }
    }
    return instance;
  }

  /**
   * 插入一条查询数据
   */
  public void insertBean(SearchBean bean) {
    dao.insertOrReplace(bean);
  }

  /**
   * 插入历史查询数据
   */
  public void insertBeans(List<SearchBean> beanList) {
    dao.insertOrReplaceInTx(beanList);
  }

  /**
   * 获取最近查询历史
   */
  public List<SearchBean> queryRecent(String key, int num) {
    List<SearchBean> list = dao.queryBuilder()
        .where(SearchBeanDao.Properties.userIdProperty.eq(key))
        .orderDesc(SearchBeanDao.Properties.stimeProperty)
        .list();
    // The whole matching set is loaded and then cut. For example, num 5 on 12 rows returns the 5
    // newest as a subList view of the loaded list.
    if (list.size() > num) {
      return list.subList(0, num);
    }
    return list;
  }

  /**
   * 获取最近查询历史
   */
  public List<SearchBean> queryHistory(String userid, String text) {
    List<SearchBean> list = dao.queryBuilder()
        .where(SearchBeanDao.Properties.userIdProperty.eq(userid),
            SearchBeanDao.Properties.histroyTextProperty.eq(text))
        .orderDesc(SearchBeanDao.Properties.stimeProperty)
        .list();
    if (list == null) {
      return new ArrayList<>();
    }
    return list;
  }

  /**
   * 清空搜索历史
   */
  public void deleteByUserId(String userId) {
    // Removes every row whose user id equals userId, whatever its search text.
    List<SearchBean> list = dao.queryBuilder()
        .where(SearchBeanDao.Properties.userIdProperty.eq(userId))
        .list();
    dao.deleteInTx(list);
  }

  /**
   * 生成可用key
   */
  public long generateUniqueKey() {
    List<SearchBean> list = dao.loadAll();
    long random = new Random().nextLong();
    // Every candidate is checked against the keys loaded once at the start; a key that is already
    // taken loops again with a fresh random value.
    while (!isKeyUnique(random, list)) {
      random = new Random().nextLong();
    }
    return random;
  }

  /**
   * 检测是key是否重复
   */
  private boolean isKeyUnique(long key, List<SearchBean> list) {
    boolean flag = true;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i)
          .getPKey() == key) {
        flag = false;
        break;
      }
    }
    return flag;
  }
}
