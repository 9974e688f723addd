/*
 * Holds the fixed address of the terms page as one shared constant.
 */
package app.util;

public class WebLinks {

    public static final String TERMS = "https://arc-fitness.example/terms";
}
