/*
 * Sends a JSON string as an HTTP POST on a background AsyncTask and reports the outcome through
 * DataCallback on the main thread. The target URL comes from the oo.event.url system property,
 * with a built-in default. doInBackground folds every outcome into one String, and onPostExecute
 * tells failure from success only by whether that String begins with "Error".
 */
package com.oo.sdk.event;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NativeHttpClient {

    public static interface DataCallback {
        void onSuccess(String response);
        void onFailure(String errorMessage);
    }

    /**
     * Holds one request body and its callback. An AsyncTask runs only once, so sendDataToServer
     * builds a new task for each call.
     */
    private static class SendDataAsyncTask extends AsyncTask<Void, Void, String> {

        private String requestParams;
        private DataCallback callback;

        public SendDataAsyncTask(String requestParams, DataCallback callback) {
            this.requestParams = requestParams;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection connection = null;
            try {
                // A system property set before sending redirects every later event to another
                // endpoint.
                URL url = new URL(System.getProperty("oo.event.url", "https://api.vendor.example/api/landing/dlog/game/v1"));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");

                connection.setDoOutput(true);

                try (OutputStream outputStream = connection.getOutputStream()) {
                    // getBytes uses the platform default charset, so any non-ASCII text in the
                    // JSON is encoded with it.
                    outputStream.write(requestParams.getBytes());
                    outputStream.flush();
                }

                int responseCode = connection.getResponseCode();
                // Only 200 counts as success. Any other code, including other 2xx codes, becomes
                // an error string, and the body is not read.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                        StringBuilder response = new StringBuilder();
                        String inputLine;
                        // Lines are joined without their line breaks, so a multi-line body arrives
                        // as one line.
                        while ((inputLine = reader.readLine()) != null) {
                            response.append(inputLine);
                        }
                        return response.toString();
                    }
                } else {
                    return "Error: Request failed. Response Code: " + responseCode;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "Error: " + e.getMessage();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String response) {
            if (callback != null) {
                // A 200 body that itself begins with "Error" is also routed to onFailure.
                if (response.startsWith("Error")) {
                    callback.onFailure(response);
                } else {
                    callback.onSuccess(response);
                }
            }
        }
    }

    public void sendDataToServer(String requestParams, DataCallback callback) {
        new SendDataAsyncTask(requestParams, callback).execute();
    }

}
