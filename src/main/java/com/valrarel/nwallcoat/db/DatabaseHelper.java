/*
 * OrmLite helper for the local nwallcoat.db database, which holds the single "forms" table of
 * MainTableRow entries. onCreate builds the table on first open, and getFormsTableDao hands out
 * one cached DAO for reading and writing rows.
 */
package com.valrarel.nwallcoat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the local forms database and creates its table.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "nwallcoat.db";
    private static final int DATABASE_VERSION = 1;

    private Dao<MainTableRow, Integer> formsTableDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, MainTableRow.class);
        } catch (SQLException e) {
            // The SQLException is wrapped because this open-helper callback cannot throw checked
            // exceptions, so a failure surfaces as an unchecked one.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Dropping the table on upgrade discards every stored form; true makes the drop ignore
            // errors such as a missing table.
            TableUtils.dropTable(connectionSource, MainTableRow.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Created lazily on the first call and reused by later calls on this helper.
     */
    public Dao<MainTableRow, Integer> getFormsTableDao() throws SQLException {
        if (formsTableDao == null) {
            formsTableDao = getDao(MainTableRow.class);
        }
        return formsTableDao;
    }
}
