/*
 * Keeps a local greenDAO SQLite store of search keywords and per-comic reading records behind one
 * shared instance. Comic rows are looked up by comic id plus login status, and read, collected,
 * bought and updated flags all live on the same row, so one row can appear in several of the lists
 * returned here. initGreenDao must run before any other method, because every query goes through
 * the session it creates. Closing a comic also posts a ComicBase event on the default EventBus.
 */
package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telbenex.zcomic.model.base.ComicBase;
import com.telbenex.zcomic.model.entity.greendao.DaoSession;
import com.telbenex.zcomic.model.entity.greendao.GreenDaoHistoryEntityDao;
import com.telbenex.zcomic.model.entity.greendao.GreenDaoMaster;
import com.telbenex.zcomic.model.entity.greendao.GreenDaoSearchHistoryEntityDao;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;
import com.telbenex.zcomic.model.entity.greendao.SearchHistoryEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

public class HistoryManager {
    /**
     * Set only by initGreenDao; every other method dereferences it, so calling them first throws a
     * NullPointerException.
     */
    private DaoSession daoSession;

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static HistoryManager instance = new HistoryManager();

    private HistoryManager() {
    }

    public static HistoryManager getInstance() {
        return instance;
    }

    public void initGreenDao(Context context) {
        // Changing the file name opens a different, empty database, and rows in the old file are
        // no longer read.
        // An upgrade keeps the stored rows and only adds the tables that are missing.
        GreenDaoMaster.OpenHelper helper = new GreenDaoMaster.OpenHelper(context, "zhaiyin.db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                GreenDaoMaster.createAllTables(db, true);
            }
        };
        // The database file is opened here on the calling thread, which is also when onUpgrade
        // runs if the schema version has risen.
        SQLiteDatabase db = helper.getWritableDatabase();
        GreenDaoMaster daoMaster = new GreenDaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    //搜索历史记录+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * 添加搜索关键词
     */
    public synchronized void addSearchHistory(String history) {
        // Whitespace-only keywords are dropped. The trimmed text is both looked up and stored, so
        // " cat " and "cat" count as one entry.
        if (TextUtils.isEmpty(history.trim())) {
            return;
        }

        List<SearchHistoryEntity> list = daoSession.getGreenDaoSearchHistoryEntityDao().queryBuilder().where(GreenDaoSearchHistoryEntityDao.Properties.SearchHistory.eq(history.trim())).list();

        // An existing keyword is left untouched, so repeating a search neither duplicates nor
        // reorders it. The method is synchronized on the singleton, so two calls with the same
        // word can't both see an empty result and insert twice.
        if (list == null || list.size() <= 0) {
            SearchHistoryEntity entity = new SearchHistoryEntity(null, history.trim());
            daoSession.insert(entity);
        }
    }

    /**
     * 清除所有搜索历史记录
     */
    public void deleteAllSearchHistory() {
        daoSession.deleteAll(SearchHistoryEntity.class);
    }

    /**
     * 获取所有的搜索历史
     */
    public List<SearchHistoryEntity> getSearchHistory() {
        // No ordering is requested, so entries come back in whatever order the database returns
        // them.
        return daoSession.getGreenDaoSearchHistoryEntityDao().queryBuilder().list();
    }


