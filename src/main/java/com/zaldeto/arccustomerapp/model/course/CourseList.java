/*
 * One course entry filled by Gson; only its name can be read.
 */
package com.zaldeto.arccustomerapp.model.course;

public class CourseList {

    private String id;

    private String name;

    public String getName() {
        return name;
    }
}
