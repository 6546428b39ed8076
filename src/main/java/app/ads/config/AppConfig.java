package app.ads.config;

/**
 * Settings of the app's server, shared by the whole app.
 */
public class AppConfig {

    private static AppConfig instance;

    // Every request goes to <baseUrl><script>.php; tests and the start point it at the stand-in.
    private String baseUrl = "https://server.example/api/";

    /**
     * Creates the one shared instance on first use; synchronized so concurrent first calls still
     * create only one.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Each request URL is this value followed directly by the script name, so it should end with a
     * slash.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
