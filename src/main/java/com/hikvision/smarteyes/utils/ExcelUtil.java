/*
 * Reads and writes legacy .xls spreadsheets through Apache POI's HSSF classes. getExcelData opens
 * the first sheet and treats row 0 as column names. It turns each later row into a ContentValues
 * of header-to-text pairs, using getHeaderName for the header cells and isCvDataEmpty to drop rows
 * with no text. getExcelHeader reads only row 0 into a set of names. writeExcelData builds a
 * one-sheet workbook with a header row, then adds one row per data string holding the string and
 * the string plus ".jpg", and reports the outcome as an int code.
 */
package com.hikvision.smarteyes.utils;

import android.content.ContentValues;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Holds only static helpers; the log tag is its only state, so calls need no setup or ordering.
 */
public class ExcelUtil {
    private static final String TAG = "ExcelUtil";

    /**
     * read the rows of the first sheet, keyed by the header row
     *
     * @param excelFile excel file to read
     * @return one ContentValues per non-empty data row, or null on failure
     */
    public static List<ContentValues> getExcelData(File excelFile) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(excelFile);
            // The whole workbook is parsed into memory here; the stream is still closed in the
            // finally block whatever happens afterwards.
            HSSFWorkbook hssfWorkbook = new HSSFWorkbook(inputStream);
            HSSFSheet sheetAt = hssfWorkbook.getSheetAt(0);
            if (sheetAt == null) {
                Log.i(TAG, "getExcelHeader: sheet == null");
                return null;
            }

            // getLastRowNum is zero-based, so adding one gives a row count; with a last index of
            // 5, rows is 6 and the loop visits indexes 1 to 5.
            int rows = sheetAt.getLastRowNum() + 1;
            Row headerRow = sheetAt.getRow(0);
            if (headerRow == null) {
                Log.i(TAG, "getExcelHeader: headerRow == null");
                return null;
            }
            // getLastCellNum is one past the last cell index, or -1 for a row without cells, so
            // the check below rejects a header row with no cells.
            int sheetColumns = headerRow.getLastCellNum();
            if (sheetColumns <= 0) {
                Log.i(TAG, "getExcelHeader: sheetColumns == 0");
                return null;
            }

