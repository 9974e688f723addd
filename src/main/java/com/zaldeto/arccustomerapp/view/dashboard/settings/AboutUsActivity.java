/*
 * Builds a one-screen list of titled web links from two string-array resources and opens the one
 * that is tapped. onCreate pairs the two arrays index by index into WebLinkDO items and hands them
 * to ItemAdapter, whose rows are plain text rows. Each bound row carries its position as a tag and
 * a click listener built around the adapter, so the listener can reach both the item and the
 * activity.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import java.util.ArrayList;
import java.util.List;

import app.settings.AboutUsItemClickListener;
import app.util.ViewUtils;

/**
 * The gym's links; a row opens its link.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("About Us");
        // The two arrays are parallel: entry i of titles names entry i of links. The loop runs
        // over titles, so links must have at least as many entries, and any extra links are never
        // shown.
        String[] titles = getResources().getStringArray(R.array.about_us_titles);
        String[] links = getResources().getStringArray(R.array.about_us_links);
        List<WebLinkDO> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new WebLinkDO(titles[i], links[i]));
        }
        // The list is the whole content view, with no layout resource, so it becomes the only
        // child of the window's content frame.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ItemAdapter(this, items));
        setContentView(list);
    }

    /**
     * Keeps the activity and the items in public fields so the per-row click listener can reach
     * both.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Activity activity;
        public final List<WebLinkDO> items;

        public ItemAdapter(Activity activity, List<WebLinkDO> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Binding casts itemView to TextView, so the row that ViewUtils.textRow returns must
            // be a TextView.
            return ViewUtils.textRow(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getTitle());
            // AboutUsItemClickListener reads the position back from the tag.
            holder.itemView.setTag(position);
            // A new listener is made on every bind, next to the fresh tag, so a recycled row opens
            // the link it now shows and not the one it showed before.
            holder.itemView.setOnClickListener(new AboutUsItemClickListener(this));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
