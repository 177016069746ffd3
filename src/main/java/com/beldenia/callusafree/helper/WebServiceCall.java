/*
 * Performs a blocking HTTP GET and returns the response body as a string, or the marker "ERROR"
 * when the request fails or the status is not 200. getResponse builds a new client with 10-second
 * connect and read timeouts, and convertStreamToString reads the body line by line. The client is
 * shut down before returning, so each call opens and closes its own connection.
 */
package com.beldenia.callusafree.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class WebServiceCall {
	private static final int TIMEOUT = 10000;

	public static String getResponse(String url) {
		String response = "";
		
		// Only spaces are escaped; all other characters in the URL are sent as given.
		url = url.replaceAll(" ", "%20");
		
		response = "ERROR";
		HttpClient httpclient = new DefaultHttpClient();
		HttpParams http_params = httpclient.getParams();
		http_params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		HttpConnectionParams.setConnectionTimeout(http_params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(http_params, TIMEOUT);
		HttpResponse httpresponse = null;
		try {
			HttpGet httpget = new HttpGet(url);
			httpresponse = httpclient.execute(httpget);
		} catch (ClientProtocolException e) {
			response = "ERROR";
			e.printStackTrace();
		} catch (IOException e) {
			response = "ERROR";
			e.printStackTrace();
		}
		HttpEntity httpentity = null;
		try {
			// A status other than 200 leaves httpentity null, so response stays "ERROR".
			if (httpresponse != null && httpresponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {httpentity = httpresponse.getEntity();}

			if (httpentity != null) {

				InputStream is = httpentity.getContent();
				response = convertStreamToString(is);
			}
		} catch (IOException e) {
		}
		httpclient.getConnectionManager().shutdown();
		return response;
	}

	private static String convertStreamToString(InputStream is) {
		String line = "";
		StringBuilder total = new StringBuilder();
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		try {
			while ((line = rd.readLine()) != null) {
				// readLine strips line endings, so each line, including the last one, ends with a
				// single "\n" in the result.
				total.append(line + '\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return total.toString();
	}
}
