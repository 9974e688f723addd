/*
 * Opens an About Us item's link in whatever app handles ACTION_VIEW, started from the adapter's
 * activity. The item is found by the position stored in the clicked view's tag.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.settings.AboutUsActivity;

public class AboutUsItemClickListener implements View.OnClickListener {
    public final AboutUsActivity.ItemAdapter adapter;

    public AboutUsItemClickListener(AboutUsActivity.ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The tag must hold an Integer position, or this cast throws.
        int position = (int) v.getTag();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).getLink()));
        adapter.activity.startActivity(intent);
    }
}
