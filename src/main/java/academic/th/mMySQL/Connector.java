package academic.th.mMySQL;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP connection that Downloader reads.
 */
public class Connector {

    /**
     * Returns the connected GET request to urlAddress, or null when no connection can be made.
     */
    public static HttpURLConnection connect(String urlAddress) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(urlAddress).openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(20000);
            con.setReadTimeout(20000);
            con.setDoInput(true);
            con.connect();
            return con;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
