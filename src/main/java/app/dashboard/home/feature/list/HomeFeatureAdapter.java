/*
 * Renders the home screen's feature grid from a list of feature names, one row per name, and gives
 * each row a HomeFeatureClickListener. Each bind turns the name into a local code with a string
 * switch and uses that code to pick the icon. It also shows a spinner that is hidden only when
 * activeFeatures holds the name that case checks for. The label is then set to the name, or to an
 * empty string when the name is not recognised. The click listener reads that label back, so the
 * label text, not the code, decides which screen opens; the codes here and in the listener are
 * numbered separately and do not match one to one.
 */
package app.dashboard.home.feature.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitnessseason.R;

import java.util.List;

import app.util.ViewUtils;

public class HomeFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and resolve colours here, and by HomeFeatureClickListener to start the
     * chosen screen.
     */
    public Context context;
    /**
     * Holds the Intent that HomeFeatureClickListener builds and starts within the same click.
     */
    public Intent launchIntent;
    /**
     * Feature names in display order; its size is the item count, and each entry is matched
     * exactly, letter case included, in onBindViewHolder.
     */
    public List<String> features;
    /**
     * Names of features that are ready; may be null, in which case every check below fails and
     * each row keeps its spinner.
     */
    public List<String> activeFeatures;

    public HomeFeatureAdapter(Context context, List<String> features, List<String> activeFeatures) {
        this.context = context;
        this.features = features;
        this.activeFeatures = activeFeatures;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.home_feature_list, parent, false);
        return new HomeFeatureViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The row count follows features only; the size of activeFeatures has no effect on it.
        return features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomeFeatureViewHolder viewHolder = (HomeFeatureViewHolder) holder;
        // The spinner is shown first on every bind, so a recycled row does not keep the hidden
        // state from the feature it showed before; only a matching entry in activeFeatures hides
        // it again.
        ViewUtils.showLoader(viewHolder.loader);
        if (AppApplication.isDarkTheme) {
            // SRC_IN keeps the icon's shape and replaces its colours with colorPrimary.
            viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        String value = features.get(position);
        // Stays -1 when the name matches none of the cases; the second switch then does nothing,
        // so no icon is set and the spinner stays visible.
        int featureNum = -1;
        switch (value) {
            case "Check-In Reports":
                featureNum = 0;
                break;
            case "Weight Training Analysis":
                featureNum = 1;
                break;
            case "Workout Analysis":
                featureNum = 2;
                break;
            case "Cardio Analysis":
                featureNum = 3;
                break;
            case "Personal Records":
                featureNum = 4;
                break;
            case "Exercise Volume Graphs":
                featureNum = 5;
                break;
            case "Body Measurement":
                featureNum = 6;
                break;
            case "Measurement":
                featureNum = 7;
                break;
            case "Workout Plan":
                featureNum = 8;
                break;
            // Lower-case "plan" is a separate entry with its own code, 9, which the second switch
            // handles together with 8.
            case "Workout plan":
                featureNum = 9;
                break;
            case "Yoga Plan":
                featureNum = 10;
                break;
            case "Classes":
                featureNum = 11;
                break;
            case "Yoga Classes":
                featureNum = 12;
                break;
            case "Diet Plan":
                featureNum = 13;
                break;
            case "Weekly Diet Analysis":
                featureNum = 14;
                break;
            case "Subscription":
                featureNum = 15;
                break;
            case "Subscriptions":
                featureNum = 16;
                break;
            case "Offers":
                featureNum = 17;
                break;
            case "Fitness Goals":
                featureNum = 18;
                break;
            case "Log Weight":
                featureNum = 19;
                break;
            case "Goals":
                featureNum = 20;
                break;
            case "Fitness Tools":
                featureNum = 21;
                break;
            case "My Timeline":
                featureNum = 22;
                break;
            case "Form":
                featureNum = 23;
                break;
            case "Recipes":
                featureNum = 24;
                break;
            case "Vegan Recipes":
                featureNum = 25;
                break;
            case "Courses":
                featureNum = 26;
                break;
            case "Programs":
                featureNum = 27;
                break;
        }
        // Several codes share one branch where different names use the same icon; for example
        // "Yoga Classes" gives 12, which lands in the 10–12 branch and gets the yoga icon.
        switch (featureNum) {
            case 0:
                if (activeFeatures != null && activeFeatures.contains("Check-In Reports"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.workout_report);
                break;
            case 1:
            case 2:
                if (activeFeatures != null && (activeFeatures.contains("Weight Training Analysis") || activeFeatures.contains("Workout Analysis")))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_workout_analysis_icon);
                break;
            case 3:
                if (activeFeatures != null && activeFeatures.contains("Cardio Analysis"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_cardio_analysis_icon);
                break;
            case 4:
                if (activeFeatures != null && activeFeatures.contains("Personal Record"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_exercise_graph_icon);
                break;
            case 5:
                if (activeFeatures != null && activeFeatures.contains("Exercise Graphs"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_exercise_graph_icon);
                break;
            case 6:
                // After this check, control continues into case 7, so "Body Measurement" also runs
                // the "Measurements" check and gets the measurement icon.
                if (activeFeatures != null && activeFeatures.contains("Body Measurement"))
                    ViewUtils.hideLoader(viewHolder.loader);
                // falls through
            case 7:
                if (activeFeatures != null && activeFeatures.contains("Measurements"))
                    ViewUtils.hideLoader(viewHolder.loader);

                viewHolder.icon.setImageResource(R.drawable.new_measurement_icon);
                break;
            case 9:
            case 8:
                if (activeFeatures != null && activeFeatures.contains("Workout Plan"))
                    ViewUtils.hideLoader(viewHolder.loader);

                viewHolder.icon.setImageResource(R.drawable.new_workout_plan_icon);
                break;
            case 10:
            case 11:
            case 12:
                if (activeFeatures != null && activeFeatures.contains("Workout Plan"))
                    ViewUtils.hideLoader(viewHolder.loader);

                viewHolder.icon.setImageResource(R.drawable.new_yoga_icon);
                break;
            case 13:
                if (activeFeatures != null && activeFeatures.contains("Diet Plan"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_diet_plan_icon);
                break;
            case 14:
                if (activeFeatures != null && activeFeatures.contains("Weekly Diet Analysis"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_diet_plan_analysis_icon);
                break;
            case 15:
                // Same pattern as codes 6 and 7: "Subscription" also runs the "Subscriptions"
                // check and gets the subscriptions icon.
                if (activeFeatures != null && activeFeatures.contains("Subscription"))
                    ViewUtils.hideLoader(viewHolder.loader);
                // falls through
            case 16:
                if (activeFeatures != null && activeFeatures.contains("Subscriptions"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_subscriptions_icon);
                break;
            case 17:
                if (activeFeatures != null && activeFeatures.contains("Offers"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_offers_icon);
                break;
            case 19:
                if (activeFeatures != null && activeFeatures.contains("Log Weight"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_log_weight_icon);
                break;
            case 18:
                if (activeFeatures != null && activeFeatures.contains("Fitness Goals"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.fitness_goals);
                break;
            case 20:
                if (activeFeatures != null && activeFeatures.contains("Goals"))
                    ViewUtils.hideLoader(viewHolder.loader);
                // Unlike the other branches, this icon is set through ViewUtils.setIcon with the
                // context rather than directly on the view.
                ViewUtils.setIcon(context, viewHolder.icon, R.drawable.goals);
                break;
            case 21:
                if (activeFeatures != null && activeFeatures.contains("Fitness Tools"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_fitness_tools_icon);
                break;
            case 22:
                if (activeFeatures != null && activeFeatures.contains("My Timeline"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_my_timeline_icon);
                break;
            case 23:
                if (activeFeatures != null && activeFeatures.contains("Form"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.timeline_icon);
                break;
            case 25:
            case 24:
                if (activeFeatures != null && activeFeatures.contains("Recipes"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_recipe_icon);
                break;
            case 27:
            case 26:
                if (activeFeatures != null && activeFeatures.contains("Courses"))
                    ViewUtils.hideLoader(viewHolder.loader);
                viewHolder.icon.setImageResource(R.drawable.new_courses_icon);
                break;
        }
        // unknown features get no label
        if (featureNum != -1) {
            // The exact string from features is written back, so the click listener, which trims
            // and matches the label, sees the same name that chose the code here.
            viewHolder.label.setText(features.get(position));
        } else {
            // The empty label makes HomeFeatureClickListener fall to its default branch, so
            // tapping this row opens nothing.
            viewHolder.label.setText("");
        }
        // A new listener is made on every bind; it keeps this holder and reads its label at click
        // time, so after recycling it follows whatever name the row currently shows.
        viewHolder.container.setOnClickListener(new HomeFeatureClickListener(this, viewHolder));
    }

    public class HomeFeatureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView label;
        public SpinKitView loader;

        public HomeFeatureViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.mainContainer);
            icon = view.findViewById(R.id.featureImg);
            loader = view.findViewById(R.id.notificationFeatureImg);
            label = view.findViewById(R.id.featureLbl);
        }
    }
}
