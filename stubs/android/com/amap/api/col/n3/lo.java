/* Stand-in for an internal of the AMap map SDK (not served) that ll.java calls: does an HTTP
   request with HttpURLConnection. Request types: 1 = http, 2 = https, 3 = an https address asked
   again over plain http (ll's retry when https gave nothing). */
package com.amap.api.col.n3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class lo {
    private final int connectTimeout;
    private final int readTimeout;
    private final Proxy proxy;
    private final boolean requireSuccess;

    /** requireSuccess: an answer whose status is not 2xx is an error (else its body is handed back). */
    public lo(int connectTimeout, int readTimeout, Proxy proxy, boolean requireSuccess) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        this.requireSuccess = requireSuccess;
    }

    /** The request type of the request's address: 2 for https, else 1. */
    public static int a(lq request) {
        String url = request.getURL();
        return url != null && url.toLowerCase().startsWith("https://") ? 2 : 1;
    }

    /** Whether a request of this type may be asked again over plain http. */
    public static boolean a(int type) {
        return type == 2;
    }

    public lr a(String url, Map<String, String> params, boolean isIPRequest, String ipDNSName,
                Map<String, String> head, byte[] body, boolean ignoreGZip, int type) throws jg {
        String address = url;
        if (type == 3 && address.toLowerCase().startsWith("https://")) {
            address = "http://" + address.substring("https://".length());
        }
        String query = query(params);
        if (query.length() > 0) {
            address += (address.indexOf('?') < 0 ? "?" : "&") + query;
        }
        HttpURLConnection connection = null;
        try {
            URL u = new URL(address);
            connection = (HttpURLConnection) (proxy == null ? u.openConnection() : u.openConnection(proxy));
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (head != null) {
                for (Map.Entry<String, String> e : head.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (isIPRequest && ipDNSName != null && ipDNSName.length() > 0) {
                connection.setRequestProperty("Host", ipDNSName);
            }
            if (!ignoreGZip) {
                connection.setRequestProperty("Accept-Encoding", "gzip");
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            if (!ok && requireSuccess) {
                throw new jg("网络异常状态码：" + status);
            }
            InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            lr response = new lr();
            if (in == null) {
                response.a = new byte[0];
                return response;
            }
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            response.a = readAll(in);
            return response;
        } catch (SocketTimeoutException e) {
            throw new jg("socket 连接超时 - SocketTimeoutException");
        } catch (IOException e) {
            throw new jg("IO 操作异常 - " + e.getClass().getSimpleName() + ": " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String query(Map<String, String> params) throws jg {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new jg("参数编码异常");
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
