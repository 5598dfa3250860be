/*
 * Describes one tool entry: an int type code, an icon resource id and a display name, all fixed at
 * construction since the class has no setters.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class ToolModel implements Serializable {

    private int type;
    private int iconResId;
    private String name;

    public ToolModel(int type, int iconResId, String name) {
        this.type = type;
        this.iconResId = iconResId;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }
}