            List<ContentValues> excelCvPersons = new ArrayList<>();
            // 数据从第2行开始读取
            for (int i = 1; i < rows; i++) {
                // A fresh map is made per row; it is thrown away when the row itself is absent.
                ContentValues cv = new ContentValues();
                Row rowAt = sheetAt.getRow(i);
                if (rowAt == null) {
                    continue;
                }
                for (int j = 0; j < sheetColumns; j++) {
                    // Header cells are read again for every data row; a column whose header cell
                    // is missing or whose name is empty is skipped and its data never read, and
                    // two columns with the same name leave only the later value, since put
                    // replaces.
                    Cell theHeaderCell = headerRow.getCell(j);
                    if (theHeaderCell == null) {
                        continue;
                    }

                    String head = getHeaderName(theHeaderCell);

                    if (head.isEmpty()) {
                        continue;
                    }

                    String cellStringValue = "";
                    Cell rowCell = rowAt.getCell(j);
                    if (rowCell != null) {
                        // Each cell type becomes text: date-formatted numbers turn into "#",
                        // formulas into "=", and error or blank cells into "".
                        switch (rowCell.getCellType()) {
                            case Cell.CELL_TYPE_BOOLEAN:
                                cellStringValue = String.valueOf(rowAt.getCell(j).getBooleanCellValue());
                                break;
                            case Cell.CELL_TYPE_NUMERIC:
                                if (HSSFDateUtil.isCellDateFormatted(rowCell)) {
                                    cellStringValue = "#";
                                } else {
                                    double cellNumberValue = rowCell.getNumericCellValue();
                                    String s = String.valueOf(cellNumberValue);
                                    // Whole numbers lose the trailing ".0", so 42.0 becomes "42",
                                    // while 3.5 stays "3.5".
                                    cellStringValue = cellNumberValue == (long) cellNumberValue ? String.valueOf((long)
                                            cellNumberValue) : s;
                                }
                                break;
                            case Cell.CELL_TYPE_STRING:
                                cellStringValue = rowAt.getCell(j).getStringCellValue();
                                // Only one leading "#" is removed, so "#0012" becomes "0012" and
                                // "##5" becomes "#5".
                                if (cellStringValue.startsWith("#")) {
                                    cellStringValue = cellStringValue.substring(1, cellStringValue.length());
                                }
                                break;
                            case Cell.CELL_TYPE_BLANK:
                                cellStringValue = "";
                                break;
                            case Cell.CELL_TYPE_ERROR:
                                cellStringValue = "";
                                break;
                            case Cell.CELL_TYPE_FORMULA:
                                cellStringValue = "=";
                                break;
                            default:
                                cellStringValue = "";
                                break;
                        }
                    }
                    // A missing cell still stores "", so every named header appears as a key in
                    // each kept row.
                    cv.put(head, cellStringValue);
                }
                // keep only rows that have at least one non-empty value
                if (!isCvDataEmpty(cv)) {
                    excelCvPersons.add(cv);
                    Log.i(TAG, "getExcelData: cv =  " + cv);
                } else {
                    Log.i(TAG, "getExcelData: cv is empty ");
                }
            }
            // An empty list means the file was read but no data row had text; null means reading
            // failed.
            return excelCvPersons;
        } catch (IOException e) {
            // The IOException is only logged; control then falls through to the null return after
            // the finally block.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns true for null or an empty map, and otherwise only when every value is ""; the values
     * put by getExcelData are always non-null strings.
     */
    private static boolean isCvDataEmpty(ContentValues cv) {
        if (null == cv || 0 == cv.size()) {
            return true;
        }
        for (String key : cv.keySet()) {
            if (!cv.getAsString(key).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns a header cell into a column name: numeric 7.0 gives "7" and 7.5 gives "7.5"; blank,
     * formula and error cells give "", which getExcelData treats as a column to skip.
     */
    private static String getHeaderName(Cell cell) {
        switch (cell.getCellType()) {
            case Cell.CELL_TYPE_STRING:
                return cell.getStringCellValue();
            case Cell.CELL_TYPE_NUMERIC:
                double headNum = cell.getNumericCellValue();
                return String.valueOf(headNum).endsWith(".0") ? String.valueOf((int) headNum) : String.valueOf(headNum);
            case Cell.CELL_TYPE_BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }

    /**
     * read header from excel
     */
    public static Set<String> getExcelHeader(File excelFile) {
        // Opens the file the same way as getExcelData but returns only the header names; the set
        // drops duplicates and keeps no column order.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(excelFile);
            HSSFWorkbook hssfWorkbook = new HSSFWorkbook(inputStream);
            HSSFSheet sheetAt = hssfWorkbook.getSheetAt(0);
            if (sheetAt == null) {
                Log.i(TAG, "getExcelHeader: sheet == null");
                return null;
            }
            Row titleRow = sheetAt.getRow(0);
            int sheetColumns = titleRow.getLastCellNum();
            if (sheetColumns <= 0) {
                Log.i(TAG, "getExcelHeader: sheetColumns == 0");
                return null;
            }
            Set<String> header = new HashSet<>();
            for (int j = 0; j < sheetColumns; j++) {
                Cell titleCell = titleRow.getCell(j);
                if (titleCell != null) {
                    // Header cells of a type getHeaderName does not handle add "" to the set.
                    header.add(getHeaderName(titleCell));
                }
            }
            return header;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * write 写入excel数据
     *
     * @param path   directory of target excel to write
     * @param excel  file name of target excel to write
     * @param header header of the target excel
     * @param data   data of the target excel
     * @return 0 will return if nothing wrong
     */
    public static int writeExcelData(String path, String excel, String[] header, List<String> data) {
        //0. first check that the target directory exists
        File excelPath = new File(path);
        // Return codes: 1120 when the directory is missing, 1121 when the file cannot be created,
        // 1122 when writing fails, 0 on success.
        if (!excelPath.exists()) {
            return 1120;
        }
        // An existing file is overwritten rather than appended to, because the FileOutputStream
        // opened in step 4 truncates it.
        File excelFile = new File(path, excel);
        // if file not exits, create new one
        if (!excelFile.exists()) {
            try {
                if (!excelFile.createNewFile()) {
                    return 1121;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return 1121;
            }
        }

        //1.create the workbook
        HSSFWorkbook hssfWorkbook = new HSSFWorkbook();
        HSSFSheet createSheet = hssfWorkbook.createSheet();
        // The single sheet at index 0 is named "faceInfo".
        hssfWorkbook.setSheetName(0, "faceInfo");
        //2.create the header cell
        Row titleRow = createSheet.createRow(0);
        // The header may have any length, but each data row fills only columns 0 and 1.
        for (int i = 0; i < header.length; i++) {
            Cell cell = titleRow.createCell(i);
            cell.setCellValue(header[i]);
        }
        //3.fill the data
        if (null != data && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // Data rows start one below the header; data ["a","b"] gives row 1 = a, a.jpg and
                // row 2 = b, b.jpg.
                Row row = createSheet.createRow(i + 1);
                Cell idCell = row.createCell(0);
                idCell.setCellValue(data.get(i));
                Cell imageCell = row.createCell(1);
                imageCell.setCellValue(data.get(i) + ".jpg");
            }
        }
        //4.write data
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(excelFile);
            hssfWorkbook.write(os);
            // The finally block still closes the stream and then the workbook before this 0
            // reaches the caller.
            return 0;  //write successfully
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (hssfWorkbook != null) {
                try {
                    hssfWorkbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when creating the stream or writing the workbook threw.
        return 1122;
    }
}
