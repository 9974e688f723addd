/*
 * RecyclerView adapter for the settings menu, where each row shows a title and an icon picked from
 * that title. When AppApplication.isNewDesign is set, known titles get their own icon; otherwise
 * every row gets the gray chevron. Each row's container carries its position as a tag and a
 * SettingsItemClickListener. That listener reads items, emails and context back from this adapter
 * to pick an action. Rows are matched by title text, so titles must equal the strings in both
 * switches exactly.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.fitnessseason.R;

import java.util.List;

import app.util.ViewUtils;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Used to start activities and dialogs from the click listeners. LogoutConfirmListener casts
     * it to Activity.
     */
    public Context context;
    public List<String> items;
    /**
     * Contact addresses used by the Contact rows under the new design, either offered in a picker
     * or put straight into a mail intent.
     */
    public List<String> emails;

    public SettingsAdapter(List<String> items, Context context, final SettingsFragment.ActionCallback callback,List<String> emails) {
        this.items = items;
        this.context = context;
        this.emails = emails;
    }

    @Override
    public SettingsAdapter.SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_item, parent, false);
        return new SettingsAdapter.SettingsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsAdapter.SettingsViewHolder viewHolder = (SettingsAdapter.SettingsViewHolder) holder;

        // The title is shown as-is and also picks the icon below.
        viewHolder.titleView.setText(items.get(position));

        switch (items.get(position)) {

            // Under the new design both trainer titles use the same notification icon as
            // "Notifications".
            case "View My Trainer":
            case "View My Instructor":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.notification_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;

            case "Notifications":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.notification_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "My Subscriptions":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.transparent_memership_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "Feedback or Complaints":
            case "Write Us":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.new_writeus_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "Contact":
            case "Contact Us":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.new_contactus_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "About Us":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.new_aboutus_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;

            case "Logout":
                if (AppApplication.isNewDesign)
                    viewHolder.iconView.setImageResource(R.drawable.new_logout_icon);
                else
                    viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            // Titles without a case, such as "Reminders" or "Change Password", get the chevron
            // whichever design is active.
            default:
                viewHolder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;

        }

        // Set on every bind because holders are reused for other positions.
        // SettingsItemClickListener reads this tag to find the tapped title.
        viewHolder.containerView.setTag(position);
        viewHolder.iconView.setOnClickListener(null);
        // A new listener is created on each bind, sharing this adapter.
        viewHolder.containerView.setOnClickListener(new SettingsItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so the constructor can use the adapter's context to apply the font.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public RelativeLayout containerView;

        public SettingsViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.txtTitle);
            iconView = v.findViewById(R.id.img);
            containerView = v.findViewById(R.id.container);

            ViewUtils.applyFont(context, titleView);
        }
    }
}
