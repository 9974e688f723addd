package com.zaldeto.arccustomerapp.view.dashboard.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;

import org.junit.Test;

import java.util.Arrays;

import app.AppTest;

public class CourseListTest extends AppTest {

    @Test
    public void pagesSearchAndBoughtCourses() throws Exception {
        DashboardActivity dashboard = signIn("1001");
        int coursesRow = Arrays.asList(dashboard.getResources().getStringArray(R.array.home_features)).indexOf("Courses");
        row(dashboard.findViewById(R.id.rvFeatures), coursesRow).performClick();
        CourseListActivity courses = open(CourseListActivity.class, nextStarted(dashboard, CourseListActivity.class));
        await(() -> courses.courseList.size() == 10);
        assertEquals("View My Courses (3)", courses.buyCourseCountView.getText().toString());

        courses.scrollView.scrollTo(0, 100000);
        await(() -> courses.courseList.size() == 14);

        courses.searchField.setText("yo");
        await(() -> courses.courseList.size() == 2);
        assertEquals("Power Yoga Flow", courses.courseList.get(1).getName());
        courses.searchField.setText("");
        await(() -> courses.courseList.size() == 10);

        courses.buyCourseCountView.performClick();
        await(() -> courses.courseList.size() == 3);
        assertEquals("My Courses (3)", courses.screenHeading.getText().toString());

        courses.searchField.setText("zz");
        await(() -> courses.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("No course found", courses.noDataLabel.getText().toString());

        courses.backBtn.performClick();
        assertTrue(courses.isFinishing());
    }
}
