/*
 * One live session from the home response. Its id and room name build the join URL, and the active
 * flag arrives as text, not a boolean.
 */
package com.zaldeto.arccustomerapp.model.home;

public class LiveSessionDO {

    private String liveSessionId;

    private String sessionName;

    private String roomName;

    private String isSessionActive;

    public String getLiveSessionId() {
        return liveSessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getIsSessionActive() {
        return isSessionActive;
    }
}
