// Small replacement for xUtils' database part, written for this project: opens the app's database.
package org.xutils;

import com.leon.base.base.BaseApp;

import org.xutils.db.DbManagerImpl;

public final class x {

    private x() {
    }

    // 数据库用 BaseApp.app 作为 Context
    public static DbManager getDb(DbManager.DaoConfig daoConfig) {
        return new DbManagerImpl(BaseApp.app, daoConfig);
    }
}
