/*
 * Listens on the join confirmation dialog. On the positive button it builds the session's room URL
 * and starts the web view with the session name as its title; any other button does nothing.
 */
package app.fitness.client.view.dashboard.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import lib.shared.common.util.ApiConstants;

/**
 * Joins a live session once the member says yes: its room opens in the web view.
 */
public class JoinSessionCallback implements DialogInterface.OnClickListener {

    public final HomePresenter screen;
    public final String liveSessionId;
    public final String roomName;
    public final String sessionName;

    public JoinSessionCallback(HomePresenter screen, String liveSessionId, String roomName, String sessionName) {
        this.screen = screen;
        this.liveSessionId = liveSessionId;
        this.roomName = roomName;
        this.sessionName = sessionName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; a negative or neutral click falls through.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(screen.fragment.getActivity(), ArcWebViewActivity.class);
            // Both parts are percent-encoded so that spaces or '&' in them cannot break the path
            // or the query. For example, room "Yoga A" and id "7" give BASE_URL +
            // "room/Yoga%20A?sessionId=7".
            intent.putExtra("url", ApiConstants.BASE_URL + "room/" + Uri.encode(roomName) + "?sessionId=" + Uri.encode(liveSessionId));
            intent.putExtra("title", sessionName);
            // The activity is started from the fragment, so screen.fragment must still be attached
            // when the member answers.
            screen.fragment.startActivity(intent);
        }
    }
}
