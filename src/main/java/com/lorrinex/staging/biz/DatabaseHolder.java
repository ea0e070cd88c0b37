/*
 * Opens one SQLite database for the given name through DaoMaster's open helper and keeps a
 * DaoSession on it. When the name is null or empty, no database is opened and getSession returns
 * null.
 */
package com.lorrinex.staging.biz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.db.DaoMaster;
import com.lorrinex.staging.db.DaoSession;

public class DatabaseHolder {

    private final String userId;
    private final String dbName;
    private DaoSession session;

    public DatabaseHolder(String userId, String dbName) {
        this.userId = userId;
        this.dbName = dbName;
        if (!TextUtils.isEmpty(dbName)) {
            Context context = AppBootstrap.appContext;
            // getWritableDatabase creates or opens the file on the calling thread during
            // construction; a name of "main" gives the file "main-db".
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, String.format("%s-db", dbName), null);
            SQLiteDatabase db = helper.getWritableDatabase();
            session = new DaoMaster(db).newSession();
        }
    }

    public DaoSession getSession() {
        return session;
    }
}