    //漫画历史记录++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * 获取已经收藏了的漫画
     */
    public List<HistoryEntity> getCollectionList() {
        // Only rows with login status 1 count as collected, matching updateCollectionStatus, which
        // only ever reads or writes login status 1.
        return daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.CollectionStatus.eq(1), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(1)).list();
    }


    /**
     * 获取已经购买了的漫画
     */
    public List<HistoryEntity> getBuyList() {
        return daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.BuyStatus.eq(1), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(1)).list();
    }

    /**
     * 获取最近阅读的20条漫画历史记录
     */
    public List<HistoryEntity> getHistoryList(int loginStatus) {
        // ReadStatus 1 leaves out rows created only by collecting or buying, which start at 0
        // until addHistory marks them read. Newest Time comes first, capped at 20 rows.
        return daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(loginStatus), GreenDaoHistoryEntityDao.Properties.ReadStatus.eq(1)).orderDesc(GreenDaoHistoryEntityDao.Properties.Time).limit(20).list();
    }

    /**
     * 清除所有漫画的历史记录
     */
    public void deleteAllHistory() {
        // Collection and buy flags live on these same rows, so this also empties getCollectionList
        // and getBuyList.
        daoSession.deleteAll(HistoryEntity.class);
    }


    /**
     * 添加漫画历史记录
     */
    public void addHistory(String author, String comicId, String comicImg, int sectionSize, String comicAppName,
                           String comicSectionId, int comicSectionPage, String comicItemSectionId, int comicItemPosition,
                           int loginStatus, int upStatus, String status) {

        if (TextUtils.isEmpty(comicId))
            return;

        // Only the first match is used, so one row per comic id and login status is expected.
        List<HistoryEntity> list = daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(loginStatus)).list();

        if (list != null && list.size() > 0) {
            HistoryEntity entity = list.get(0);
            entity.setComicAuthor(author);
            entity.setComicImg(comicImg);
            entity.setSectionSize(sectionSize);
            entity.setComicAppName(comicAppName);
            entity.setComicSectionId(comicSectionId);
            entity.setComicSectionPage(comicSectionPage);
            entity.setComicItemSectionId(comicItemSectionId);
            entity.setComicItemPosition(comicItemPosition);
            // Refreshing Time and setting ReadStatus to 1 move this comic to the top of
            // getHistoryList.
            entity.setTime(System.currentTimeMillis());
            entity.setReadStatus(1);
            entity.setLoginStatus(loginStatus);
            entity.setUpStatus(upStatus);
            entity.setStatus(status);
            daoSession.update(entity);
        } else {
            // The new row starts as read with the current time. Arguments are passed by position,
            // so their order must match the entity constructor.
            HistoryEntity entity = new HistoryEntity(null, author, comicId, comicImg, sectionSize, comicAppName, comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition, System.currentTimeMillis(), 1, loginStatus, upStatus, 0, 0, status);
            daoSession.insert(entity);
        }
    }

    /**
     * 更新漫画收藏的状态
     */
    public void updateCollectionStatus(String comicId, String comicImg, int sectionSize, String comicAppName, int comicSectionPage, int status, String comicStatus) {
        if (TextUtils.isEmpty(comicId))
            return;

        // Collection state is kept only for login status 1, whatever the caller's state.
        List<HistoryEntity> list = daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(1)).list();

        if (list != null && list.size() > 0) {
            HistoryEntity entity = list.get(0);
            // Any int is stored, but getCollectionList only returns rows where the value is
            // exactly 1, so passing 0 removes the comic from that list.
            entity.setCollectionStatus(status);
            entity.setStatus(comicStatus);
            daoSession.update(entity);
        } else {
            // A comic collected before being read gets ReadStatus 0 and no Time, so it stays out
            // of getHistoryList.
            HistoryEntity entity = new HistoryEntity();
            entity.setComicId(comicId);
            entity.setCollectionStatus(status);
            entity.setReadStatus(0);
            entity.setComicImg(comicImg);
            entity.setSectionSize(sectionSize);
            entity.setComicAppName(comicAppName);
            entity.setComicSectionPage(comicSectionPage);
            entity.setLoginStatus(1);
            entity.setUpStatus(0);
            entity.setStatus(comicStatus);
            daoSession.insert(entity);
        }
    }

    /**
     * 更新漫画购买的状态
     */
    public void updateBuyStatus(String author, String comicId, String comicImg,int sectionSize, String comicAppName, String comicSectionId, int comicSectionPage,
                                String comicItemSectionId,int comicItemPosition, String status) {

        if (TextUtils.isEmpty(comicId))
            return;

        List<HistoryEntity> list = daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(1)).list();

        if (list != null && list.size() > 0) {
            HistoryEntity entity = list.get(0);
            // The flag is only ever set to 1. Nothing in this class clears a purchase except
            // deleteAllHistory.
            entity.setBuyStatus(1);
            entity.setStatus(status);
            daoSession.update(entity);
        } else {
            HistoryEntity entity = new HistoryEntity();
            entity.setComicId(comicId);
            entity.setBuyStatus(1);
            entity.setReadStatus(0);
            entity.setComicAuthor(author);
            entity.setComicImg(comicImg);
            entity.setSectionSize(sectionSize);
            entity.setComicAppName(comicAppName);
            entity.setComicSectionId(comicSectionId);
            entity.setComicSectionPage(comicSectionPage);
            entity.setComicItemSectionId(comicItemSectionId);
            entity.setComicItemPosition(comicItemPosition);
            // Unlike the collection insert, a purchase-only row records the current time.
            entity.setTime(System.currentTimeMillis());
            entity.setLoginStatus(1);
            entity.setUpStatus(0);
            entity.setStatus(status);
            daoSession.insert(entity);
        }

    }

    /**
     * 获取某个漫画的全部历史记录
     */
    public List<HistoryEntity> getHistoryListByComicId(String comicId, int loginStatus) {
        // Login status is compared in its string form here, while the other queries pass the int.
        return daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(loginStatus + "")).list();
    }

    /**
     * 获取漫画阅读进度
     */
    public int getReadPositionByComicId(String comicId, String comicItemId, int loginStatus) {
        if (TextUtils.isEmpty(comicId))
            return 0;
        // The comicItemId argument is matched against the stored ComicSectionId column.
        List<HistoryEntity> list = daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.ComicSectionId.eq(comicItemId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(loginStatus + "")).list();
        try {
            // The stored position is shifted down by one. A stored 5 returns 4; a stored 0 gives
            // -1, fails the check and falls through to 0.
            if (list.get(0).getComicItemPosition() - 1 >= 0) {
                return list.get(0).getComicItemPosition() - 1;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 更新漫画更新状态
     */
    public void updataUpStatus(String comicId) {
        if (TextUtils.isEmpty(comicId))
            return;
        List<HistoryEntity> list = daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(1)).list();
        if (list != null && list.size() > 0) {
            HistoryEntity entity = list.get(0);
            // Only existing login status 1 rows are flagged; no row is created for unknown comics.
            entity.setUpStatus(1);
            daoSession.update(entity);
        }
    }

    /**
     * 更新漫画被删除的状态
     */
    public void updataComicStatus(String comicId) {
        if (TextUtils.isEmpty(comicId))
            return;
        List<HistoryEntity> list = daoSession.getGreenDaoHistoryEntityDao().queryBuilder().where(GreenDaoHistoryEntityDao.Properties.ComicId.eq(comicId), GreenDaoHistoryEntityDao.Properties.LoginStatus.eq(1)).list();
        if (list != null && list.size() > 0) {
            HistoryEntity entity = list.get(0);
            // The literal "CLOSE" replaces whatever status string addHistory or the status updates
            // stored.
            entity.setStatus("CLOSE");
            daoSession.update(entity);

            // Posted only when a row was actually changed. The empty ComicBase serves purely as a
            // signal to subscribers.
            EventBus.getDefault().post(new ComicBase());
        }
    }

}
