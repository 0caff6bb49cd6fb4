/*
 * Creates and maintains a JSON device-information file at a fixed path. createDevInfoFile first
 * rejects an empty identification code, or a verify code that is empty or equal to one of a few
 * fixed values. If the file is absent, it creates it and has copyInfo write a complete object.
 * Otherwise it parses the existing file, adds only the missing keys, refreshes the firmware
 * version and identification code when they differ, and rewrites the file only if something
 * changed. Both write paths go through saveFile, which replaces the whole file, and checkParam
 * later confirms that the file holds the expected keys.
 */
package com.melrovo.communicate;

import android.text.TextUtils;
import android.util.Log;

import com.melrovo.communicate.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretUtil
{
    private static final String TAG = "SecretUtil";

    /**
     * One fixed location shared by createDevInfoFile and checkParam. Both read and write only this
     * path.
     */
    private static final String DEV_INFO_PATH = "/data/dev_info";
    private static final String DEFAULT_DEVTYPE = "DS-D6032FL";
    /**
     * Both write paths store this as dev_oeminfo.
     */
    private static final int DEFAULT_OEM = 100;

    /**
     * Create dev_info file
     *
     * @param subserial            sub serial number
     * @param displayType          displaytype
     * @param verifycode           verify code
     * @param mac                  macaddress
     * @param nickName             nickname
     * @param reserved             not used
     * @param firmwareVersion      firmwareversion for dev_firmwareversion
     * @param firmwareIdentifyCode firmware identification code
     * @return path of the dev_info file, or null for invalid parameters or a failed write
     */
    public static String createDevInfoFile(String subserial, String displayType, String verifycode, String mac, String nickName, String reserved, String firmwareVersion, String firmwareIdentifyCode)
    {
        // Declared outside the try so that finally can close the stream and the catch block can
        // delete the file.
        FileInputStream fin = null;
        File file = null;
        // Returns null when the identification code or the verify code is rejected, or when
        // writing the file fails or throws. Otherwise it returns the path.
        if (TextUtils.isEmpty(firmwareIdentifyCode))
        {
            Logger.e(TAG, "firmwareIdentifyCode is Error");
            return null;
        }
        try
        {
            // Checked before any file work, so a rejected code leaves an existing file untouched.
            // The match is exact: "ABCDEF" and "abcdef" are refused, but a mixed-case "AbCdEf" is
            // accepted.
            if (verifycode == null || verifycode.isEmpty() || verifycode.equals("ABCDEF") || verifycode.equals("abcdef") || "000000".equals(verifycode))
            {
                Logger.e(TAG, "createDevInfoFile,verify code is empty,not support ezCloud!");
                return null;
            }
            Logger.i(TAG, "serial : " + subserial);
            file = new File(DEV_INFO_PATH); //创建此路径的文件实例

            if (!file.exists())
            {
                Log.i(TAG, "createDevInfoFile,<dev_info> file not exist!");
                // copyInfo overwrites this empty file straight away through saveFile.
                file.createNewFile();

                // copyInfo signals a failed save only by deleting the file, which is why existence
                // is checked again right after it. A null mac instead throws from tranMac and ends
                // up in the catch below.
                copyInfo(file, subserial, displayType, verifycode, mac, nickName, reserved, firmwareVersion, firmwareIdentifyCode);
                if (!file.exists())
                {
                    return null;
                }
            }
            else
            {
                boolean checkReturn = true;
                // The buffer is sized from available() and filled by a single read, which for a
                // regular file covers the whole content.
                fin = new FileInputStream(file);
                byte[] buffer = new byte[fin.available()];
                // read returns 0 only for a zero-length buffer, so checkReturn is false exactly
                // when the file is empty. That case is only logged, and processing continues.
                checkReturn = fin.read(buffer) != 0;
                if (!checkReturn)
                {
                    Logger.i(TAG, "The checkReturn is 0!");
                }
                String res = new String(buffer, "utf-8");
                JSONObject obj = null;
                try
                {
                    obj = new JSONObject(res);
                }
                catch (final Exception e)
                {
                    // An empty or unparseable file falls back to an empty object, so every key
                    // below counts as missing. For example, an empty file gives "" here, the parse
                    // throws, and all eleven keys are added and written back.
                    obj = new JSONObject();
                }
                // Set by any added or updated key. While it stays false, the file is not
                // rewritten.
                boolean changed = false;
                // Keys that already exist keep their stored values even when the arguments differ,
                // so a new subserial, verify code or mac does not replace an old one. Only the
                // firmware version and identification code are compared against the arguments.
                if (!obj.has("dev_status"))
                {
                    obj.put("dev_status", 1);
                    changed = true;
                }
                if (!obj.has("dev_type"))
                {
                    obj.put("dev_type", DEFAULT_DEVTYPE);
                    changed = true;
                }
                if (!obj.has("dev_subserial"))
                {
                    obj.put("dev_subserial", subserial);
                    changed = true;
                }
                if (!obj.has("dev_serial"))
                {
                    // Derived by putting DEFAULT_DEVTYPE in front of the subserial; for example,
                    // subserial "123" gives DEFAULT_DEVTYPE followed by "123".
                    obj.put("dev_serial", getSerailNum(subserial));
                    changed = true;
                }
                if (!obj.has("dev_verification_code"))
                {
                    obj.put("dev_verification_code", verifycode);
                    changed = true;
                }
                if (!obj.has("dev_typedisplay"))
                {
                    obj.put("dev_typedisplay", getDisplayType(displayType));
                    changed = true;
                }
                if (!obj.has("dev_mac"))
                {
                    obj.put("dev_mac", tranMac(mac));
                    changed = true;
                }
                if (!obj.has("dev_nickname"))
                {
                    // The nickname is always stored as an empty string, whatever nickName is
                    // passed.
                    obj.put("dev_nickname", "");
                    changed = true;
                }
                if (!obj.has("dev_oeminfo"))
                {
                    obj.put("dev_oeminfo", DEFAULT_OEM);
                    changed = true;
                }
                String firmWareVersionOld = obj.optString("dev_firmwareversion");
                // optString returns an empty string for a missing key, so the version is written
                // both when it is absent and when it differs from the argument.
                if (TextUtils.isEmpty(firmWareVersionOld) || !firmWareVersionOld.equals(firmwareVersion))
                {
                    obj.put("dev_firmwareversion", firmwareVersion);
                    changed = true;
                }
                String firmwareIdentifyCodeOld = obj.optString("dev_firmwareidentificationcode");
                // Same rule as the firmware version. The earlier check guarantees that the code
                // passed in is not empty.
                if (TextUtils.isEmpty(firmwareIdentifyCodeOld) || !firmwareIdentifyCodeOld.equals(firmwareIdentifyCode))
                {
                    changed = true;
                    obj.put("dev_firmwareidentificationcode", firmwareIdentifyCode);
                }
                if (!changed)
                {
                    Logger.i(TAG, "createDevInfoFile,<dev_info> file already exist!");
                }
                else
                {
                    Logger.i(TAG, "createDevInfoFile!");
                    // Writes through a new File for the same path. saveFile replaces the whole
                    // content with the merged object.
                    if (!saveFile(new File(DEV_INFO_PATH), obj.toString()))
                    {
                        return null;
                    }

                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            // Any exception deletes the file, for example a null mac reaching tranMac, and fails
            // like a failed write. The next call then rebuilds it from scratch through copyInfo.
            if (file != null && file.exists())
            {
                file.delete();//强制删除文件
            }
            return null;
        }
        finally
        {
            // Runs on every exit once the stream has been opened, including the early null return
            // after a failed save.
            if (fin != null)
            {
                try
                {
                    fin.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Reached both when the file was just created and when it already held everything, so a
        // non-null result does not tell the caller whether anything was written.
        return DEV_INFO_PATH;
    }

    /**
     * A null or empty display type falls back to a fixed default. Both write paths use this
     * helper.
     */
    private static String getDisplayType(String displaytype)
    {
        if (displaytype == null || displaytype.isEmpty())
        {
            return "DS-D60";
        }
        return displaytype;
    }

    /**
     * Removes colons and upper-cases the rest, so "aa:bb:cc:dd:ee:01" becomes "AABBCCDDEE01". A
     * null mac throws NullPointerException, which the catch in createDevInfoFile turns into a
     * deleted file and a null result.
     */
    private static String tranMac(String mac)
    {
        String res = mac.replace(":", "");
        return res.toUpperCase();
    }

    /**
     * Create devtype + subserial_num to serial number
     */
    private static String getSerailNum(String sub)
    {
        return DEFAULT_DEVTYPE + sub;
    }

    /**
     * Builds all eleven keys in one go, with dev_status 1 and dev_oeminfo DEFAULT_OEM. With
     * non-null arguments, the new file therefore passes checkParam's key test.
     */
    private static void copyInfo(
            File output, String subserial, String type,
            String verify, String mac, String nickName, String reserved,
            String firmwareVersion, String firmwareIdentifyCode)
    {
        JSONObject json = new JSONObject();
        String content = null;
        try
        {
            String display = getDisplayType(type);
            json.put("dev_status", 1);
            json.put("dev_subserial", subserial);
            json.put("dev_verification_code", verify);
            json.put("dev_serial", getSerailNum(subserial));
            json.put("dev_firmwareversion", firmwareVersion);
            json.put("dev_type", DEFAULT_DEVTYPE);
            json.put("dev_typedisplay", display);
            json.put("dev_mac", tranMac(mac));
            json.put("dev_nickname", "");
            json.put("dev_firmwareidentificationcode", firmwareIdentifyCode);
            json.put("dev_oeminfo", DEFAULT_OEM);
            content = json.toString();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            Logger.e(TAG, "Create failed !!!" + e.getMessage());
        }
        if (saveFile(output, content))
        {
            Logger.i(TAG, "copyInfo succ");
        }
        else
        {
            Logger.e(TAG, "copyInfo failed");
            // Deleting the output after a failed save is how createDevInfoFile learns of the
            // failure, through its exists check.
            output.delete();
        }

    }

    /**
     * Truncates and rewrites the file with a FileWriter. Returns true only after the write and
     * flush succeed, and false on IOException; the writer is closed in every case.
     */
    private static boolean saveFile(File output, String content)
    {
        FileWriter fileWriter = null;
        try
        {
            fileWriter = new FileWriter(output);
            fileWriter.write(content);
            fileWriter.flush();
            Logger.i(TAG, "save success");
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fileWriter != null)
            {
                try
                {
                    fileWriter.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Builds a hexadecimal string from fixed 8-character groups and fields cut from the arguments.
     * baseVer from index 2 is parsed as decimal and appended as hex after "00000"; for example,
     * "V1300" gives 300, which is 0x12c, so "0000012c" is appended. The characters at index 1, 3
     * and 5 of platformVer are appended as "0x", "0x" and "000x". platformVer from index 13 and
     * serial from index 4 are each parsed as decimal and zero-padded to 8 hex digits, so 1000
     * becomes "000003e8". Input that is too short or not numeric throws.
     */
    private static String createFirmware(String serial, String baseVer, String platformVer)
    {
        Log.i(TAG, "createFirmware: devCode:" + serial);
        Log.i(TAG, "createFirmware: platform:" + baseVer);
        Log.i(TAG, "createFirmware: version:" + platformVer);
        StringBuilder firmwareSb = new StringBuilder();
        firmwareSb.append("00000002")
                .append("00000400")
                .append("00000001");
        firmwareSb.append("00000" + Integer.toHexString(Integer.parseInt(baseVer.substring(2))));
        firmwareSb.append("00000002")
                .append("00000001")
                .append("00000002")
                .append("ffffffff");
        firmwareSb.append("0" + platformVer.substring(1, 2))
                .append("0" + platformVer.substring(3, 4))
                .append("000" + platformVer.substring(5, 6));
        firmwareSb.append(String.format("%8s", Integer.toHexString(Integer.parseInt(platformVer.substring(13)))).replace(' ', '0'));
        firmwareSb.append(String.format("%8s", Integer.toHexString(Integer.parseInt(serial.substring(4)))).replace(' ', '0'));
        Log.i(TAG, "createFirmware: ==》" + firmwareSb);
        return firmwareSb.toString();
    }

    /**
     * Returns true only when the file exists, parses as JSON and has all ten listed keys; dev_type
     * is not among them. A missing file, a read error or invalid JSON gives false.
     */
    public boolean checkParam()
    {
        File file = new File(DEV_INFO_PATH); //创建此路径的文件实例
        if (file.exists())
        {
            FileInputStream devFis = null;
            try
            {
                devFis = new FileInputStream(file);
                byte[] buffer = new byte[devFis.available()];
                // 读取文件内容
                devFis.read(buffer);
                String res = new String(buffer);
                JSONObject obj = new JSONObject(res);
                if (obj.has("dev_status")
                        && obj.has("dev_subserial")
                        && obj.has("dev_verification_code")
                        && obj.has("dev_serial")
                        && obj.has("dev_firmwareversion")
                        && obj.has("dev_typedisplay")
                        && obj.has("dev_mac")
                        && obj.has("dev_nickname")
                        && obj.has("dev_oeminfo")
                        && obj.has("dev_firmwareidentificationcode"))
                {
                    return true;
                }
                return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
            finally
            {
                if (devFis != null)
                {
                    try
                    {
                        devFis.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        else
        {
            return false;
        }
    }
}
