/*
 * Form-encodes the name/value pairs and sends them in the query string for GET, or as a UTF-8 form
 * body for any other method. It reads the whole reply as UTF-8 text and parses it as one JSON
 * object. IOException and JSONException are both logged and turned into an empty object, so
 * callers always get a non-null result.
 */
package test.DERNIER.NGSER.login;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request to the job board and returns its answer as a JSON object. On a network or
 * parse failure the answer is empty, so the callers' read of "success" throws JSONException.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            // params form-encoded: name=value&name=value
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                // Example: the pairs (nom, 3) and (a, b c) give nom=3&a=b+c, since URLEncoder
                // turns a space into +; no pairs give an empty string.
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(
                    method.equals("GET") ? url + "?" + query : url).openConnection();
            connection.setRequestMethod(method);
            if (!method.equals("GET")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }

            // getInputStream throws IOException on an HTTP error status such as 404, which leads
            // to the empty-object return below.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder answer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined again with newlines so that a reply spread over several lines
                // still parses as one object.
                answer.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(answer.toString());
        } catch (IOException e) {
            Log.e("JSON Parser", "Error requesting " + url, e);
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data from " + url, e);
        }
        return new JSONObject();
    }
}
