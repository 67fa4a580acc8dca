/*
 * Wraps an HttpURLConnection so close disconnects it and readErrorBody turns a non-2xx response
 * into a message: a line naming the URL and status code, then the error stream's lines. A 2xx
 * status yields null.
 */
package app.holder;

import com.airbnb.lottie.utils.Logger;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpFetcher implements Closeable {
    public final HttpURLConnection connection;

    public HttpFetcher(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    public final String readErrorBody(){
        boolean isErrorResponse;
        try {
            // Integer division keeps the status class: 404 gives 4 and counts as an error, 204
            // gives 2; a failure to read the code also counts as an error.
            isErrorResponse = connection.getResponseCode() / 100 != 2;
        }catch (IOException e) {
            isErrorResponse = true;
        }
        if (isErrorResponse) {
        try {
            StringBuilder errorResponse = new StringBuilder();

            // getResponseCode is called again here; if it throws now, the catch below logs a
            // warning and returns the exception message, which may be null.
            errorResponse.append(
                    "Unable to fetch " +
                            connection.getURL() +
                            ". Failed with " +
                            connection.getResponseCode() +
                            "\n"
            );

            InputStream errorStream = connection.getErrorStream();
            // With no error stream the header line alone is returned.
            if (errorStream == null) {
                return errorResponse.toString();
            }
            // Bytes are decoded with the platform default charset, and every line read, including
            // the last, gets a trailing newline.
            BufferedReader reader =
                         new BufferedReader(
                                 new InputStreamReader(errorStream)
                         );
            try {

                String line;

                while ((line = reader.readLine()) != null) {
                    errorResponse.append(line).append('\n');
                }
            } finally {
                // Failures while closing the error stream are ignored
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

            return errorResponse.toString();

        } catch (IOException ex) {
            Logger.warning("get error failed ",ex);
            return ex.getMessage();
        }
        } else {
            return null;
        }
    }
}
