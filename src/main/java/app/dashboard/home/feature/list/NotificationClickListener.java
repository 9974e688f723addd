/*
 * Handles a tap on a notification card by looking up the notification at the position stored in
 * the card's tag and acting on its link. A null or empty link does nothing, and COMMUNITY_TAB in
 * any letter case calls the community post callback with the position. Any other link goes to
 * ViewUtils.buildLinkIntent, and the resulting Intent is started only when it is not null.
 */
package app.dashboard.home.feature.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.ViewUtils;

public class NotificationClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;

    public NotificationClickListener(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        Notifications notification = adapter.notifications.get(position);
        String link = notification.getLink();
        if (link != null && !link.equalsIgnoreCase("")) {
            if (link.equalsIgnoreCase("COMMUNITY_TAB")) {
                adapter.actionListener.openCommunityPost(position);
            } else {
                Intent intent = ViewUtils.buildLinkIntent(adapter.context, link, notification.getLinkId(), notification.getLinkSubId(), notification.getCustomerUserType(), new WebLinkDO());
                if (intent != null) {
                    adapter.context.startActivity(intent);
                }
            }
        }
    }
}
