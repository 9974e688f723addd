/*
 * A title and link pair. Gson can build it with the no-argument constructor; the other constructor
 * sets both fields directly.
 */
package com.zaldeto.arccustomerapp.model.home;

public class WebLinkDO {

    private String title;

    private String link;

    public WebLinkDO() {
    }

    public WebLinkDO(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
