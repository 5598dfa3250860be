/*
 * Event page data: name, promotional image, begin and end times as text, a rule string and the
 * floors in floorVOList.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class EventHomeModel implements Serializable {

    private String name;
    private String activityPropagandaImage;
    /**
     * Plain strings; nothing here parses them or checks that begin comes before end.
     */
    private String beginTime;
    private String endTime;
    private String rule;
    private List<EventFloorModel> floorVOList;

    public String getName() {
        return name;
    }

    public String getActivityPropagandaImage() {
        return activityPropagandaImage;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRule() {
        return rule;
    }

    public List<EventFloorModel> getFloorVOList() {
        return floorVOList;
    }
}
