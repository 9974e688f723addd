/*
 * Shows one plain text row per course with the course's name. The adapter keeps the list it was
 * given, so later changes to that list appear only after the adapter is notified.
 */
package lib.shared.common.view.adapter.course.list;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.CourseList;

import java.util.List;

import app.util.ViewUtils;

/**
 * A row per course with its name. filter is the showBoughtCourses value the list was asked with.
 */
public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<CourseList> courses;
    public String filter;

    public CourseListAdapter(Activity activity, List<CourseList> courses, String filter) {
        this.activity = activity;
        this.courses = courses;
        this.filter = filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding casts itemView to TextView, so the row from ViewUtils.textRow must be one.
        return ViewUtils.textRow(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(courses.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, and a null list throws here.
        return courses.size();
    }
}
