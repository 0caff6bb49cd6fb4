/*
 * Stores and queries employees, their extension records, cards, face records and access event
 * alerts in the local ORM database from DatabaseHelper, behind one shared instance. Employees are
 * written together with their Valid record, keyed by employee number, and with their
 * PersonInfoExtend rows, which are reloaded by employee number whenever employees are read.
 * Searches page with limit and offset taken from the condition objects, and the count methods that
 * take a condition return the rows left after the search position so they pair with the matching
 * search. Face saves and deletes run on the thread pool and return before the writes finish, while
 * every other method works on the calling thread. Database errors are caught and turned into logs,
 * null or empty results, or error codes instead of being thrown.
 */
package com.melrovo.camera.manager;

import android.text.TextUtils;

import com.melrovo.api.ResultCallback;
import com.melrovo.app.BaseApplication;
import com.melrovo.cameras.StorageUtils;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.communicate.bean.IsapiConst;
import com.melrovo.database.DatabaseHelper;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.data.PersonInfoExtend;
import com.melrovo.entity.serverData.AcsEventCond;
import com.melrovo.entity.serverData.CardInfoDelCond;
import com.melrovo.entity.serverData.CardInfoSearchCond;
import com.melrovo.entity.serverData.CardNoList;
import com.melrovo.entity.serverData.EmployeeNoList;
import com.melrovo.entity.serverData.FaceInfoSearchCond;
import com.melrovo.entity.serverData.UserInfoSearchCond;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Persists employees, cards, faces and event alerts in the local database
 *
 */
public class DataRepository {
    // returned when a database operation fails
    private BaseResultData errorResult = new BaseResultData<>(false, IsapiConst.ISAPI_ERRORCODE_TERMINALINTERNALERROR);
    /**
     * Returned by saveEmployees for a null or empty list; it is the same object on every call, and
     * its code is set just before it is returned.
     */
    private BaseResultData emptyResult = new BaseResultData<>(false);
    /**
     * The shared instance that saveEmployees returns once every employee has been written.
     */
    private BaseResultData successResult = new BaseResultData<>(true);

    /**
     * Source of every DAO used here; it is set once, in the private constructor.
     */
    private DatabaseHelper dbManager;

    /**
     * Holder idiom: the class loader creates the single instance the first time getInstance
     * touches this holder, so construction is lazy and happens once without explicit locking.
     */
    private static final class InstanceHolder {
        private static DataRepository instance = new DataRepository();
    }

    private DataRepository() {
        dbManager = DatabaseHelper.getInstance();
    }

    public static DataRepository getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * save Data into local db(ignore id existed)
     * @param employees the new employee list
     */
    public BaseResultData saveEmployees(List<Employee> employees) {
        // A null or empty list is reported as a failure with the empty-user code before any write
        // takes place.
        if (employees == null || employees.size() == 0) {
            emptyResult.setCode(IsapiConst.ISAPI_ERRORCODE_USERINFOISEMPTY);
            return emptyResult;
        }

        for (Employee employee : employees) {
            try {
                // The Valid record takes the employee number as its id, so a later save for the
                // same employee number replaces that row through createOrUpdate instead of adding
                // a second one.
                employee.getValid().setValidId(employee.getEmployeeNo());
                dbManager.getEmployeeDao().createOrUpdate(employee);
                dbManager.getValidDao().createOrUpdate(employee.getValid());
                savePersonInfoExtends(employee);
                Logger2.info("saveEmployees success");
            } catch (SQLException e) {
                Logger2.error(e.toString());
                // The first database error ends the loop; employees written before it stay in the
                // table and the remaining ones are not tried.
                return errorResult;
            }
        }
        return successResult;
    }

    /**
     * Writes the employee's extension rows, stamping each with the employee number so that
     * loadPersonInfoExtends and the delete methods can find them by that column; a null or empty
     * list writes nothing.
     */
    private void savePersonInfoExtends(Employee employee) throws SQLException {
        List<PersonInfoExtend> personInfoExtends = employee.getPersonInfoExtends();
        if (personInfoExtends != null && personInfoExtends.size() > 0) {
            for (PersonInfoExtend extend : personInfoExtends) {
                extend.setEmployeeNo(employee.getEmployeeNo());
                dbManager.getPersonInfoExtendDao().createOrUpdate(extend);
            }
        }
    }

