/*
 * Uploads one user-picked image for the page in two steps. upload saves the target url and opens
 * the system content picker. onResult, which ActionPlugin runs off the main thread, streams the
 * picked content as the raw request body and answers the HTTP status and response body.
 */
package com.alvorio.app.plugins;

import android.content.Intent;

import org.json.JSONObject;

import java.io.*;
import java.net.*;

public class UploadFilePlugin extends ActionPlugin {
    private String mUrl;

    Object upload(JSONObject params) throws Exception {
        mUrl = params.getString("url");
        return startForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    @Override
    Object onResult(Intent data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        // Enabling output makes HttpURLConnection send the request as POST instead of GET.
        connection.setDoOutput(true);
        copy(mContext.getContentResolver().openInputStream(data.getData()), connection.getOutputStream());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws for a status of 400 or above, so such responses answer an error
        // rather than a status.
        copy(connection.getInputStream(), body);
        return new JSONObject().put("status", connection.getResponseCode()).put("body", body.toString());
    }

    /**
     * Closes both streams when done. Closing the request stream ends the body before the response
     * is read.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
        }
    }
}
