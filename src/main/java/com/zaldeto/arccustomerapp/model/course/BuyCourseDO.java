/*
 * An empty response type with no fields to map.
 */
package com.zaldeto.arccustomerapp.model.course;

public class BuyCourseDO {
}