    /**
     * Removes every extension row whose employeeNo column matches, so that updateEmployees
     * replaces the stored set instead of merging into it.
     */
    private void deletePersonInfoExtends(Employee employee) throws SQLException {
        DeleteBuilder<PersonInfoExtend, Long> deleteBuilder =
                dbManager.getPersonInfoExtendDao().deleteBuilder();
        deleteBuilder.where().eq("employeeNo", employee.getEmployeeNo());
        deleteBuilder.delete();
    }

    /**
     * update data whose employee no is equal; fails on the first employee that is not stored yet
     *
     * @param employees the employee list
     * @return the result of the update
     */
    public BaseResultData updateEmployees(List<Employee> employees) {

        // A fresh result is built on each call, unlike saveEmployees, so the code and message set
        // here belong to this call only.
        BaseResultData result = new BaseResultData<>();

        if (employees == null || employees.size() == 0) {
            result.setSuccess(false);
            result.setCode(IsapiConst.ISAPI_ERRORCODE_USERINFOISEMPTY);
            return result;
        }

        for (Employee employee : employees) {
            try {
                // The employee number is the primary key, so this lookup checks that the employee
                // is already stored; an unknown number stops the whole update, and employees
                // before it stay updated.
                Employee findEmployee = dbManager.getEmployeeDao()
                        .queryForId(employee.getEmployeeNo());

                if (findEmployee == null) {//not exist
                    result.setSuccess(false);
                    result.setCode(IsapiConst.ISAPI_ERRORCODE_USERINFOISEMPTY);
                    return result;
                }

                employee.getValid().setValidId(employee.getEmployeeNo());
                dbManager.getValidDao().createOrUpdate(employee.getValid());
                dbManager.getEmployeeDao().createOrUpdate(employee);
                // Old extension rows are deleted before the new list is written, so rows that are
                // absent from the incoming list do not remain in the table.
                deletePersonInfoExtends(employee);
                savePersonInfoExtends(employee);

            } catch (SQLException e) {
                Logger2.error(e.toString());
                result.setSuccess(false);
                result.setCode(IsapiConst.ISAPI_ERRORCODE_TERMINALINTERNALERROR);
                result.setMsg(e.toString());
                return result;
            }

        }

        result.setSuccess(true);

        return result;
    }

    /**
     * Replaces the employee's extension list with the rows stored under its number; a null
     * employee, as when queryForId finds nothing, is skipped.
     */
    private void loadPersonInfoExtends(Employee employee) throws SQLException {
        if (employee == null) {
            return;
        }
        List<PersonInfoExtend> personInfoExtends = dbManager.getPersonInfoExtendDao().queryBuilder()
                                .where()
                                .eq("employeeNo", employee.getEmployeeNo())
                                .query();
        employee.setPersonInfoExtends(personInfoExtends);
    }

    private void loadAllPersonInfoExtends(List<Employee> aEmployees) throws SQLException {
        if (aEmployees != null && aEmployees.size() > 0) {
            for (Employee employee : aEmployees) {
                loadPersonInfoExtends(employee);
            }
        }
    }

