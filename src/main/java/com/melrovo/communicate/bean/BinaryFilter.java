/*
 * Builds filter strings for binary commands and matches incoming uris against them. There are two
 * forms. getFilterStr joins the collected command ids after BINARY_URL. getFilterWithParam builds
 * one command under BINARY_PARAM_URL with a query of key=value pairs, where createArrayParam can
 * turn several allowed values into a bracketed list. binaryParamMatch checks a request uri against
 * a filter of the second form, pair by pair. The command list in the instance is the only mutable
 * state and is filled through addCmd or addArray.
 */
package com.melrovo.communicate.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BinaryFilter {
    /**
     * Command ids in insertion order; duplicates are kept.
     */
    private ArrayList<Integer> filter = new ArrayList<>();

    /**
     * Parameter keys for a param filter's query, for example as the key passed to
     * createArrayParam.
     */
    public static final String CONFIG_KEY = "configType";
    public static final String CONTROL_KEY = "controlType";

    public static final String BINARY_URL = "/PRIVATE/Binary/Cmd/";
    public static final String BINARY_PARAM_URL = "/PRIVATE/Binary/Param/Cmd/";

    /**
     * Returns true for a null filter, a filter without the BINARY_PARAM_URL prefix, or a null uri.
     * Otherwise both strings must split on '?' into the same number of parts, share the path, and
     * agree on each key=value pair by position. Extra uri pairs beyond the filter's count are not
     * examined, while fewer pairs or a pair without a value throw and are caught as a mismatch.
     * Example: filter "/PRIVATE/Binary/Param/Cmd/5?configType=[1#2]" matches
     * "/PRIVATE/Binary/Param/Cmd/5?configType=2" but not "...?configType=3".
     */
    public static boolean binaryParamMatch(String filter, String uri) {

        try {
            if (filter != null && filter.startsWith(BINARY_PARAM_URL)) {
                if (uri != null) {
                    String[] paramCmd = filter.split("\\?");
                    String[] paramUri = uri.split("\\?");
                    // A filter with a query never matches a uri without one, and the reverse.
                    if (paramCmd.length != paramUri.length) {
                        return false;
                    } else {
                        if (!paramCmd[0].equals(paramUri[0])) {
                            return false;
                        } else if (paramCmd.length > 1) {
                            String[] params = paramCmd[1].split("&");
                            String[] reqParams = paramUri[1].split("&");
                            for (int i = 0; i < params.length; i++) {
                                String[] kv = params[i].split("=");
                                String[] reqKv = reqParams[i].split("=");
                                for (int j = 0; j < kv.length; j++) {
                                    String k = kv[0];
                                    String v = kv[1];
                                    String reqK = reqKv[0];
                                    String reqV = reqKv[1];
                                    if (!k.equals(reqK)) {
                                        return false;
                                    } else {
                                        // "[a#b#c]" matches any one of the listed values
                                        if (v.startsWith("[") && v.endsWith("]")) {
                                            String paramStr = v.substring(1, v.length() - 1);
                                            String[] paramArray = paramStr.split("#");
                                            boolean found = false;
                                            for (String s : paramArray) {
                                                // Each listed value is trimmed before comparison, so
                                                // "[1 # 2]" still accepts "2".
                                                if (reqV.equals(s.trim())) {
                                                    found = true;
                                                }
                                            }
                                            if (!found) {
                                                return false;
                                            }
                                        } else if (!v.equals(reqV)) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Encodes several allowed values for one key in the form binaryParamMatch accepts:
     * {"1","2","3"} gives "[1#2#3]" and an empty array gives "[]". A null key or array gives an
     * empty map.
     */
    public static HashMap<String, String> createArrayParam(String key, String[] value) {
        HashMap<String, String> param = new HashMap<>(1);
        if (key == null || value == null) {
            return param;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < value.length; i++) {
            builder.append(value[i]);
            if (i != value.length - 1) {
                builder.append("#");
            }
        }
        builder.append("]");
        param.put(key, builder.toString());
        return param;
    }

    /**
     * Produces BINARY_PARAM_URL + cmd, then '?' before the first pair and '&' before each later
     * one, e.g. cmd 5 with configType=[1#2] gives "/PRIVATE/Binary/Param/Cmd/5?configType=[1#2]".
     * Pairs follow the HashMap's iteration order, and binaryParamMatch compares pairs by position,
     * so a request must list them in that same order.
     */
    public String getFilterWithParam(int cmd, HashMap<String, String> param) {
        StringBuilder builder = new StringBuilder();
        builder.append(BINARY_PARAM_URL);
        builder.append(cmd);
        if (param != null && !param.isEmpty()) {
            boolean first = true;
            for (Map.Entry<String, String> item : param.entrySet()) {
                String key = item.getKey();
                String value = item.getValue();
                if (first) {
                    first = false;
                    builder.append("?");
                } else {
                    builder.append("&");
                }
                builder.append(key);
                builder.append("=");
                builder.append(value);
            }

        }
        return builder.toString();
    }


    /**
     * A null or empty array leaves the list unchanged.
     */
    public void addArray(int[] cmdArray) {
        if (cmdArray == null || cmdArray.length == 0) {
            return;
        }
        for (int i = 0; i < cmdArray.length; i++) {
            addCmd(cmdArray[i]);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public BinaryFilter addCmd(int cmd) {
        filter.add(cmd);
        return this;
    }

    /**
     * Returns an empty string when no command was added. Otherwise it returns BINARY_URL followed
     * by the ids joined with '&', e.g. 3 and 7 give "/PRIVATE/Binary/Cmd/3&7".
     */
    public String getFilterStr() {
        Iterator<Integer> iterator = filter.iterator();
        if (!iterator.hasNext())
            return "";
        StringBuilder sb = new StringBuilder();
        for (; ; ) {
            Integer e = iterator.next();
            sb.append(e);
            if (!iterator.hasNext())
                return BINARY_URL + sb.toString();
            sb.append('&');
        }
    }


}
