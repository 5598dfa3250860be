/*
 * Converts between Java objects and JSON with Gson, and reads a JSON text file from the app's
 * assets. The parsing helpers swallow errors instead of throwing. A bad single object gives null.
 * A bad array gives the elements parsed before the failure. Callers must check results rather than
 * catch exceptions.
 */
package com.mivivan.easyrent.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson解析
 */

public class GsonTools {

    /**
     * 将对象转换为json数据
     *
     * @param object 要转换的对象
     * @return json字符串
     */
    public static String toJson(Object object) {
        String gsonstr = new Gson().toJson(object);
        return gsonstr;
    }

    /**
     * 解析单个数据，解析失败时返回null
     *
     * @param str   JSON字符串
     * @param clazz 要转换对象的class对象
     */
    public static <T> T getSingleResult(String str, Class<T> clazz) {
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(str, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将JSON数组字符串解析为对象列表
     *
     * @param jsonStr 要转换对象的JSON字符串
     * @param clazz   要转换对象的class对象
     */
    public static <T> List<T> getResult(String jsonStr, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            // The top-level value must be an array. An object or unparsable text throws here, and
            // the list comes back empty.
            JsonArray jsonArray = jsonParser.parse(jsonStr).getAsJsonArray();/*获得JsonArray对象*/
            for (JsonElement userBean : jsonArray) {/*逐个读取数组中的对象*/
                // Each element is mapped to clazz on its own, so a two-element array gives two
                // objects in array order.
                result.add(gson.fromJson(userBean, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取assets中的JSON文件
     */
    public String getJson(Context context, String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

}