    /**
     * Returns one page of employees, with limit taken from maxResults and offset from
     * searchResultPosition; for example, 20 and 40 give matches 41 to 60. A null condition or a
     * database error yields an empty list.
     */
    public List<Employee> searchEmployees(UserInfoSearchCond cond) {
        if (cond == null) {
            return new ArrayList<>();
        }
        try {
            List<Employee> employees = null;
            // search by employee numbers
            List<EmployeeNoList> employeeNoList = cond.getEmployeeNoList();
            // A non-empty number list restricts the page to those employees; otherwise the page is
            // taken from all employees.
            if (employeeNoList != null && employeeNoList.size() != 0) {
                List<String> employeeNos = new ArrayList<>();
                for (EmployeeNoList item : employeeNoList) {
                    employeeNos.add(item.getEmployeeNo());
                }
                employees = dbManager.getEmployeeDao().queryBuilder()
                        .limit((long) cond.getMaxResults())
                        .offset((long) cond.getSearchResultPosition())
                        .where()
                        .in("employeeNo", employeeNos)
                        .query();
            } else {//empty
                employees = dbManager.getEmployeeDao().queryBuilder()
                        .limit((long) cond.getMaxResults())
                        .offset((long) cond.getSearchResultPosition())
                        .query();
            }
            // Extension rows are loaded with one query for each employee on the page.
            loadAllPersonInfoExtends(employees);
            return employees;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Counts with the same filter as searchEmployees; a null condition or a database error gives
     * 0.
     */
    public int countEmployees(UserInfoSearchCond cond) {
        if (cond == null) {
            return 0;
        }
        try {
            long allCount = 0;
            List<EmployeeNoList> employeeNoList = cond.getEmployeeNoList();
            if (employeeNoList != null && employeeNoList.size() != 0) {
                List<String> employeeNos = new ArrayList<>();
                for (EmployeeNoList item : employeeNoList) {
                    employeeNos.add(item.getEmployeeNo());
                }
                allCount = dbManager.getEmployeeDao().queryBuilder()
                        .where()
                        .in("employeeNo", employeeNos)
                        .countOf();
            } else {//empty
                allCount = dbManager.getEmployeeDao().queryBuilder()
                        .countOf();
            }
            // Returns the matches left from the search position: 50 matches with position 20 give
            // 30.
            return (int)(allCount - cond.getSearchResultPosition());
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return 0;
        }
    }

    /**
     * Calls StorageUtils.deletePath on the face picture directory first, then deletes every
     * face_info row with raw SQL; a database error is only logged, after the files have already
     * been handled.
     */
    public void clearFaceInfos() {
        try {
            StorageUtils.deletePath(BaseApplication.facePicDir, false);
            dbManager.getFaceInfoDao().executeRaw("delete from face_info");
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
    }

    public void clearCardInfos() {
        try {
            dbManager.getCardInfoDao().executeRaw("delete from card_info");
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
    }

    /**
     * Deletes the employees and their extension rows for the given numbers in two statements; card
     * and face rows have their own delete methods. A null list does nothing.
     */
    public void deleteEmployees(List<String> employeeNos) {
        if (employeeNos == null) {
            return;
        }
        try {
            // delete
            DeleteBuilder<Employee, String> deleteBuilder =
                    dbManager.getEmployeeDao().deleteBuilder();
            deleteBuilder.where().in("employeeNo", employeeNos);
            deleteBuilder.delete();
            DeleteBuilder<PersonInfoExtend, Long> deleteExtednBuilder =
                    dbManager.getPersonInfoExtendDao().deleteBuilder();
            deleteExtednBuilder.where().in("employeeNo", employeeNos);
            deleteExtednBuilder.delete();
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
    }

    /**
     * Empties the employee and personInfo_extend tables with raw SQL; card, face and Valid rows
     * are not touched here.
     */
    public void clearEmployees() {
        try {
            dbManager.getEmployeeDao().executeRaw("delete from employee");
            dbManager.getPersonInfoExtendDao().executeRaw("delete from personInfo_extend");
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
    }

    /**
     * Writes the faces on the thread pool, so this returns before they are stored and the caller
     * gets no result; a face that fails is logged and the loop moves on to the next one.
     */
    public void saveFaceInfos(List<FaceInfo> faceInfoList) {
        if (faceInfoList == null || faceInfoList.size() == 0) {
            Logger2.info("save FaceInfo faceInfoList is null");
        } else {
            ThreadPoolManager.getInstance().getExecutor().execute(
                    () -> {
                        for (FaceInfo faceInfo : faceInfoList) {
                            try {
                                dbManager.getFaceInfoDao().createOrUpdate(faceInfo);
                            } catch (SQLException e) {
                                Logger2.error(e.toString());
                            }
                        }
                    });
        }
    }

    /**
     * Updates existing face rows one at a time and stops at the first one that fails; a null or
     * empty list gives the face-empty code.
     */
    public BaseResultData updateFaceInfos(List<FaceInfo> faceInfoList) {
        BaseResultData result = new BaseResultData();

        if (faceInfoList == null || faceInfoList.size() == 0) {
            result.setSuccess(false);
            result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEDATAISEMPTY);

        } else {
            result.setSuccess(true);
            for (FaceInfo faceInfo : faceInfoList) {
                try {
                    // update returns the number of rows changed, so any count other than one means
                    // no stored face had this id; faces updated before it stay changed.
                    int rowCount = dbManager.getFaceInfoDao().update(faceInfo);
                    if (rowCount != 1) {
                        result.setSuccess(false);
                        result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEDATAISEMPTY);
                        return result;
                    }
                } catch (SQLException e) {
                    // A database error stops the loop and is reported as a failure. Faces before
                    // it stay updated.
                    Logger2.error(e.toString());
                    result.setSuccess(false);
                    result.setCode(IsapiConst.ISAPI_ERRORCODE_TERMINALINTERNALERROR);
                    return result;
                }
            }

        }

        return result;
    }

    /**
     * delete face data async
     *
     * @param ids the face info ids, ignored when null or empty
     */
    public void deleteFaceInfos(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }
        // The deletion runs on the thread pool, so the caller's list is read later from that
        // thread and this method returns at once.
        ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (String id : ids) {
                    // remove the face picture file before the record
                    try {
                        // The record is read first because it holds the picture path; after
                        // deleteById the path could no longer be found.
                        FaceInfo info = dbManager.getFaceInfoDao().queryForId(id);
                        if (info != null) {
                            StorageUtils.deleteFileByPath(info.getFacePath());
                        }
                        // The row is deleted even when no record was found, and a failure on one
                        // id is logged without stopping the others.
                        dbManager.getFaceInfoDao().deleteById(id);
                    } catch (SQLException e) {
                        Logger2.error(e.toString());
                    }
                }
            }
        });
    }

