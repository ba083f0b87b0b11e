/*
 * Keeps one shared instance that wraps an ORMLite DAO for MainTableRow rows keyed by Integer, with
 * save, list, filter-by-formType and delete operations. getFormsDBManager builds the instance on
 * its first call and runs loadDaos, which gets the helper through getDBHelper and then takes the
 * forms DAO from it. Later calls return the same instance and ignore their Context argument. Each
 * data method catches SQLException, prints the stack trace and returns a fallback: null for the
 * two list queries and -1 for deleteForm.
 */
package com.valrarel.nwallcoat.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class FormsDBManager  {
    Context appContext;
    Dao<MainTableRow, Integer> mainTableRow=null;
    DatabaseHelper databaseHelper;
    /**
     * Shared instance; it stays null until the first getFormsDBManager call.
     */
    static FormsDBManager formsDBManager=null;

    private FormsDBManager(Context appContext) {

        this.appContext=appContext;
    }
    public static FormsDBManager getFormsDBManager(Context appContext) {
        if(formsDBManager==null){
            formsDBManager = new FormsDBManager(appContext);
            try {
                formsDBManager.loadDaos();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return formsDBManager;
    }
    /**
     * The null check fetches the DAO only once, so repeated calls do nothing.
     */
    public void loadDaos() throws java.sql.SQLException {

        if(mainTableRow==null){
            mainTableRow = getDBHelper().getFormsTableDao();
        }
    }

    private DatabaseHelper getDBHelper() throws java.sql.SQLException {
        if (databaseHelper == null){
            databaseHelper = OpenHelperManager.getHelper(appContext, DatabaseHelper.class);
        }
        return databaseHelper;
    }
    public void saveForm(MainTableRow tableRow){
        try {
            // ORMLite inserts the row when its id is not yet stored and updates the stored row
            // otherwise.
            mainTableRow.createOrUpdate(tableRow);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }
    public List<MainTableRow> getAllForms(){
        List<MainTableRow> formsList = null;
        try {
            formsList=mainTableRow.queryForAll();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return formsList;
    }
    public List<MainTableRow> getForms( String formType){
        List<MainTableRow> formsList = null;
        try {

            QueryBuilder<MainTableRow, Integer> qb = mainTableRow.queryBuilder();
            // Matches rows whose formType column equals the argument exactly.
            qb.where().eq("formType", formType);

            PreparedQuery<MainTableRow> preparedQuery = qb.prepare();
            formsList=mainTableRow.query(preparedQuery);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return formsList;
    }

    public int deleteForm(MainTableRow tableRow){
        // -1 is left only when the delete throws; otherwise this holds the number of rows removed,
        // 0 when none matched.
        int count=-1;
        try {
            count=mainTableRow.delete(tableRow);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

}
