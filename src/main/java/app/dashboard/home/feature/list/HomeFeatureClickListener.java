/*
 * Opens the screen for a tapped feature row. It reads the row's label, trims it, maps it to a code
 * with a string switch and builds an Intent for that code. The Intent is stored in the adapter's
 * launchIntent and started with the adapter's context. Codes with no branch return before
 * startActivity, so nothing is started and launchIntent keeps its previous value. Each tap reads
 * the label, AppPreferences and the AppApplication flags again.
 */
package app.dashboard.home.feature.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnessTools.FitnessToolsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.ExerciseGraphActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

import app.util.AppPreferences;

public class HomeFeatureClickListener implements View.OnClickListener {

    /**
     * The row whose label is read on click; because RecyclerView reuses holders, the label
     * reflects the row's current feature, not the one bound when this listener was made.
     */
    public final HomeFeatureAdapter.HomeFeatureViewHolder holder;
    /**
     * Supplies the context for building and starting Intents and receives the built Intent in
     * launchIntent.
     */
    public final HomeFeatureAdapter adapter;

    public HomeFeatureClickListener(HomeFeatureAdapter adapter, HomeFeatureAdapter.HomeFeatureViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Trimming lets labels with leading or trailing spaces still match; an empty label, which
        // HomeFeatureAdapter sets for unknown names, maps to nothing.
        String value = holder.label.getText().toString().trim();
        // This numbering differs from HomeFeatureAdapter's from "Diet Plan Analysis" onward: for
        // example "Offers" is 17 there and 18 here, so the two switches must be kept in step by
        // name, not by number.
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
            case "Diet Plan Analysis":
                featureNum = 14;
                break;
            case "Weekly Diet Analysis":
                featureNum = 15;
                break;
            case "Subscription":
                featureNum = 16;
                break;
            case "Subscriptions":
                featureNum = 17;
                break;
            case "Offers":
                featureNum = 18;
                break;
            case "Fitness Goals":
                featureNum = 19;
                break;
            case "Log Weight":
                featureNum = 20;
                break;
            case "Goals":
                featureNum = 21;
                break;
            case "Fitness Tools":
                featureNum = 22;
                break;
            case "My Timeline":
                featureNum = 23;
                break;
            case "Form":
                featureNum = 24;
                break;
            case "Recipes":
                featureNum = 25;
                break;
            case "Vegan Recipes":
                featureNum = 26;
                break;
            case "Courses":
                featureNum = 27;
                break;
            case "Programs":
                featureNum = 28;
                break;
        }
        // Case order does not matter; grouped cases send several names to one screen, e.g.
        // "Workout plan" → 9 → WorkoutDaysActivity, the same as "Workout Plan", "Yoga Plan",
        // "Classes" and "Yoga Classes".
        switch (featureNum) {
            case 2:
            case 1:
                // Codes 1 and 2 open the analysis screen with screen set to wtAnalysis; code 3
                // opens the same activity with cardioAnalysis.
                adapter.launchIntent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                // The user id comes from AppPreferences and is an empty string when none is
                // stored.
                adapter.launchIntent.putExtra("customerUserId", AppPreferences.getInstance().getString(AppPreferences.CUSTOMER_USER_ID, ""));
                adapter.launchIntent.putExtra("BodyPartsOnly", true);
                adapter.launchIntent.putExtra("screen", "wtAnalysis");
                break;
            case 3:
                adapter.launchIntent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.launchIntent.putExtra("customerUserId", AppPreferences.getInstance().getString(AppPreferences.CUSTOMER_USER_ID, ""));
                adapter.launchIntent.putExtra("BodyPartsOnly", true);
                adapter.launchIntent.putExtra("screen", "cardioAnalysis");
                break;
            case 8:
            case 10:
            case 11:
            case 9:
            case 12:
                adapter.launchIntent = new Intent(adapter.context, WorkoutDaysActivity.class);
                // The check-in id is read from AppApplication at click time, so its current value
                // is passed along.
                adapter.launchIntent.putExtra("checkInID", AppApplication.checkInId);
                adapter.launchIntent.putExtra("makeSilentCall", true);
                adapter.launchIntent.putExtra("screenType", "homeFeatureAdapter");
                break;
            case 0:
                // Check-In Reports opens the statistics screen with BodyPartsOnly false, while the
                // analysis branches pass true.
                adapter.launchIntent = new Intent(adapter.context, ProfileStatisticsActivity.class);
                adapter.launchIntent.putExtra("BodyPartsOnly", false);
                break;
            case 4:
                adapter.launchIntent = new Intent(adapter.context, PersonalRecordsActivity.class);
                break;
            case 5:
                adapter.launchIntent = new Intent(adapter.context, ExerciseGraphActivity.class);
                break;
            case 7:
            case 6:
                adapter.launchIntent = new Intent(adapter.context, MeasurementsListActivity.class);
                adapter.launchIntent.putExtra("screen", "homeFeatureAdapter");
                break;
            case 13:
                adapter.launchIntent = new Intent(adapter.context, DietDaysActivity.class);
                adapter.launchIntent.putExtra("screen", "home");
                break;
            case 15:
            case 14:
                // Both "Diet Plan Analysis" (14) and "Weekly Diet Analysis" (15) open the same
                // diet analysis screen with no extras.
                adapter.launchIntent = new Intent(adapter.context, DietAnalysisActivity.class);
                break;
            case 16:
            case 17:
                adapter.launchIntent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                break;
            case 18:
                adapter.launchIntent = new Intent(adapter.context, OffersActivity.class);
                break;
            case 19:
                adapter.launchIntent = new Intent(adapter.context, GoalListsActivity.class);
                break;
            case 20:
                adapter.launchIntent = new Intent(adapter.context, WeightListsActivity.class);
                adapter.launchIntent.putExtra("screenType", "weight");
                break;
            case 22:
                // Fitness Tools opens one of two screens by the calorieGoalOnly flag: when it is
                // set, the calorie goal screen with saveApiCall false; otherwise the tools list.
                if (AppApplication.calorieGoalOnly) {
                    adapter.launchIntent = new Intent(adapter.context, CalorieGoalActivity.class);
                    adapter.launchIntent.putExtra("screenType", "homeCalculate");
                    adapter.launchIntent.putExtra("saveApiCall", false);
                } else {
                    adapter.launchIntent = new Intent(adapter.context, FitnessToolsListActivity.class);
                }
                break;
            case 24:
                adapter.launchIntent = new Intent(adapter.context, PhysiotherapyAssessmentActivity.class);
                break;
            case 23:
                adapter.launchIntent = new Intent(adapter.context, TimelinePostActivity.class);
                break;
            case 26:
            case 25:
                adapter.launchIntent = new Intent(adapter.context, MyRecipesActivity.class);
                break;
            case 28:
            case 27:
                adapter.launchIntent = new Intent(adapter.context, CourseListActivity.class);
                break;
            default:
                // features without a screen open nothing
                return;
        }
        // Reached only after a branch above has assigned launchIntent, so the Intent started is
        // the one built in this click.
        adapter.context.startActivity(adapter.launchIntent);
    }
}