    /**
     * Looks up the face whose id equals the given employee number; it returns null for a null
     * number, a missing row or a database error.
     */
    public FaceInfo getFaceInfo(String employeeNo) {
        if (employeeNo == null) {
            return null;
        }
        try {
            return dbManager.getFaceInfoDao().queryForId(employeeNo);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }

        return null;

    }

    /**
     * Pages face rows, filtered by FPID when that is non-empty; it returns null, not an empty
     * list, for a null condition or a database error.
     */
    public List<FaceInfo> searchFaceInfos(FaceInfoSearchCond cond) {
        if (cond == null) {
            return null;
        }
        String fpid = cond.getFPID();
        try {
            if (!TextUtils.isEmpty(fpid)) {
                return dbManager.getFaceInfoDao().queryBuilder()
                        .limit(Long.valueOf(cond.getMaxResults()))
                        .offset(Long.valueOf(cond.getSearchResultPosition()))
                        .where()
                        .eq("FPID", fpid)
                        .query();
            } else {
                return dbManager.getFaceInfoDao().queryBuilder()
                        .limit(Long.valueOf(cond.getMaxResults()))
                        .offset(Long.valueOf(cond.getSearchResultPosition()))
                        .query();
            }
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }

        return null;
    }

    public int countFaceInfos(FaceInfoSearchCond cond) {
        if (cond == null) {
            return 0;
        }
        try {
            long allCount = 0;
            String fpid = cond.getFPID();
            if (!TextUtils.isEmpty(fpid)) {
                allCount = dbManager.getFaceInfoDao().queryBuilder()
                        .where()
                        .eq("FPID", fpid)
                        .countOf();
            } else {
                allCount = dbManager.getFaceInfoDao().queryBuilder()
                        .countOf();
            }
            // Rows left from the search position, computed as in countEmployees.
            return (int)(allCount - cond.getSearchResultPosition());
        } catch (SQLException e) {
            Logger2.error(e.toString());

        }
        return 0;
    }

