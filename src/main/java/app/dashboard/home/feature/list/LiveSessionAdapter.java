/*
 * Binds each LiveSessionDO to a plain one-line text row that shows its session name. Clicks go
 * through a LiveSessionClickListener built with this adapter, which finds its row from the
 * position stored in the view's tag. The presenter is kept public, so code that holds the adapter
 * can reach it.
 */
package app.dashboard.home.feature.list;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;

import java.util.List;

import app.fitness.client.view.dashboard.home.HomePresenter;
import app.util.ViewUtils;

/**
 * A row per live session with its name; a tap on an active one asks to join it.
 */
public class LiveSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final HomePresenter screen;
    public final List<LiveSessionDO> sessions;

    public LiveSessionAdapter(HomePresenter screen, List<LiveSessionDO> sessions) {
        this.screen = screen;
        this.sessions = sessions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same text layout, so viewType is not consulted.
        return ViewUtils.textRow(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(sessions.get(position).getSessionName());
        // LiveSessionClickListener reads the position back from the tag.
        holder.itemView.setTag(position);
        // A new listener is made on each bind. The tag set just above ties it to this row, so a
        // reused holder picks up its new index.
        holder.itemView.setOnClickListener(new LiveSessionClickListener(this));
    }

    @Override
    public int getItemCount() {
        // The count follows the list that was passed in, not a copy, so changes to that list
        // appear only after a notify call.
        return sessions.size();
    }
}
