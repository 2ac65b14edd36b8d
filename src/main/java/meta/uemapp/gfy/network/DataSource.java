package meta.uemapp.gfy.network;

import app.api.ApiClient;
import app.api.ApiService;

/**
 * The older layer's name for ApiClient: its view models call DataSource.getInstance().mApiService,
 * which is the one Retrofit service ApiClient builds (same client, headers, cookies and base URL).
 */
public class DataSource {

    private static DataSource instance;

    public final ApiService mApiService;

    private DataSource() {
        mApiService = ApiClient.getInstance().getService();
    }

    public static synchronized DataSource getInstance() {
        if (instance == null) {
            instance = new DataSource();
        }
        return instance;
    }
}
