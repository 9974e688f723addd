/*
 * Gson target for the courses response. Both counts are kept as text, and each value stays null
 * when the JSON leaves it out.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

public class CourseListDO {

    private String totalCount;

    private String boughtCoursesCount;

    private List<CourseList> courseList;

    public String getTotalCount() {
        return totalCount;
    }

    public String getBoughtCoursesCount() {
        return boughtCoursesCount;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }
}
