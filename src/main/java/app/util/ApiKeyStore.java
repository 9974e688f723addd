/*
 * A singleton, created eagerly, that holds one changeable API key. The key is empty text until
 * AppApplication sets it, and the ApiService interceptor reads it on every request.
 */
package app.util;

/**
 * The API key sent with every request (see app.api.ApiService).
 */
public class ApiKeyStore {

    private static final ApiKeyStore instance = new ApiKeyStore();

    private String key = "";

    public static ApiKeyStore getInstance() {
        return instance;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
