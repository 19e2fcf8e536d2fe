/*
 * Times a HEAD request to a URL in milliseconds, measured from before the connection opens until
 * the response code has been read. Any exception, including a malformed URL or a failed
 * connection, returns -1 instead.
 */
package com.cytania.ipaphonetics.gvlibs.helpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.GregorianCalendar;

public class Pinger {
	public static long getPingTime(String url) {
		long startTime = new GregorianCalendar().getTimeInMillis();
		try {
			// Leading and trailing whitespace is trimmed first; a string that still isn't a valid
			// URL ends in the catch and returns -1.
			URL urlObj = new URL(url.trim());
			HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
			connection.setRequestMethod("HEAD");
			connection.connect();
			connection.setReadTimeout(2000);
			System.out.println(connection.getResponseCode());


			System.out.println("readcin thi ehend");
			return new GregorianCalendar().getTimeInMillis() - startTime;
		} catch (Exception e) {
			System.out.println("delta time is: " + (new GregorianCalendar().getTimeInMillis() - startTime));
			e.printStackTrace();
			return -1;
		}
	}
}