    /**
     * Total number of face rows, ignoring any condition; 0 on a database error.
     */
    public int getFaceInfoCount() {
        try {
            return (int)dbManager.getFaceInfoDao().countOf();

        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
        return 0;
    }

    /**
     * Reads the employee together with its extension rows; a missing employee stays null because
     * loadPersonInfoExtends skips it.
     */
    public Employee getEmployee(String employeeId) {
        if (employeeId == null) {
            return null;
        }

        Employee employee = null;
        try {
            employee = dbManager.getEmployeeDao().queryForId(employeeId);
            loadPersonInfoExtends(employee);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
        return employee;
    }

    /**
     * Resolves a card number to its owner: the card is fetched by its id, then the employee by the
     * card's employeeNo; the result is null if either is missing.
     */
    public Employee getEmployeeByCardNo(String cardNo) {
        if (cardNo == null) {
            return null;
        }

        Employee employee = null;
        try {
            CardInfo cardInfo = dbManager.getCardInfoDao().queryForId(cardNo);
            if (cardInfo == null) {
                return null;
            }

            employee = dbManager.getEmployeeDao().queryForId(cardInfo.getEmployeeNo());

            loadPersonInfoExtends(employee);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }

        return employee;
    }

    public CardInfo getCardInfo(String cardNo) {

      if (cardNo == null) {
            return null;
      }
      try {
          return dbManager.getCardInfoDao().queryForId(cardNo);
        } catch (SQLException e) {
                Logger2.error(e.toString());
            }
        return null;

    }

    /**
     * Pages cards using only one filter: employee numbers take precedence over card numbers, and
     * with neither the page comes from all cards. Null is returned for a null condition or a
     * database error.
     */
    public List<CardInfo> searchCardInfos(CardInfoSearchCond cond) {
        if (cond == null) {
            return null;
        }
        List<CardInfo> cardInfos = null;
        try {
            List<EmployeeNoList> employeeNos = cond.getEmployeeNoList();
            List<CardNoList> cardNos = cond.getCardNoList();

            if (employeeNos != null && employeeNos.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (EmployeeNoList item : employeeNos) {
                    ids.add(item.getEmployeeNo());
                }
                cardInfos = dbManager.getCardInfoDao().queryBuilder()
                        .limit((long) cond.getMaxResults())
                        .offset((long) cond.getSearchResultPosition())
                        .where()
                        .in("employeeNo", ids)
                        .query();
            } else if (cardNos != null && cardNos.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (CardNoList item : cardNos) {
                    ids.add(item.getCardNo());
                }
                cardInfos = dbManager.getCardInfoDao().queryBuilder()
                        .limit((long) cond.getMaxResults())
                        .offset((long) cond.getSearchResultPosition())
                        .where()
                        .in("cardNo", ids)
                        .query();
            } else {
                cardInfos = dbManager.getCardInfoDao().queryBuilder()
                        .limit((long) cond.getMaxResults())
                        .offset((long) cond.getSearchResultPosition())
                        .query();
            }
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }

        return cardInfos;
    }

    /**
     * Counts with the same filter precedence as searchCardInfos and returns the rows left from the
     * search position.
     */
    public int countCardInfos(CardInfoSearchCond cond) {
        if (cond == null) {
            return 0;
        }
        try {
            long allCount = 0;
            List<EmployeeNoList> employeeNos = cond.getEmployeeNoList();
            List<CardNoList> cardNos = cond.getCardNoList();

            if (employeeNos != null && employeeNos.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (EmployeeNoList item : employeeNos) {
                    ids.add(item.getEmployeeNo());
                }
                allCount = dbManager.getCardInfoDao().queryBuilder()
                        .where()
                        .in("employeeNo", ids)
                        .countOf();
            } else if (cardNos != null && cardNos.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (CardNoList item : cardNos) {
                    ids.add(item.getCardNo());
                }
                allCount = dbManager.getCardInfoDao().queryBuilder()
                        .where()
                        .in("cardNo", ids)
                        .countOf();
            } else {
                allCount = dbManager.getCardInfoDao().queryBuilder()
                        .countOf();
            }
            return (int)(allCount - cond.getSearchResultPosition());
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }

        return 0;
    }

    /**
     * Total number of card rows; on a database error the stack trace is printed and 0 is returned.
     */
    public int getCardInfoCount() {
        try {
            return (int)dbManager.getCardInfoDao().countOf();
        } catch (SQLException e1) {
            e1.printStackTrace();
            return 0;
        }
    }

    /**
     * Every employee with its extension rows; null on a database error.
     */
    public List<Employee> getAllEmployees() {
        try {
            List<Employee> employees = dbManager.getEmployeeDao().queryForAll();
            loadAllPersonInfoExtends(employees);
            return employees;
        } catch (SQLException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the cards on the calling thread; the first database error ends the loop and leaves
     * the later cards unwritten.
     */
    public void saveCardInfos(List<CardInfo> cardInfoList) {
        if (cardInfoList == null || cardInfoList.size() == 0) {
            return;
        } else {
            try {
                for (CardInfo cardInfo : cardInfoList) {
                    dbManager.getCardInfoDao().createOrUpdate(cardInfo);
                }
            } catch (SQLException e) {
                Logger2.error(e.toString());
            }
        }
    }

    /**
     * Lets the update paths report through an optional callback; a null callback is ignored.
     */
    private void notifyCallback(ResultCallback callback, BaseResultData data) {
        if (callback == null) {
            return;
        }
        callback.onResult(data);
    }

    /**
     * update data whose card no is equal; a card that is not stored yet is reported as failure
     * @param cardInfoList the cardInfo list
     * @param callback receives the result
     */
    public void updateCardInfos(List<CardInfo> cardInfoList, ResultCallback callback) {
        // One result object is reused for every card, so whatever reaches the callback at the end
        // reflects the last card processed.
        BaseResultData result = new BaseResultData();
        if (cardInfoList == null) {
            result.setSuccess(false);
            result.setCode(IsapiConst.ISAPI_ERRORCODE_CARDINFOISNULL);
            notifyCallback(callback,result);
            return;
        }
        for (CardInfo cardInfo : cardInfoList) {
            try {
                //delete old data
                DeleteBuilder<CardInfo, String> delBuilder = dbManager.getCardInfoDao()
                        .deleteBuilder();
                // The delete is only prepared here; it runs after the card has been found to
                // exist.
                delBuilder.where().eq("cardNo", cardInfo.getCardNo());
                CardInfo findCardInfo =
                        dbManager.getCardInfoDao().queryForId(cardInfo.getCardNo());
                if (findCardInfo == null) {
                    result.setSuccess(false);
                    result.setCode(IsapiConst.ISAPI_ERRORCODE_CARDINFOISNOTEXIST);
                    result.setMsg(cardInfo.getCardNo());
                    notifyCallback(callback,result);
                    // Clearing the callback after the first missing card makes that failure the
                    // only report the caller receives; later cards are still processed, but
                    // notifyCallback skips the null callback.
                    callback = null;
                    Logger2.error("updateCardInfos fail cardInfo is not exit");
                    continue;
                }

                // The stored row is deleted and the incoming object inserted, so every column of
                // the stored card is replaced.
                delBuilder.delete();
                //now insert new data
                dbManager.getCardInfoDao().createOrUpdate(cardInfo);
                result.setSuccess(true);
            } catch (SQLException e) {
                result.setSuccess(false);
                result.setMsg(cardInfo.getCardNo());
                notifyCallback(callback,result);
                Logger2.error(e.toString());
            }
        }
        notifyCallback(callback,result);
    }

    /**
     * Deletes by card number when that list is non-empty, otherwise by employee number; each
     * delete is tried on its own, and a failure is logged without stopping the rest.
     */
    public void deleteCardInfos(CardInfoDelCond cond) {
        if (cond == null) {
            return;
        }
        List<CardNoList> cardNoLists = cond.getCardNoList();
        List<EmployeeNoList> employeeNoLists = cond.getEmployeeNoList();

        if (cardNoLists != null && cardNoLists.size() > 0) {
            for (CardNoList cDel : cardNoLists) {
                try {
                    dbManager.getCardInfoDao().deleteById(cDel.getCardNo());
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }
            }
        } else if (employeeNoLists != null && employeeNoLists.size() > 0) {
            for (EmployeeNoList eDel : employeeNoLists) {
                try {
                    DeleteBuilder<CardInfo, String> deleteBuilder = dbManager.getCardInfoDao()
                            .deleteBuilder();
                    deleteBuilder.where().eq("employeeNo", eDel.getEmployeeNo());
                    deleteBuilder.delete();
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }
            }
        }
    }

    /**
     * Deletes every card owned by each given employee number, with one statement per number.
     */
    public void deleteCardInfosByEmployeeNo(List<String> employeeNoList) {
        for (String delId : employeeNoList) {
            try {
                DeleteBuilder<CardInfo, String> deleteBuilder = dbManager.getCardInfoDao()
                        .deleteBuilder();
                deleteBuilder.where().eq("employeeNo", delId);
                deleteBuilder.delete();
            } catch (SQLException e) {
                Logger2.error(e.toString());
            }
        }
    }

    /**
     * Copies the sub event type from the nested access controller event onto the alert so queries
     * can filter on the alert's own subEventType column, then stores the nested event before the
     * alert.
     */
    public void saveEventAlert(EventNotificationAlert eventNotificationAlert) {
        if (eventNotificationAlert == null) {
            return;
        }
        try {

            if (eventNotificationAlert.getAccessControllerEvent() != null) {
                eventNotificationAlert.setSubEventType(
                        eventNotificationAlert.getAccessControllerEvent().getSubEventType());
            }
            dbManager.getAccessEventDao().createOrUpdate(
                    eventNotificationAlert.getAccessControllerEvent());
            dbManager.getEventAlertDao().createOrUpdate(eventNotificationAlert);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
    }

    public void updateEventAlert(EventNotificationAlert eventNotificationAlert) {
        if (eventNotificationAlert == null) {
            return;
        }
        try {
            dbManager.getEventAlertDao().update(eventNotificationAlert);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
    }

    /**
     * Returns null for a null condition, for a major other than 0 or 5, or on a database error.
     */
    public List<EventNotificationAlert> searchEventAlerts(AcsEventCond cond) {
        if (cond == null) {
            return null;
        }

        List<EventNotificationAlert> eventNotificationAlerts = null;
        int major = cond.getMajor();
        int minor = cond.getMinor();
        if (major != 5 && major != 0) {
            return eventNotificationAlerts;
        } else {
            // Minor 0 selects alerts whose subEventType is 75 or 1.
            if (minor == 0) {
                try {
                    eventNotificationAlerts = dbManager.getEventAlertDao().queryBuilder()
                            .offset((long) cond.getSearchResultPosition())
                            .limit((long) cond.getMaxResults())
                            .where().eq("subEventType", 75).or().eq("subEventType", 1).query();
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }
            } else {
                try {
                    // A non-zero minor must equal the type and also be one of those two values, so
                    // minor 75 finds the type-75 alerts and minor 3 finds none.
                    eventNotificationAlerts = dbManager.getEventAlertDao().queryBuilder()
                            .offset((long) cond.getSearchResultPosition())
                            .limit((long) cond.getMaxResults())
                            .where().eq("subEventType", minor).and().in(
                                    "subEventType", 75, 1).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventNotificationAlerts;
    }

    /**
     * Deletes the row matching the given alert; errors print a stack trace.
     */
    public void deleteEventAlert(EventNotificationAlert evAlert) {
        try {
            dbManager.getEventAlertDao().delete(evAlert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param n the limit number
     * @return the first n events in ascending date time order
     */
    public List<EventNotificationAlert> getRecentEventAlerts(int n) {

        try {
            return dbManager.getEventAlertDao().queryBuilder()
                    .limit((long) n)
                    .orderBy("dateTime", true)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Applies the same filter as searchEventAlerts and returns the matches left from the search
     * position; other majors, a null condition or a database error give 0.
     */
    public int countEventAlerts(AcsEventCond cond) {
        if (cond == null) {
            return 0;
        }
        int major = cond.getMajor();
        int minor = cond.getMinor();
        if (major == 5 || major == 0) {
            if (minor == 0) {
                try {
                    long allCount = dbManager.getEventAlertDao().queryBuilder()
                            .where().eq("subEventType", 75).or().eq("subEventType", 1)
                            .countOf();
                    return (int)(allCount - cond.getSearchResultPosition());
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }
            } else {
                try {
                    long allCount = dbManager.getEventAlertDao().queryBuilder()
                            .where().eq("subEventType", minor).and().in(
                                    "subEventType", 75, 1).countOf();
                    return (int)(allCount - cond.getSearchResultPosition());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Alerts whose activePostCount is 0; an empty list is returned on a database error.
     */
    public List<EventNotificationAlert> getUnpostedEventAlerts() {
        List<EventNotificationAlert> eventNotificationAlerts = new ArrayList();
        try {
            eventNotificationAlerts = dbManager.getEventAlertDao().queryForEq(
                            "activePostCount", 0);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
        return eventNotificationAlerts;
    }

    /**
     * Alerts with a positive activePostCount whose subEventType is neither 75 nor 1, which
     * excludes the two types that searchEventAlerts returns.
     */
    public List<EventNotificationAlert> getActiveEventAlerts() {
        List<EventNotificationAlert> eventNotificationAlerts = new ArrayList();
        try {
            eventNotificationAlerts = dbManager.getEventAlertDao()
                    .queryBuilder()
                    .where()
                    .ne("subEventType", 75)
                    .and()
                    .ne("subEventType", 1)
                    .and()
                    .gt("activePostCount", 0)
                    .query();
        } catch (SQLException e) {
            Logger2.error(e.toString());

        }
        return eventNotificationAlerts;
    }


    /**
     * Total number of alert rows regardless of type; 0 on a database error.
     */
    public int getEventAlertCount() {
        try {
            return (int)dbManager.getEventAlertDao().countOf();
        } catch (SQLException e) {
            Logger2.error(e.toString());
        }
        return 0;
    }
}
