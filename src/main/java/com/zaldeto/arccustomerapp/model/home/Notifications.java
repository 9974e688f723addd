/*
 * One home notification card, filled only by Gson. link names the target type that
 * ViewUtils.buildLinkIntent switches on; linkId, linkSubId and customerUserType become that
 * screen's extras.
 */
package com.zaldeto.arccustomerapp.model.home;

public class Notifications {

    private String text;

    private String image;

    private String colorCode;

    private String link;

    private String linkId;

    private String linkSubId;

    private String customerUserType;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }
}
