/*
 * Parses three fixed-layout byte records read from identity cards into a caller-supplied Record:
 * the resident-card layout, a layout tagged type "J" that adds pass and issue numbers, and a
 * layout tagged "I". Each parser copies consecutive fields at a running offset pos, decodes text
 * through AssetsUtils.unicode2String, and ends with a 1024-byte photo block that getBitmap2 hands
 * to WLTService.wlt2Bmp. The same Record is changed in place and returned. Its bitmap is set only
 * when photo decoding succeeds, so a reused Record keeps an earlier bitmap after a failed decode.
 */
package com.hikvision.smarteyes.certface;

import android.graphics.Bitmap;

import com.zkteco.android.IDReader.WLTService;
import com.zkteco.android.IDReader.a_2;

public class IdCardAnalysis {

    /**
     * The text fields total 30+2+4+16+70+36+30+16+16+36 = 256 bytes, so the photo starts at offset
     * 256. data must hold at least 1280 bytes, or arraycopy throws IndexOutOfBoundsException.
     */
    public static Record analysisIdCardInfo(byte[] data, Record info) {
        byte[] name = new byte[30];
        byte[] sex = new byte[2];
        byte[] race = new byte[4];
        byte[] birthday = new byte[16];
        byte[] address = new byte[70];
        byte[] cardNo = new byte[36];
        byte[] regOrg = new byte[30];
        byte[] validateStart = new byte[16];
        byte[] validateEnd = new byte[16];
        byte[] res = new byte[36];
        byte[] photo = new byte[1024];
        int pos = 0;
        info.setType("");

        System.arraycopy(data, pos, name, 0, name.length);
        pos += name.length;
        info.setName(AssetsUtils.unicode2String(name).trim());

        System.arraycopy(data, pos, sex, 0, sex.length);
        pos += sex.length;
        // The sex field is one little-endian UTF-16 digit. Only a low byte of 0x31 ('1') maps to
        // "男"; any other value, including a blank field, maps to "女".
        if (sex[0] == 0x31) {
            info.setSex("男");
        } else {
            info.setSex("女");
        }

        System.arraycopy(data, pos, race, 0, race.length);
        pos += race.length;
        // A race field that decodes to "01" gives index 0, the first FOLK entry. A code that is
        // not a number or is out of range gives the empty string, and so do the empty slots inside
        // FOLK.
        int folk = parseFolkIndex(race);
        if (folk >= 0 && folk < AssetsUtils.FOLK.length) {
            info.setRace(AssetsUtils.FOLK[folk]);
        } else {
            info.setRace("");
        }

        System.arraycopy(data, pos, birthday, 0, birthday.length);
        pos += birthday.length;
        // The birthday is not trimmed, unlike the other text fields, so any padding chars stay in
        // it.
        info.setBirthday(AssetsUtils.unicode2String(birthday));

        System.arraycopy(data, pos, address, 0, address.length);
        pos += address.length;
        info.setAddress(AssetsUtils.unicode2String(address).trim());

        System.arraycopy(data, pos, cardNo, 0, cardNo.length);
        pos += cardNo.length;
        info.setCardNo(AssetsUtils.unicode2String(cardNo).trim());

        System.arraycopy(data, pos, regOrg, 0, regOrg.length);
        pos += regOrg.length;
        info.setRegOrg(AssetsUtils.unicode2String(regOrg).trim());

        System.arraycopy(data, pos, validateStart, 0, validateStart.length);
        pos += validateStart.length;
        System.arraycopy(data, pos, validateEnd, 0, validateEnd.length);
        pos += validateEnd.length;
        // Each half is trimmed before joining, so the result has the form "start-end" with no
        // padding around the dash.
        info.setValidate(AssetsUtils.unicode2String(validateStart).trim() + "-"
                + AssetsUtils.unicode2String(validateEnd).trim());

        // These 36 bytes are only skipped, which moves pos to the photo block.
        System.arraycopy(data, pos, res, 0, res.length);
        pos += res.length;

        System.arraycopy(data, pos, photo, 0, photo.length);
        Bitmap headImg = getBitmap2(photo);
        if (headImg != null) {
            info.setCardBitmap(headImg);
        }
        return info;
    }

