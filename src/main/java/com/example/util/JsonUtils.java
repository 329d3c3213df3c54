/*
 * Two network helpers for the downloading screens. isNetworkAvailable checks for an active
 * connection before a download starts, and getJSONString reads a whole HTTP response body into a
 * string.
 */
package com.example.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

	public static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so null is checked before
		// isConnected. When this returns false, MainActivity shows its connection alert.
		return info != null && info.isConnected();
	}

	/**
	 * Returns the body of an HTTP GET of url, or null when the request fails.
	 */
	public static String getJSONString(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				// The bytes are decoded once, at the end, so a multi-byte UTF-8 character split
				// across two 4096-byte reads still decodes correctly.
				return out.toString("UTF-8");
			} finally {
				// Runs whether reading succeeds or throws, after the stream has been closed.
				connection.disconnect();
			}
		} catch (IOException e) {
			// Any IOException ends in null. This includes an error status, which getInputStream
			// reports by throwing. Callers treat null as a server error.
			e.printStackTrace();
			return null;
		}
	}
}
