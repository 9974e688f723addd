/*
 * Gson target for the home response, which HomePresenter spreads across the home screen. Any list
 * missing from the JSON comes back null, not empty.
 */
package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

public class HomeDO {

    private List<String> activeFeatures;

    private List<Notifications> notifications;

    private List<LiveSessionDO> liveSessions;

    public List<String> getActiveFeatures() {
        return activeFeatures;
    }

    public List<Notifications> getNotifications() {
        return notifications;
    }

    public List<LiveSessionDO> getLiveSessions() {
        return liveSessions;
    }
}
