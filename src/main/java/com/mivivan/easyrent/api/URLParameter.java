/*
 * Each method returns a new mutable HashMap, so callers may add further keys before sending it.
 */
package com.mivivan.easyrent.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter maps sent with the training and store requests.
 */
public class URLParameter {

    public static Map<String, Object> SignUp(int id, String name, String phone, String remark) {
        // Starts from putId, so the sign-up map carries "id" alongside the form fields.
        Map<String, Object> map = putId(id);
        map.put("name", name);
        map.put("phone", phone);
        map.put("remark", remark);
        return map;
    }

    public static Map<String, Object> putId(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    public static Map<String, Object> getRecommend(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNo);
        // The page size is fixed at 20, and pageNum is passed through unchanged.
        map.put("pageSize", 20);
        return map;
    }
}
