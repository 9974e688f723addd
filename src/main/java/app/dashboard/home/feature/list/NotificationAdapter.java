/*
 * Shows notification cards in a list. Each card gets the notification's background colour, its
 * image or a default icon, and its text, and stores its position in the card's tag.
 * NotificationClickListener reads that tag to find the tapped notification and uses the
 * actionListener and context held here.
 */
package app.dashboard.home.feature.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.ydl.fitnessseason.R;

import java.util.List;

import app.fitness.client.util.HomeActionListener;
import app.util.ViewUtils;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public HomeActionListener actionListener;
    public Context context;
    public List<Notifications> notifications;
    /**
     * Width in pixels, used to size cards only when there is more than one notification.
     */
    public int screenWidth;

    public NotificationAdapter(Context context, List<Notifications> notifications, int screenWidth, HomeActionListener actionListener) {
        this.context = context;
        this.notifications = notifications;
        this.screenWidth = screenWidth;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.home_notification_list_raw, parent, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        if (notifications.size() > 1) {
            // The card takes about 90% of screenWidth, with the percent step done in integer
            // arithmetic: for 1080, 1080/100 = 10, times 10 = 100, so the width is 980; for 1085
            // it is 985. With a single notification the layout's own width is kept.
            int width = screenWidth - ((screenWidth / 100) * 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins passed to LayoutParams are in pixels, not density-independent units.
            params.setMargins(16, 30, 8, 8);
            viewHolder.card.setLayoutParams(params);
        }
        Notifications notification = notifications.get(position);
        // An empty colour code falls back to black; a non-empty one must be in a format
        // Color.parseColor accepts, or it throws.
        if (!notification.getColorCode().equalsIgnoreCase("")) {
            viewHolder.mainLayout.setBackgroundColor(Color.parseColor(notification.getColorCode()));
        } else {
            viewHolder.mainLayout.setBackgroundColor(Color.parseColor("#000000"));
        }
        // Dark theme overrides any colour chosen above, so every card is black then.
        if (AppApplication.isDarkTheme) {
            viewHolder.mainLayout.setBackgroundColor(Color.parseColor("#000000"));
        }
        // A null or blank image URL shows the bundled icon instead of loading anything.
        if (notification.getImage() != null && !notification.getImage().trim().equalsIgnoreCase("")) {
            ViewUtils.loadImage(context, viewHolder.image, notification.getImage());
        } else {
            viewHolder.image.setImageResource(R.drawable.notification_icon);
        }
        viewHolder.text.setText(notification.getText());
        // The position is stored so NotificationClickListener can look the notification up again
        // on tap.
        viewHolder.card.setTag(position);
        viewHolder.card.setOnClickListener(new NotificationClickListener(this));
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView text;
        public LinearLayout mainLayout;

        public NotificationViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.container);
            mainLayout = view.findViewById(R.id.linearMain);
            image = view.findViewById(R.id.notificationImg);
            text = view.findViewById(R.id.txtNotification);
            // The font is applied once, when the holder is created, not on each bind.
            ViewUtils.applyFont(NotificationAdapter.this.context, text);
        }
    }
}
