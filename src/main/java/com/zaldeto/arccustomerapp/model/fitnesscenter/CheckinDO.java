/*
 * Gson target for the scan response, which ScanCodeRequest posts on EventBus. It has five text
 * fields with read-only getters; each stays null when the JSON leaves it out.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

public class CheckinDO {

    private String checkedInId;

    private String redirectLink;

    private String scanBodyPartId;

    private String todaysBodyPartWorkout;

    private String blogWebURL;

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public String getScanBodyPartId() {
        return scanBodyPartId;
    }

    public String getTodaysBodyPartWorkout() {
        return todaysBodyPartWorkout;
    }

    public String getBlogWebURL() {
        return blogWebURL;
    }
}
