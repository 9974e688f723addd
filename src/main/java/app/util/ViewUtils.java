/*
 * Static helpers the screens share: show and hide views, set fonts and icons, load images, and
 * show snackbars and confirm dialogs. They also run the single app-wide progress dialog and map a
 * notification's link type to the activity it opens. The progress dialog lives in a static field,
 * so showProgress and hideProgress work across screens: a second show replaces the first, and any
 * hide closes whichever dialog is open.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class ViewUtils {

    /**
     * At most one dialog is tracked at a time; null means none is open.
     */
    private static ProgressDialog progressDialog;

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE, unlike INVISIBLE, also gives up the views' space in the layout.
     */
    public static void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showLoader(View loader) {
        loader.setVisibility(View.VISIBLE);
    }

    public static void hideLoader(View loader) {
        loader.setVisibility(View.GONE);
    }

    /**
     * A holder for a one-line text row of a list.
     */
    public static RecyclerView.ViewHolder textRow(ViewGroup parent) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // attachToRoot is false so the RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    /**
     * Sets a medium-weight sans-serif system typeface on each view; applySecondaryFont does the
     * same with the light weight.
     */
    public static void applyFont(Context context, TextView... views) {
        for (TextView view : views) {
            view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }

    public static void applySecondaryFont(Context context, TextView... views) {
        for (TextView view : views) {
            view.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
    }

    public static void setIcon(Context context, ImageView view, int drawableId) {
        view.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
    }

    public static void loadImage(Context context, ImageView view, String url) {
        // Picasso loads the image in the background and sets it on the view when it arrives.
        Picasso.with(context).load(url).into(view);
    }

    public static void showProgress(Activity activity) {
        // Any open dialog is closed first, so the static field never loses track of one that could
        // then not be dismissed.
        hideProgress(activity);
        // The dialog is indeterminate and cannot be cancelled, so only hideProgress removes it.
        progressDialog = ProgressDialog.show(activity, null, "Please wait...", true, false);
    }

    public static void hideProgress(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a later hide do nothing and lets the dismissed dialog go.
            progressDialog = null;
        }
    }

    public static void showSnackbar(View anchor, String message, int duration) {
        Snackbar.make(anchor, message, duration).show();
    }

    public static void showConfirmDialog(Context context, String message, String title, String yes, String no,
                                         DialogInterface.OnClickListener listener) {
        // One listener handles both buttons and must tell them apart by its which argument, for
        // example by comparing it to BUTTON_POSITIVE.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, listener)
                .setNegativeButton(no, listener)
                .show();
    }

    /**
     * The screen a notification's link opens, or null for a link without one.
     */
    public static Intent buildLinkIntent(Context context, String link, String linkId, String linkSubId,
                                         String customerUserType, WebLinkDO webLink) {
        Intent intent;
        // Link types match regardless of case, so "web" and "Web" both open the web view. A null
        // link throws NullPointerException before any case is tried.
        switch (link.toUpperCase()) {
            case "PROFILE":
                // PROFILE passes linkId as the profile's user and customerUserType as its type.
                intent = new Intent(context, CommunityProfileActivity.class);
                intent.putExtra("profileUserId", linkId);
                intent.putExtra("profileUserType", customerUserType);
                return intent;
            case "EXERCISES":
                // EXERCISES passes linkId as the body part and linkSubId as the title of the
                // screen.
                intent = new Intent(context, ExercisesActivity.class);
                intent.putExtra("bodyPartId", linkId);
                intent.putExtra("title", linkSubId);
                return intent;
            case "WEB":
                // WEB loads linkId itself as the URL.
                intent = new Intent(context, ArcWebViewActivity.class);
                intent.putExtra("url", linkId);
                return intent;
            // Any other link type gives null, so callers must check before starting the intent.
            default:
                return null;
        }
    }
}
