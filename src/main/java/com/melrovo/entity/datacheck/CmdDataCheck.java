/*
 * Validates an object's field values by reflection against the annotations of this package. check
 * first calls getAnnotationFromField. That method walks the object's class and its superclasses up
 * to one whose superclass is named CmdData, puts each class's Opt annotations ahead of its others,
 * and applies Enable switches at once by filling the static ignoreData list. check then sends each
 * field's annotations, by simple name, through annotationHandler to one handler each, and stops at
 * the first failure. Most handlers are gated by a lock string held in a one-element array that an
 * Opt with key() can set; Link type 2 pairs fields through the static firstTime; Mark recurses
 * into check for nested values, saving and restoring that static state around the call.
 */
package com.melrovo.entity.datacheck;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melrovo.cameras.DateParser;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>描述：获取CmdData子类中的所有属性，以及属性的注释，并按注释规则校验属性的值
 */

public class CmdDataCheck {

    /**
     * 密码的长度规则
     */
    private static final String LEN_REGEX = "\\S{8,16}$";
    /**
     * 密码的强度规则
     */
    private static final String REGEX = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}$";
    /**
     * 密码的强弱规则
     */
    private static final String WEAK_REGEX = "^(?=.{8,16}$)(?![a-z]+$)(?![0-9]+$)(([0-9]*[a-z]+[0-9]*)|([A-Z]*[0-9]+[A-Z]*))";
    /**
     * 密码强度规则
     */
    private static final String NORMAL_REGEX = "^(?=.{8,16}$)(?![\\W]+$)(?![A-Z]+$)(([0-9]*[\\W]+[0-9]*)|([a-z]*[A-Z]+[a-z]*)|([a-z]*[\\W]+[a-z]*)|([A-Z]*[\\W]+[A-Z]*))$";
    /**
     * userName的最大长度
     */
    private static int USERNAME_LENGTH = 16;
    /**
     * 24小时
     */
    private static int HOURS = 24;
    /**
     * 60分钟
     */
    private static int MINUTES = 60;
    /**
     * 60秒
     */
    private static int SECONDS = 60;
    /**
     * 12月
     */
    private static int MOUTH = 12;
    /**
     * 31号
     */
    private static int DATE = 31;
    /**
     * 基类CmdData的类名，查找父类属性时到此为止
     */
    private static String CMDDATA = "CmdData";
    /**
     * int 的标识
     */
    private static String INT_TYPE = "Integer";
    /**
     * String 的标识
     */
    private static String STRING_TYPE = "String";
    /**
     * linkAnnotationHandler 记录的第一个时间，-1 表示尚未记录
     */
    private static int firstTime = -1;
    /**
     * 位置信息
     */
    private static int positionX_W = 0;
    /**
     * 位置信息
     */
    private static int positionY_H = 0;
    /**
     * 被检测的注释所在的包名
     */
    private static String packageName = "com.melrovo.entity.datacheck";
    /**
     * 被忽略判断的类的属性的集合
     */
    private static List<String> ignoreData = new ArrayList<>();

    /**
     * 校验数据
     */
    public static boolean check(Object obj, List list) {
        // A null object fails at once, which also makes a null element of a Mark-annotated List
        // fail the outer check.
        if (null == obj) {
            Logger2.error("obj is null");
            return false;
        }
        // A one-element array lets a handler change the lock seen by later handlers. It starts as
        // "", so only annotations with the default lock are checked until an Opt with key() true
        // matches. E.g. Opt(data="1,2", key=true) on a field holding 2 sets it to "2"; after that
        // Min_Max(lock="2") is checked and annotations with lock "" are skipped.
        String[] public_key = {""};
        // Resets the Link type 2 pairing so a begin or end time from a previous call is not
        // compared with this object's fields.
        firstTime = -1;
        MultiValueMap<Field, Annotation> param = new LinkedMultiValueMap<>();

        /* 将成员变量的注释都放到map中 */
        getAnnotationFromField(obj.getClass(), param, obj);

        // getAnnotationFromField has to run before this loop, because the Enable annotations it
        // meets are what fill ignoreData.
        Set<Field> fields = param.keySet();
        Logger2.info("check filed ");
        for (Field field : fields) {
            Logger2.info("check filed :" + field.getName());

            // An Enable list containing "all" with its switch false skips every remaining check
            // and passes the object; the test sits inside the loop, so it only takes effect when
            // at least one annotated field exists.
            if (ignoreData.contains("all")) {
                Logger2.warn("All data is not verified");
                ignoreData.clear();
                return true;

            }
            // Names are matched against field.getName() only, so an Enable entry skips a
            // same-named field in the class or in any scanned superclass.
            if (ignoreData.contains(field.getName())) {
                Logger2.warn(field.getName() + " is not verified");
                continue;
            }
            /* 重置一些静态变量 */
            positionX_W = 0;
            positionY_H = 0;
            // For a field that carries Opt, the Opt annotation was added first, so it runs before
            // that field's other checks.
            List<Annotation> annotations = param.getValues(field);
            try {
                for (Annotation an : annotations) {

                    String annotationName = an.annotationType().getSimpleName();
                    // The first failing annotation ends the whole check, and ignoreData is cleared
                    // on every return so skip names set by Enable do not carry into the next call.
                    if (!annotationHandler(annotationName, field, obj, list, public_key)) {
                        Logger2.error(annotationName + " is error");
                        ignoreData.clear();
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ignoreData.clear();
                return false;
            }
        }
        ignoreData.clear();
        return true;
    }

    /**
     * Opt注释的校验，枚举类型校验
     */
    private static boolean optAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {

        // Each handler looks its annotation up again on the field, since annotationHandler passes
        // only the name; a missing annotation fails.
        Annotation annotation = field.getAnnotation(Opt.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        // Opt is lock-gated like the others, so one Opt can itself depend on an earlier Opt's key.
        if (!((Opt) annotation).lock().equals(key[0])) {
            return true;
        }
        String data = ((Opt) annotation).data();
        // data is a comma-separated list of allowed values whose entries are not trimmed, so "1,
        // 2" yields " 2", which Integer.valueOf rejects with an exception that annotationHandler
        // turns into false.
        String[] enums = data.split(",");
        // The branch below is chosen by runtime class name: an int field, boxed to Integer by
        // field.get, is compared numerically; any other value is cast to String, and a non-String
        // or null value throws and ends as false in annotationHandler.
        field.setAccessible(true);
        /* 判断类型是否是Integer */
        if (INT_TYPE.equals(field.get(obj).getClass().getSimpleName())) {
            int realData = ((int) field.get(obj));
            for (String it : enums) {
                if (realData == Integer.valueOf(it)) {
                    // With key() true the matching entry's text becomes the lock for every later
                    // annotation in this check call, e.g. value 1 against "0,1,2" stores "1".
                    if (((Opt) annotation).key()) {
                        key[0] = it;
                    }
                    Logger2.debug(field.getName() + " is ok ");
                    return true;
                }

            }
        } else {
            String realData = ((String) field.get(obj));
            for (String it : enums) {
                if (realData.equals(it)) {
                    if (((Opt) annotation).key()) {
                        key[0] = it;
                    }
                    Logger2.debug(field.getName() + " is ok ");
                    return true;
                }

            }
        }


        Logger2.error(field.getName() + ":" + (field.get(obj)) + " is error ");
        return false;
    }

    /**
     * Min_Max注释的校验，限制取值范围选择
     */
    private static boolean min_maxAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Min_Max.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Min_Max) annotation).lock().equals(key[0])) {
            return true;
        }
        // Both bounds are inclusive: min 1, max 10 accepts 1 and 10 but not 0 or 11, and the
        // defaults min 0, max 0 accept only 0.
        int min = ((Min_Max) annotation).min();
        int max = ((Min_Max) annotation).max();
        field.setAccessible(true);
        // The field must hold an int; another type throws and annotationHandler reports false.
        int data = (int) field.get(obj);
        if (data < min || data > max) {
            Logger2.error(field.getName() + ":" + data + " is error");
            return false;
        }
        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * Min_注释的校验，限制取值范围选择
     */
    private static boolean min_AnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Min_.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Min_) annotation).lock().equals(key[0])) {
            return true;
        }
        // The bound is inclusive: with value 5 a field holding 5 passes and 4 fails.
        int min = ((Min_) annotation).value();

        field.setAccessible(true);
        int data = (int) field.get(obj);
        if (data < min) {
            Logger2.error(field.getName() + ":" + data + " is error ");
            return false;
        }
        Logger2.debug(field.getName() + " is ok ");
        return true;
    }

    /**
     * Time注释的校验，时间校验
     */
    private static boolean timeAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Time.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Time) annotation).lock().equals(key[0])) {
            return true;
        }
        field.setAccessible(true);
        int data = (int) field.get(obj);
        // The int packs a time as HHmmss: 235959 gives hours 23, minutes 59, seconds 59 and
        // passes; 240000 gives hours 24 and fails; 126130 gives minutes 61 and fails.
        int hours = data / 10000;
        int minutes = (data - hours * 10000) / 100;
        int seconds = data - hours * 10000 - minutes * 100;
        if (hours >= HOURS || minutes >= MINUTES || seconds >= SECONDS) {
            Logger2.error(field.getName() + ":" + data + " is error");
            return false;
        }
        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * Date注释的校验，按 yyyyMMdd 形式校验月和日
     */
    private static boolean dateAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Date.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Date) annotation).lock().equals(key[0])) {
            return true;
        }
        field.setAccessible(true);
        int data = (int) field.get(obj);
        // Only the last four digits, read as MMdd, are examined: a value ending in 1305 gives
        // month 13 and fails, one ending in 0131 gives month 1, day 31 and passes. The leading
        // digits are ignored and the day is checked only against 1 to 31.
        int mouth = (data - (data / 10000) * 10000) / 100;
        int date = (data - (data / 10000) * 10000) - mouth * 100;
        if (mouth < 1 || mouth > MOUTH || date < 1 || date > DATE) {
            Logger2.error(field.getName() + ":" + data + " is error");
            return false;
        }
        Logger2.debug(field.getName() + " is OK");
        return true;
    }

    /**
     * UserName注释的校验, 对用户名的校验
     */
    private static boolean userNameAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(UserName.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((UserName) annotation).lock().equals(key[0])) {
            return true;
        }
        field.setAccessible(true);
        String data = (String) field.get(obj);
        // Fails on null, empty or more than 16 characters; exactly 16 characters passes.
        if (data == null || "".equals(data) || data.length() == 0 || data.length() > USERNAME_LENGTH) {
            Logger2.error(field.getName() + ": " + data + " is error" + data);
            return false;
        }
        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * PassWord注释的校验，密码的强度判断
     */
    private static boolean passWordAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(PassWord.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        // The lock test has its operands swapped, with the same result, since an annotation value
        // is never null.
        if (!key[0].equals(((PassWord) annotation).lock())) {
            return true;
        }
        field.setAccessible(true);
        String data = (String) field.get(obj);
        // A null password fails. The checks below use matches(), so the whole string must fit: the
        // length rule accepts 8 to 16 non-whitespace characters. REGEX then rejects values made
        // only of uppercase letters, only lowercase letters, only digits, or only symbols and
        // underscores, e.g. "abcdefgh" fails and "abcd1234" passes.
        if (data == null) {
            return false;
        }

        /* 对入参长度进行判断 */
        if (!data.matches(LEN_REGEX)) {
            Logger2.error(field.getName() + " is error");
            return false;
        }

        /* 对入参是否存在弱密码进行判断 */
        if (!data.matches(REGEX)) {
            Logger2.error(field.getName() + " is error");
            return false;
        }
        /* 对入参是否存在弱密码进行判断 */
        if (data.matches(WEAK_REGEX)) {
            // Once REGEX has passed, every path returns true; WEAK_REGEX and NORMAL_REGEX only
            // choose the log text, e.g. "abcd1234" is logged as weak.
            Logger2.debug(field.getName() + " is weak");
            return true;
        }
        if (data.matches(NORMAL_REGEX)) {
            Logger2.debug(field.getName() + "  is normal");
            return true;
        }

        Logger2.debug(field.getName() + "  is STRONG");
        return true;
    }

    /**
     * Mark注释的校验,对嵌套的对象、数组或List逐个校验
     */
    private static boolean markAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Mark.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Mark) annotation).lock().equals(key[0])) {
            return true;
        }
        field.setAccessible(true);
        Object mobject = field.get(obj);
        if (mobject == null) {
            Logger2.error("obj is null");
            return false;
        }

        // Arrays, Lists and single objects are each validated with a nested check call; the one
        // list passed to all of them makes Link type 1 ids unique across every element.
        final Class cl = mobject.getClass();
        ArrayList list = new ArrayList();
        // The nested check resets firstTime and clears ignoreData, so both are saved first;
        // ignoreData is also cleared before recursing so the outer object's skip names do not
        // apply to inner fields.
        int savedFirstTime = firstTime;
        List<String> savedIgnoreData = new ArrayList<>(ignoreData);
        ignoreData.clear();
        if (cl.isArray()) {
            Logger2.debug("object is Array");

            int len = Array.getLength(mobject);
            for (int i = 0; i < len; i++) {
                // Null array elements are skipped, while a null List element reaches check and
                // fails.
                if (Array.get(mobject, i) == null) {
                    continue;
                }
                if (!check(Array.get(mobject, i), list)) {
                    return false;
                }
            }

        } else if (mobject instanceof List) {
            Logger2.debug("object is List");
            List mlist = ((List) mobject);
            for (Object it : mlist) {
                if (!check(it, list)) {
                    return false;
                }
            }


        } else {
            if (!check(mobject, list)) {
                return false;
            }
        }

        // Restored only after every element has passed; check's loop then continues with the outer
        // object's state.
        firstTime = savedFirstTime;
        ignoreData.addAll(savedIgnoreData);
        return true;
    }

    /**
     * Link注释的校验,关联注释，字段之间的关联， 目前只有ID唯一和开始 结束的时间的顺序的判断
     */
    private static boolean linkAnnotationHandler(Field field, Object obj, @Nullable List list) throws IllegalAccessException {
        // Link has no lock, so it is checked whatever the key holds, and it uses the list argument
        // instead of the key.
        Annotation annotation = field.getAnnotation(Link.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        // Integer values are used as they are and String values are parsed, where non-numeric text
        // throws and ends as false; any other type leaves data at 0, and a null value throws at
        // getClass.
        int data = 0;
        field.setAccessible(true);

        if (INT_TYPE.equals(field.get(obj).getClass().getSimpleName())) {
            data = (int) field.get(obj);
        } else if (STRING_TYPE.equals(field.get(obj).getClass().getSimpleName())) {
            data = Integer.valueOf((String) field.get(obj));
        }

        // Type 1 appends the value to the shared list and requires a set built from it to be the
        // same size: with [3, 5] already present, a 5 gives set size 2 against list size 3 and
        // fails. A null list fails.
        if (((Link) annotation).type() == 1) {

            if (list == null) {
                Logger2.debug("list is null");
                return false;
            }
            list.add(data);
            HashSet<Integer> set = new HashSet<Integer>(list);
            if (set.size() != list.size()) {
                Logger2.error(field.getName() + ":" + data + "is error");
                return false;
            }
            Logger2.debug(field.getName() + " is ok");
            return true;

        } else if (((Link) annotation).type() == 2) {

            // Type 2: the first such field only records its value; a later one passes if it is
            // marked isBeginTime and smaller, or unmarked and larger, so begin 800 with end 1700
            // passes in either field order while equal values fail. firstTime is not cleared after
            // a pair, so further type 2 fields compare with the first.
            if (firstTime != -1) {
                if ((((Link) annotation).isBeginTime() && data < firstTime) || (!((Link) annotation).isBeginTime() && data > firstTime)) {
                    Logger2.debug("beginTime is before endTime");
                    return true;
                } else {
                    Logger2.error("beginTime and endTime error");
                    return false;
                }
            } else {
                firstTime = data;
                return true;
            }
        }

        // Any other type, including the default 0, fails.
        return false;
    }

    /**
     * Pos注释的校验,位置注释，至少要标记X、W、Y、H中的一项
     */
    private static boolean positionAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Pos.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Pos) annotation).lock().equals(key[0])) {
            return true;
        }
        field.setAccessible(true);
        // The value only has to be an int; its size is not tested.
        int data = (int) field.get(obj);
        // At least one of X, W, Y or H must be true, otherwise the field fails.
        if (!((Pos) annotation).X() && !((Pos) annotation).W()) {
            if (!((Pos) annotation).Y() && !((Pos) annotation).H()) {
                Logger2.error(field.getName() + " is error");
                return false;
            }
        }

        return true;
    }

    /**
     * cal注释的校验，校验时间控件
     */
    private static boolean calAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Cal.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Cal) annotation).lock().equals(key[0])) {
            return true;
        }

        field.setAccessible(true);
        // Only presence is checked: a null Calendar fails, and a non-Calendar value throws and
        // ends as false.
        Calendar timeData = (Calendar) field.get(obj);
        if (timeData == null) {
            Logger2.error(field.getName() + ":" + timeData + " is error");
            return false;
        }

        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * Ip注释的校验，校验ipv4地址
     */
    private static boolean ipAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Ip.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Ip) annotation).lock().equals(key[0])) {
            return true;
        }

        field.setAccessible(true);
        String ip = (String) field.get(obj);
        Pattern p = Pattern.compile("^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$");
        Matcher m = p.matcher(ip);
        if (!m.find() || TextUtils.isEmpty(ip) || "0.0.0.0".equals(ip)) {
            Logger2.error(field.getName() + ":" + ip + " is error");
            return false;
        }

        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * Port注释的校验，校验端口的范围
     */
    private static boolean portAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(Port.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((Port) annotation).lock().equals(key[0])) {
            return true;
        }

        field.setAccessible(true);
        int port = (int) field.get(obj);
        // Accepts 1 to 65534; 0 and 65535 both fail.
        if (port <= 0 || port >= 65535) {
            Logger2.error(field.getName() + ":" + port + " is error");
            return false;
        }
        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * CalString注释的校验，校验String类型的时间
     */
    private static boolean calStringAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(CalString.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }

        if (!((CalString) annotation).lock().equals(key[0])) {
            return true;
        }

        field.setAccessible(true);
        String dataStr = (String) field.get(obj);
        // A null result from DateParser.parseCalendar is taken as an unparsable string.
        Calendar time = DateParser.parseCalendar(dataStr);
        if (time == null) {
            Logger2.error(field.getName() + ":" + dataStr + " is error");
            return false;
        }
        Logger2.debug(field.getName() + " is ok");
        return true;
    }

    /**
     * HostName注释的校验，校验域名
     */
    public static boolean hostNameAnnotationHandler(Field field, Object obj, String[] key) throws IllegalAccessException {
        Annotation annotation = field.getAnnotation(HostName.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return false;
        }
        if (!((HostName) annotation).lock().equals(key[0])) {
            return true;
        }

        field.setAccessible(true);
        String host = (String) field.get(obj);
        // A null host fails before any lookup.
        if (host == null) {
            Logger2.error("hostname is error");
            return false;
        }
        try {
            // Passes when InetAddress.getByName accepts a literal address or resolves the name;
            // any exception from it, such as UnknownHostException, fails. Resolving a name can
            // block on a network lookup.
            InetAddress address = InetAddress.getByName(host);
            Logger2.error("hostname is ok");
            return true;

        } catch (Exception e) {
            Logger2.error("hostname is error");
            return false;

        }
    }

    /**
     * Enable注释的处理, 开关属性为false时，value中列出的属性不再校验
     */
    private static void enableAnnotationHandler(Field field, Object obj) {
        Annotation annotation = field.getAnnotation(Enable.class);
        if (annotation == null) {
            Logger2.error("Annotation is null");
            return;
        }
        // en starts true, so a switch field that cannot be read leaves nothing skipped.
        boolean en = true;
        String data = ((Enable) annotation).value();
        // Entries are split on "," but not trimmed, so "a, b" adds " b", which matches no field
        // name.
        String[] enablefield = data.split(",");
        field.setAccessible(true);
        try {
            en = (boolean) field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Runs while fields are collected, before any check, and is not lock-gated; a false switch
        // adds every listed name to ignoreData for the rest of this check call.
        if (!en) {
            for (String it : enablefield) {
                ignoreData.add(it);
            }
        }

    }

    /**
     * NotEmpty注释的校验, String参数不为空即可
     */
    private static boolean notEmptyAnnotationHandler(Field field, Object obj, String[] key) {
        // Not lock-gated: a null or empty String fails and any other text passes.
        field.setAccessible(true);
        String data;
        try {
            data = (String) field.get(obj);
            return !TextUtils.isEmpty(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断注释分类
     */
    public static boolean annotationHandler(String annotationName, Field field, Object obj, @Nullable List list, String[] key) {
        // A name missing from the switch only logs and leaves result true, so it passes; an
        // exception from any handler, such as a ClassCastException on a wrong field type, is
        // caught and gives false.
        boolean result = true;
        try {
            switch (annotationName) {
                case ("Opt"):
                    result = optAnnotationHandler(field, obj, key);
                    break;

                case ("Min_Max"):
                    result = min_maxAnnotationHandler(field, obj, key);
                    break;

                case ("Min_"):
                    result = min_AnnotationHandler(field, obj, key);
                    break;


                case ("Time"):
                    result = timeAnnotationHandler(field, obj, key);
                    break;

                case ("Date"):
                    result = dateAnnotationHandler(field, obj, key);
                    break;

                case ("UserName"):
                    result = userNameAnnotationHandler(field, obj, key);
                    break;

                case ("PassWord"):
                    result = passWordAnnotationHandler(field, obj, key);
                    break;

                case ("Mark"):
                    result = markAnnotationHandler(field, obj, key);
                    break;

                case ("Link"):
                    result = linkAnnotationHandler(field, obj, list);
                    break;

                case ("Pos"):
                    result = positionAnnotationHandler(field, obj, key);
                    break;

                case ("Cal"):
                    result = calAnnotationHandler(field, obj, key);
                    break;

                case ("Ip"):
                    result = ipAnnotationHandler(field, obj, key);
                    break;

                case ("Port"):
                    result = portAnnotationHandler(field, obj, key);
                    break;

                case ("CalString"):
                    result = calStringAnnotationHandler(field, obj, key);
                    break;

                case ("HostName"):
                    result = hostNameAnnotationHandler(field, obj, key);
                    break;

                case ("NotEmpty"):
                    result = notEmptyAnnotationHandler(field, obj, key);
                    break;

                default:
                    Logger2.error("the annotation is undefined");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 获取类的成员变量以及注释
     */
    public static void getAnnotationFromField(Class<?> demo, MultiValueMap<Field, Annotation> param, Object instance) {

        // A null class ends the walk.
        if (null != demo) {
            // Opt annotations and the rest are gathered apart so each class's Opt fields enter
            // param first and can set the lock before that class's other fields are checked.
            MultiValueMap<Field, Annotation> mOptParam = new LinkedMultiValueMap<>();
            MultiValueMap<Field, Annotation> mParam = new LinkedMultiValueMap<>();

            Field fields[] = demo.getDeclaredFields();

            for (Field field : fields) {
                // Field.toString() includes the modifiers, so this skips final fields, and also
                // any field whose type or name text contains "final".
                if (field.toString().contains("final")) {
                    continue;
                }

                // Fields whose names contain "$change" or "shadow$_" are left out as well.
                if (field.getName().contains("$change")) {
                    continue;
                }

                if (field.getName().contains("shadow$_")) {
                    continue;
                }

                {
                    Annotation[] annotations = field.getDeclaredAnnotations();
                    for (Annotation an : annotations) {

                        String className = an.annotationType().getName();

                        // Only annotations whose class name contains this package are used; names
                        // are matched by suffix, and Enable is applied here rather than stored, so
                        // it never reaches annotationHandler.
                        if (className.contains(packageName)) {
                            if (className.endsWith("Opt")) {
                                mOptParam.add(field, an);
                            } else if (className.endsWith("Enable")) {
                                enableAnnotationHandler(field, instance);
                            } else {
                                mParam.add(field, an);
                            }
                        }
                    }

                }

            }
            // A field with both Opt and other annotations is added under the same key twice, Opt
            // first, so its Opt still runs before its other checks.
            Set<Field> set = mOptParam.keySet();
            for (Field it : set) {
                List<Annotation> list = mOptParam.getValues(it);

                for (Annotation an : list) {
                    param.add(it, an);
                }
            }

            set = mParam.keySet();
            for (Field it : set) {
                List<Annotation> list = mParam.getValues(it);

                for (Annotation an : list) {
                    param.add(it, an);
                }
            }

            // Superclass fields are added after the subclass's own; the walk stops below a class
            // named CmdData, so CmdData's own fields are not read, and otherwise it continues
            // until getSuperclass returns null.
            if (null != demo.getSuperclass() && !CMDDATA.equals(demo.getSuperclass().getSimpleName())) {
                getAnnotationFromField(demo.getSuperclass(), param, instance);
            }

        }

    }
}