    /**
     * Reads the photo without parsing any text, assuming the 256-byte text header that all three
     * layouts share; data needs at least 1280 bytes.
     */
    public static Bitmap getIDCardImage(byte[] data) {
        byte[] photo = new byte[1024];
        for (int i = 0; i < photo.length; i++) {
            // 512 / 2 evaluates to 256, which is the photo offset in every layout here.
            photo[i] = data[i + 512 / 2];
        }
        return getBitmap2(photo);
    }

    /**
     * The first nine fields match the resident layout (220 bytes); pass number, issue number and
     * reserved bytes add 18+4+14 = 36, so the photo again begins at 256.
     */
    public static Record analysiGATCardInfo(byte[] data, Record info) {
        byte[] name = new byte[30];
        byte[] sex = new byte[2];
        byte[] race = new byte[4];
        byte[] birthday = new byte[16];
        byte[] address = new byte[70];
        byte[] cardNo = new byte[36];
        byte[] regOrg = new byte[30];
        byte[] validateStart = new byte[16];
        byte[] validateEnd = new byte[16];
        byte[] passNum = new byte[18];
        byte[] occurNum = new byte[4];
        byte[] res = new byte[14];
        byte[] photo = new byte[1024];
        int pos = 0;
        info.setType("J");

        System.arraycopy(data, pos, name, 0, name.length);
        pos += name.length;
        info.setName(AssetsUtils.unicode2String(name).trim());

        System.arraycopy(data, pos, sex, 0, sex.length);
        pos += sex.length;
        if (sex[0] == 0x31) {
            info.setSex("男");
        } else {
            info.setSex("女");
        }

        System.arraycopy(data, pos, race, 0, race.length);
        pos += race.length;
        // The race bytes are still consumed so that later offsets stay aligned, but the race is
        // always stored as empty.
        info.setRace("");

        System.arraycopy(data, pos, birthday, 0, birthday.length);
        pos += birthday.length;
        info.setBirthday(AssetsUtils.unicode2String(birthday));

        System.arraycopy(data, pos, address, 0, address.length);
        pos += address.length;
        info.setAddress(AssetsUtils.unicode2String(address).trim());

        System.arraycopy(data, pos, cardNo, 0, cardNo.length);
        pos += cardNo.length;
        info.setCardNo(AssetsUtils.unicode2String(cardNo).trim());

        System.arraycopy(data, pos, regOrg, 0, regOrg.length);
        pos += regOrg.length;
        info.setRegOrg(AssetsUtils.unicode2String(regOrg).trim());

        System.arraycopy(data, pos, validateStart, 0, validateStart.length);
        pos += validateStart.length;
        System.arraycopy(data, pos, validateEnd, 0, validateEnd.length);
        pos += validateEnd.length;
        info.setValidate(AssetsUtils.unicode2String(validateStart).trim() + "-"
                + AssetsUtils.unicode2String(validateEnd).trim());

        System.arraycopy(data, pos, passNum, 0, passNum.length);
        pos += passNum.length;
        info.setPassNum(AssetsUtils.unicode2String(passNum).trim());

        System.arraycopy(data, pos, occurNum, 0, occurNum.length);
        pos += occurNum.length;
        info.setIssueNum(AssetsUtils.unicode2String(occurNum).trim());

        System.arraycopy(data, pos, res, 0, res.length);
        pos += res.length;

        System.arraycopy(data, pos, photo, 0, photo.length);
        Bitmap headImg = getBitmap2(photo);
        if (headImg != null) {
            info.setCardBitmap(headImg);
        }
        return info;
    }

