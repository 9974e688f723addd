/*
 * Shows a paged, searchable list of courses, either all courses or only the user's bought ones,
 * and fetches each page from the course service. Search, resume, the bought-courses button and
 * scrolling all call requestCourses, which first cancels any call still held in the static
 * CoursePresenter.courseCall. The answer comes back through onCourseListLoaded or onError, and
 * both set that field back to null. pageNumber, searchQuery and boughtCoursesFilter hold the
 * current query state, and courseList is the one list the adapter shows, so it is only changed by
 * clearing or appending and then notifying the adapter.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitnessseason.R;

import lib.shared.common.util.ApiConstants;
import app.util.AppLogger;
import app.util.AppPreferences;
import app.util.ViewUtils;
import lib.shared.common.view.adapter.course.list.CourseListAdapter;
import lib.shared.common.api.presenter.course.CourseListCallback;
import lib.shared.common.api.presenter.course.CoursePresenter;

import java.util.ArrayList;

public class CourseListActivity extends AppCompatActivity implements View.OnClickListener, CoursePresenter.View {

  public RelativeLayout mainContainer;
  public RelativeLayout backBtnLayout;
  public ImageButton backBtn;
  public ImageView btnFilter;
  public TextView screenHeading;
  public NestedScrollView scrollView;
  public TextView buyCourseCountView;

  public EditText searchField;
  public RecyclerView courseRecyclerView;
  public TextView noDataLabel;
  public SpinKitView loader;

  public CourseListAdapter adapter;

  /**
   * "0" lists all courses and "1" lists only bought ones. It is sent to the service, passed to the
   * adapter and used to choose the heading.
   */
  public String boughtCoursesFilter = "0";
  /**
   * Pages are counted from 1. Page 1 replaces the list and later pages are appended to it.
   */
  public int pageNumber = 1;
  /**
   * Taken from the last response. Paging stops once lastVisibleItem reaches totalCount - 1.
   */
  public int totalCount = 0;
  /**
   * This same instance is handed to the adapter in setupCourseList, so every clear or addAll needs
   * a notifyDataSetChanged after it.
   */
  public ArrayList<CourseList> courseList = new ArrayList<>();

  /**
   * Kept so that later pages and reloads on resume use the search that is currently active.
   */
  public String searchQuery = "";

  public CourseListDO courseListData;
  /**
   * Rebuilt by setupCourseList and read by the scroll listener to find the visible item positions.
   */
  public LinearLayoutManager layoutManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (AppApplication.secureMode) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
              WindowManager.LayoutParams.FLAG_SECURE);
    }
    setContentView(R.layout.activity_course_list);
    try {
      mainContainer = findViewById(R.id.mainContainer);
      backBtnLayout = findViewById(R.id.backBtnLayout);
      backBtn = findViewById(R.id.backBtn);
      btnFilter = findViewById(R.id.btnFilter);
      screenHeading = findViewById(R.id.txtScreenHeading);
      scrollView = findViewById(R.id.scrollView);
      buyCourseCountView = findViewById(R.id.txtBuyCourseCount);
      searchField = findViewById(R.id.etSearchCourse);
      courseRecyclerView = findViewById(R.id.rvCourseList);
      noDataLabel = findViewById(R.id.lblNoData);
      loader = findViewById(R.id.loader);

      //region Click Listeners
      backBtn.setOnClickListener(this);
      btnFilter.setOnClickListener(this);
      buyCourseCountView.setOnClickListener(this);
      //endregion

      ViewUtils.applyFont(this, screenHeading, buyCourseCountView);
      ViewUtils.applySecondaryFont(this, noDataLabel);

      ViewUtils.hide(noDataLabel, buyCourseCountView);

      // When the intent carries "showBoughtCourses", its value replaces the default "0".
      if (getIntent().getStringExtra("showBoughtCourses") != null && !boughtCoursesFilter.equalsIgnoreCase("")) {
        boughtCoursesFilter = getIntent().getStringExtra("showBoughtCourses");
      }

      if (boughtCoursesFilter.equalsIgnoreCase("0")) {
        screenHeading.setText("Course List");
      } else {
        screenHeading.setText("My Courses");
      }


      // Must run before the listeners below and before onResume, because they call
      // adapter.notifyDataSetChanged on the adapter created here.
      setupCourseList();


      scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          // Load the next page when scrolling down past the end of the content
          View view = v.getChildAt(v.getChildCount() - 1);
          if (view != null) {
            // This is the scroll offset at which the bottom of the content is reached. For a 2000
            // px child in an 800 px scroll view it is 1200, so loading starts once scrollY is at
            // least 1200.
            int distanceToEnd = view.getMeasuredHeight() - v.getMeasuredHeight();
            if (scrollY >= distanceToEnd) {
              // Only downward scrolling counts, so a bounce at the bottom does not trigger a load.
              if (scrollY > oldScrollY) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                // With totalCount 25, no further page is requested once lastVisibleItem is 24.
                if (lastVisibleItem < (totalCount - 1)) {
                  // A page is asked for only when no request is under way.
                  if (CoursePresenter.courseCall == null && firstVisibleItem + visibleItemCount >= lastVisibleItem) {
                    pageNumber++;
                    requestCourses(searchQuery, pageNumber, boughtCoursesFilter);
                  }
                }
              }
            }
          }
        }
      });
      searchField.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // A single character starts no search. Two or more characters restart the results at
          // page 1 with the new text.
          if (s.length() >= 2) {
            courseList.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            searchQuery = String.valueOf(s);
            requestCourses(searchQuery, pageNumber, boughtCoursesFilter);
          } else if (s.length() == 0) {
            courseList.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            searchQuery = "";
            requestCourses(searchQuery, pageNumber, boughtCoursesFilter);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    } catch (Exception e) {
      AppLogger.log(e.getLocalizedMessage());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads page 1 each time the screen comes to the front, including right after onCreate, so
    // the first load happens here.
    courseList.clear();
    adapter.notifyDataSetChanged();
    pageNumber = 1;
    requestCourses(searchQuery, pageNumber, boughtCoursesFilter);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.txtBuyCourseCount:
        ViewUtils.hide(buyCourseCountView);
        // Switches to the bought-only view. The adapter is rebuilt so that it receives the new
        // filter value.
        boughtCoursesFilter = "1";
        courseList.clear();
        setupCourseList();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        searchQuery = "";
        requestCourses(searchQuery, pageNumber, boughtCoursesFilter);
        screenHeading.setText("My Courses");
        break;
      case R.id.backBtn:
        finish();
        break;
    }
  }

  /**
   * Creates a new adapter and layout manager on each call. Nested scrolling is turned off so that
   * the outer NestedScrollView does the scrolling and its listener can detect the end of the list.
   */
  public final void setupCourseList() {
    adapter = new CourseListAdapter(this, courseList, boughtCoursesFilter);
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    courseRecyclerView.setLayoutManager(layoutManager);
    courseRecyclerView.setNestedScrollingEnabled(false);
    courseRecyclerView.setHasFixedSize(true);
    courseRecyclerView.setAdapter(adapter);
  }

  /**
   * The pageNumber parameter hides the field of the same name, so callers must change the field
   * themselves before passing it in.
   */
  public final void requestCourses(String query, int pageNumber, String showBoughtCourses) {
    ViewUtils.show(loader);
    // A newer request replaces the one under way, so a late answer can't overwrite its list.
    if (CoursePresenter.courseCall != null) {
      CoursePresenter.courseCall.cancel();
    }
    // A new presenter is made for each request. Its view is this activity, and the callback passes
    // the answer to that presenter.
    CoursePresenter courseListPresenter = new CoursePresenter(this);
    courseListPresenter.view = this;
    // Stored in a static field and set back to null when the list or an error arrives.
    CoursePresenter.courseCall = CoursePresenter.CourseService.courseList(
        ApiConstants.AUTH_HEADER,
        "application/x-www-form-urlencoded",
        AppPreferences.getInstance().getString(AppPreferences.USER_ID, "0"),
        "",
        query,
        pageNumber,
        showBoughtCourses
    );
    CoursePresenter.courseCall.enqueue(new CourseListCallback(courseListPresenter));
  }

  @Override
  public void onCourseListLoaded(CourseListDO cldo) {
    CoursePresenter.courseCall = null;
    ViewUtils.hide(loader);
    try {
      ViewUtils.show(btnFilter);
      courseListData = cldo;
      // A count that cannot be parsed throws here. The catch below then drops the whole response
      // and the list stays unchanged.
      totalCount = Integer.parseInt(courseListData.getTotalCount());
      // Showing all courses
      if (boughtCoursesFilter.equalsIgnoreCase("0")) {
        // Get the bought courses count
        if (courseListData.getBoughtCoursesCount() != null && !courseListData.getBoughtCoursesCount().equalsIgnoreCase("") && !courseListData.getBoughtCoursesCount().equalsIgnoreCase("0")) {
          // Setting the bought courses count to the TextView
          ViewUtils.show(buyCourseCountView);
          buyCourseCountView.setText(String.format("View My Courses (%s)", courseListData.getBoughtCoursesCount()));
        } else {
          ViewUtils.hide(buyCourseCountView);
        }
      } else {
        ViewUtils.hide(buyCourseCountView);
        if (courseListData.getBoughtCoursesCount() != null && !courseListData.getBoughtCoursesCount().equalsIgnoreCase("") && !courseListData.getBoughtCoursesCount().equalsIgnoreCase("0")) {
          screenHeading.setText(String.format("My Courses (%s)", courseListData.getBoughtCoursesCount()));
        } else {
          screenHeading.setText("My Courses");
        }
      }
      // An empty first page shows the no-data label. An empty later page falls into the else
      // branch and just adds nothing.
      if (cldo.getCourseList().size() == 0 && pageNumber == 1) {
        ViewUtils.hide(courseRecyclerView);
        ViewUtils.show(noDataLabel);
        noDataLabel.setText("No course found");
      } else {
        // Set the courses in the list
        ViewUtils.hide(noDataLabel);
        ViewUtils.show(courseRecyclerView);
        // Page 1 clears the list again, so a quick second reload at page 1 cannot leave duplicate
        // entries.
        if (pageNumber == 1) {
          courseList.clear();
        }
        courseList.addAll(cldo.getCourseList());
        adapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      AppLogger.log(e.getLocalizedMessage());
    }
  }

  @Override
  public void onCourseDetailsLoaded(CourseDetailsDO cddo) {

  }

  @Override
  public void onCourseLessonsLoaded(CourseLessionsDO cldo) {

  }

  @Override
  public void onBuyCourseLoaded(BuyCourseDO bcdo) {

  }

  @Override
  public void onPaymentStatusLoaded(PaymentStatusDO psdo) {

  }

  @Override
  public void onError(String errorMessage) {
    CoursePresenter.courseCall = null;
    ViewUtils.hide(loader);
    // The failed page is asked for again on the next scroll.
    if (pageNumber > 1) {
      // On page 1 the number stays at 1. For example, a failure on page 3 sets it back to 2, so
      // the next scroll asks for page 3 again.
      pageNumber--;
    }
    ViewUtils.showSnackbar(mainContainer, "Something went wrong!. Try again.", Snackbar.LENGTH_LONG);
  }
}
