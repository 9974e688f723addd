/*
 * Holds the API base address, which can be changed at run time, and a fixed Authorization header
 * value.
 */
package lib.shared.common.util;

public class ApiConstants {

    /**
     * The API's base address: the API stand-in on this machine unless set otherwise.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static final String AUTH_HEADER = "Basic YXJjLWN1c3RvbWVyLWFwcA==";
}