    /**
     * The widths are 120+2+30+6+30+16+16+16+4+8+2+6 = 256, so the photo again starts at 256. The
     * field order differs from the other layouts, and only the validity is trimmed.
     */
    public static Record analysisGreenCard(byte[] data, Record info) {
        byte[] name = new byte[240 / 2];
        byte[] sex = new byte[2];
        byte[] cardNo = new byte[60 / 2];
        byte[] race = new byte[12 / 2];
        byte[] chineseName = new byte[60 / 2];
        byte[] validateStart = new byte[16];
        byte[] validateEnd = new byte[16];
        byte[] birthday = new byte[16];
        byte[] version = new byte[8 / 2];
        byte[] regOrg = new byte[16 / 2];
        byte[] res1 = new byte[4 / 2];
        byte[] res2 = new byte[12 / 2];
        byte[] photo = new byte[1024];
        int pos = 0;
        info.setType("I");

        System.arraycopy(data, pos, name, 0, name.length);
        pos += name.length;
        // The name is not trimmed, so trailing NUL or space padding from its 60 chars remains in
        // the Record.
        info.setName(AssetsUtils.unicode2String(name));

        System.arraycopy(data, pos, sex, 0, sex.length);
        pos += sex.length;
        if (sex[0] == 0x31) {
            info.setSex("男");
        } else {
            info.setSex("女");
        }

        System.arraycopy(data, pos, cardNo, 0, cardNo.length);
        pos += cardNo.length;
        info.setCardNo(AssetsUtils.unicode2String(cardNo));

        System.arraycopy(data, pos, race, 0, race.length);
        pos += race.length;
        // Here the race is stored as the decoded text itself rather than looked up in FOLK.
        info.setRace(AssetsUtils.unicode2String(race));

        System.arraycopy(data, pos, chineseName, 0, chineseName.length);
        pos += chineseName.length;
        info.setChineseName(AssetsUtils.unicode2String(chineseName));

        System.arraycopy(data, pos, validateStart, 0, validateStart.length);
        pos += validateStart.length;
        System.arraycopy(data, pos, validateEnd, 0, validateEnd.length);
        pos += validateEnd.length;
        info.setValidate(AssetsUtils.unicode2String(validateStart).trim() + "-"
                + AssetsUtils.unicode2String(validateEnd).trim());

        System.arraycopy(data, pos, birthday, 0, birthday.length);
        pos += birthday.length;
        info.setBirthday(AssetsUtils.unicode2String(birthday));

        System.arraycopy(data, pos, version, 0, version.length);
        pos += version.length;
        info.setVersion(AssetsUtils.unicode2String(version));

        System.arraycopy(data, pos, regOrg, 0, regOrg.length);
        pos += regOrg.length;
        info.setRegOrg(AssetsUtils.unicode2String(regOrg));

        // Both reserved fields are read only to advance pos to the photo.
        System.arraycopy(data, pos, res1, 0, res1.length);
        pos += res1.length;

        System.arraycopy(data, pos, res2, 0, res2.length);
        pos += res2.length;

        System.arraycopy(data, pos, photo, 0, photo.length);
        Bitmap headImg = getBitmap2(photo);
        if (headImg != null) {
            info.setCardBitmap(headImg);
        }
        return info;
    }

    // Returns the index into FOLK for the card's ethnic group code, or -1 if the code is not a number.
    private static int parseFolkIndex(byte[] race) {
        try {
            // trim() strips the NUL padding, and subtracting 1 turns the card's 1-based code into
            // a 0-based index. A code of "0" gives -1, which the caller rejects; a blank or
            // oversized value throws NumberFormatException and also yields -1.
            return Integer.parseInt(AssetsUtils.unicode2String(race).trim()) - 1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // Decodes the card's WLT photo data into a bitmap, or null on failure.
    private static Bitmap getBitmap2(byte[] photo) {
        new WLTService();
        // wlt2Bmp writes its output into this fixed-size buffer, which is then passed on
        // unchanged.
        byte[] bmp = new byte[38556];
        // Only return code 1 counts as success. Any other code yields null, which the parsers
        // treat as "no photo" and leave the Record's bitmap untouched.
        if (WLTService.wlt2Bmp(photo, bmp) == 1) {
            return a_2.a(bmp);
        } else {
            return null;
        }
    }

}
