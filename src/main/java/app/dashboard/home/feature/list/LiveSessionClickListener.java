/*
 * Handles a tap on a live session row: it takes the row position from the view's tag and looks
 * that session up in the adapter's list. Only when the session's isSessionActive value is the
 * string "1" does it ask the user to confirm, and on confirmation JoinSessionCallback joins with
 * the session's id, room and name.
 */
package app.dashboard.home.feature.list;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;

import app.util.ViewUtils;
import app.fitness.client.view.dashboard.home.JoinSessionCallback;

public class LiveSessionClickListener implements View.OnClickListener {

    public final LiveSessionAdapter adapter;

    public LiveSessionClickListener(LiveSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the row position as an Integer; a null tag fails on unboxing.
        int position = (int) v.getTag();
        LiveSessionDO liveSession = adapter.sessions.get(position);
        if (liveSession.getIsSessionActive() != null && liveSession.getIsSessionActive().equals("1")) {
            ViewUtils.showConfirmDialog(adapter.screen.fragment.getActivity(), "Are you sure about joining this live session?", "Alert", "Yes", "No", new JoinSessionCallback(adapter.screen, liveSession.getLiveSessionId(), liveSession.getRoomName(), liveSession.getSessionName()));
        }
    }
}
