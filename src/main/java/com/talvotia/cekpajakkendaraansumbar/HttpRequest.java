/*
 * Wraps one HttpURLConnection, opened when the object is built, for a single request. The caller
 * first picks the verb with setMethod; for POST and PUT that enables output and takes the request
 * stream, which writeBody or writeParams then fill with a UTF-8 body. readResponse then reads the
 * reply as text. Calls must come in that order, because outputStream stays null until setMethod
 * runs with POST or PUT, and the body must be sent before the response is read.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    private URL url;
    private HttpURLConnection connection;
    private OutputStream outputStream;

    public HttpRequest(String url) throws IOException {
        this (new URL(url));

        Log.d("parameters", url);

    }

    public HttpRequest(URL url) throws IOException {
        this.url = url;
        connection = (HttpURLConnection) url.openConnection();
    }

    /**
     * The verb is set before getOutputStream because opening the stream connects, and
     * HttpURLConnection refuses a method change once it is connected.
     */
    private void configureConnection(HttpMethod method) throws IOException {
        connection.setDoInput(true);
        connection.setRequestMethod(method.name());
        if(method == HttpMethod.POST || method == HttpMethod.PUT){
            connection.setDoOutput(true);
            outputStream = connection.getOutputStream();
        }
    }

    public HttpRequest setMethod(HttpMethod method) throws IOException {
        configureConnection(method);
        return this;
    }

    /**
     * Reads line by line and adds "\n" after each line, so "\r\n" endings become "\n" and any
     * non-empty body ends with a newline. Bytes are decoded in the platform default charset.
     */
    public String readResponse() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line).append("\n");
        }
        reader.close();

        String response = stringBuilder.toString();
        Log.d("ressss", response);

        return response;
    }

    /**
     * Closing the writer also closes outputStream, so the whole body has to be written in one
     * call.
     */
    public HttpRequest writeBody(String params) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        writer.write(params);
        writer.close();
        return this;
    }

    public HttpRequest writeParams(Map<String, String> params) throws IOException {
        StringBuilder result = new StringBuilder();
        // Pairs are joined as key=value with "&", each value URL-encoded. For example, {a=1, b=2}
        // gives "a=1&b=2", in HashMap iteration order, which is not fixed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result.append((result.length() > 0 ? "&" : "") + entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));

            Log.d("parameters", (entry.getKey() + "  ===>  " +entry.getValue()));
        }

        writeBody(result.toString());

        return this;
    }

    public enum HttpMethod{ POST, PUT, DELETE, GET}

}
