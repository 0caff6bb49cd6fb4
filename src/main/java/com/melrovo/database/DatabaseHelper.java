/*
 * Gives the app one ORMLite SQLite helper for the database file focsign_in.db at schema version 1.
 * The single instance is built from the application context on the first getInstance call. When
 * the database is first created, onCreate makes a table for every class in ENTITY_CLASSES. Callers
 * then obtain per-entity DAOs from the getters.
 */
package com.melrovo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melrovo.app.BaseApplication;
import com.melrovo.entity.data.AccessControllerEvent;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.data.PersonInfoExtend;
import com.melrovo.entity.data.RightPlan;
import com.melrovo.entity.data.Valid;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private Dao<CardInfo, String> cardInfoDao;
    private Dao<Employee, String> employeeDao;
    private Dao<EventNotificationAlert, Long> eventAlertDao;
    private Dao<AccessControllerEvent, Long> accessEventDao;
    private Dao<FaceInfo, String> faceInfoDao;
    private Dao<Valid, String> validDao;

    private Dao<PersonInfoExtend, Long> personInfoExtendDao;

    /**
     * Tables are created in this order; the array holds eight classes, including RightPlan, which
     * has no DAO getter in this class.
     */
    private static final Class[] ENTITY_CLASSES = new Class[]{
            CardInfo.class,
            Employee.class,
            EventNotificationAlert.class,
            AccessControllerEvent.class,
            FaceInfo.class,
            RightPlan.class,
            Valid.class,
            PersonInfoExtend.class
    };

    /**
     * Private, so InstanceHolder is the only place an instance is made.
     */
    private DatabaseHelper(Context context) {
        super(context, "focsign_in.db", null, 1);
        Logger2.log("create database success");
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class clz : ENTITY_CLASSES) {
                TableUtils.createTableIfNotExists(connectionSource, clz);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }

    /**
     * InstanceHolder is initialized on the first call, so the helper is built lazily and only
     * once; BaseApplication.getInstance() must already return the application by then.
     */
    public static DatabaseHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each getter creates its DAO on the first call and returns the same instance afterwards.
     */
    public Dao<CardInfo, String> getCardInfoDao() throws SQLException {
        if (cardInfoDao == null) {
            cardInfoDao = getDao(CardInfo.class);
        }
        return cardInfoDao;
    }

    public Dao<Employee, String> getEmployeeDao() throws SQLException {
        if (employeeDao == null) {
            employeeDao = getDao(Employee.class);
        }

        return employeeDao;
    }

    public Dao<EventNotificationAlert, Long> getEventAlertDao() throws SQLException {
        if (eventAlertDao == null) {
            eventAlertDao = getDao(EventNotificationAlert.class);
        }

        return eventAlertDao;
    }

    public Dao<AccessControllerEvent, Long> getAccessEventDao() throws SQLException {
        if (accessEventDao == null) {
            accessEventDao = getDao(AccessControllerEvent.class);
        }

        return accessEventDao;
    }

    public Dao<FaceInfo, String> getFaceInfoDao() throws SQLException {
        if (faceInfoDao == null) {
            faceInfoDao = getDao(FaceInfo.class);
        }

        return faceInfoDao;
    }

    public Dao<Valid, String> getValidDao() throws SQLException {
        if (validDao == null) {
            validDao = getDao(Valid.class);
        }

        return validDao;
    }

    public Dao<PersonInfoExtend, Long> getPersonInfoExtendDao() throws SQLException {
        if (personInfoExtendDao == null) {
            personInfoExtendDao = getDao(PersonInfoExtend.class);
        }

        return personInfoExtendDao;
    }

    private static class InstanceHolder {
        private static final DatabaseHelper INSTANCE = new DatabaseHelper(BaseApplication.getInstance());
    }

    @Override
    public void close() {
        // Only delegates to the ORMLite helper; the cached DAO fields are not cleared.
        super.close();
    }
}
