/*
 * Read-only notification with title, content and creation date, all kept as plain strings.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class NotificationModel implements Serializable {

    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
