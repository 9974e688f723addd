/*
 * Tests the course list screen end to end against the ApiServer backend. Each test signs in as
 * user 1001, taps the Courses row on the dashboard and waits for the first page. It then acts on
 * the screen's views and polls with await until the list settles. The second test stops the server
 * and reassigns the shared server field and ApiConstants.BASE_URL. Any later step or test
 * therefore talks to the new server.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;

import org.junit.Test;

import java.util.Arrays;

import app.AppTest;
import backend.ApiServer;
import lib.shared.common.util.ApiConstants;

public class CourseListTest extends AppTest {

    CourseListActivity openCourses() throws Exception {
        DashboardActivity dashboard = signIn("1001");
        // The row is found by the position of its "Courses" label in home_features, not by a fixed
        // index. If that label changes, indexOf gives -1 and the click targets no real row.
        int coursesRow = Arrays.asList(dashboard.getResources().getStringArray(R.array.home_features)).indexOf("Courses");
        row(dashboard.findViewById(R.id.rvFeatures), coursesRow).performClick();
        CourseListActivity courses = open(CourseListActivity.class, nextStarted(dashboard, CourseListActivity.class));
        // Ten is one full page, because ApiServer answers each pageNumber with at most ten
        // matches.
        await(() -> courses.courseList.size() == 10);
        return courses;
    }

    @Test
    public void pagesSearchAndBoughtCourses() throws Exception {
        CourseListActivity courses = openCourses();
        assertEquals("View My Courses (3)", courses.buyCourseCountView.getText().toString());

        // Scrolling far past the end asks for page 2. Growing from 10 to 14 means page 2 brought 4
        // more courses.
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

    @Test
    public void failedPageStopsTheLoaderSaysSoAndIsAskedForAgain() throws Exception {
        CourseListActivity courses = openCourses();

        server.stop();
        courses.scrollView.scrollTo(0, 100000);
        await(() -> find(courses.getWindow().getDecorView(), "Something went wrong!. Try again.") != null);
        assertEquals(View.GONE, courses.loader.getVisibility());

        // Port 0 lets the system choose a free port, so the new server has a different URL.
        // BASE_URL must be reassigned before the app's next request, or that request still goes to
        // the stopped server.
        server = new ApiServer(0);
        ApiConstants.BASE_URL = server.baseUrl();
        courses.scrollView.scrollTo(0, 0);
        courses.scrollView.scrollTo(0, 100000);
        await(() -> courses.courseList.size() == 14);
    }
}
