package meta.mhelper;

/**
 * Settings of one HttpHelper request. getConfig()/postConfig() hand out a new instance each time,
 * so a caller may change its copy (e.g. mimeType) without touching others.
 */
public class HttpRequestConfig {
    /** "GET" or "POST"; HttpHelper compares it with the literal "GET". */
    public String method = "GET";
    /** Content-Type of the request; a POST body is written only for "application/json". */
    public String contentType = "application/x-www-form-urlencoded";
    /** MIME type of a downloaded file (MediaStore entry); null = not known. */
    public String mimeType;
    public int connectTimeout = 15000;
    public int readTimeout = 30000;
    /** Greater than 0: a failed request is also uploaded through LogHelper.error. */
    public int isUploadFaileureMsg = 0;

    public static HttpRequestConfig getConfig() {
        return new HttpRequestConfig();
    }

    public static HttpRequestConfig postConfig() {
        HttpRequestConfig config = new HttpRequestConfig();
        config.method = "POST";
        config.contentType = "application/json";
        return config;
    }
}
