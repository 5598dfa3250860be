/*
 * Keys for the photo picker's argument bundle and intent extras; PhotoListFragment reads the
 * exit-flag and maximum-count keys.
 */
package com.mivivan.common.photo.extra;

public class PhotoExtraConstants {
    //退出类型
    public static final String EXTRA_EXIT_BY_ACTIVITY_FINISH = "EXTRA_EXIT_BY_ACTIVITY_FINISH";

    //照相相关
    public static final String EXTRA_PHOTO_MAX_NUM = "EXTRA_PHOTO_MAX_NUM";

    //浏览相关
    public static final String EXTRA_PHOTO_PATH_LIST_ARRAY = "EXTRA_PHOTO_PATH_LIST_ARRAY";
    public static final String EXTRA_PHOTO_PATH_LIST_POSITION = "EXTRA_PHOTO_PATH_LIST_POSITION";

}
