/*
 * Runs a request through an lo connection and unwraps the response bytes, retrying once with
 * request type 3 when lo.a(httpProtocol) is true and the first try gives no data. Every attempt
 * validates the request through c and turns any non-jg failure into a jg with a fixed message.
 */
package com.amap.api.col.n3;

import java.net.Proxy;
import java.net.URLConnection;

public class ll {
	private static ll c=null;
	public static String b="";
    public static int a;

	public static ll a() {
		if(c==null){
			c=new ll();
		}
		return c;
	}
	/**
	 * Static variant that passes true as the flag and drops other throwables without logging; b
	 * passes false and hands them to kf.a.
	 */
	public static byte[] a(lq request) throws jg {
		lr response;
		try {
			response = a(request, true);
			if (response != null) {
				return response.a;
			}
			return null;
		} catch (jg e) {
			throw e;
		} catch (Throwable t) {}
		throw new jg("未知的错误");
	}
	public byte[] b(lq request) throws jg{
		lr response;
		try {
			response = a(request, false);
			if (response != null) {
				return response.a;
			}
			return null;
		} catch (jg e) {
			throw e;
		}catch (Throwable t) {
			kf.a(t, "bm", "msp");
		}
		throw new jg("未知的错误");
	}
	protected static void c(lq request) throws jg
	  {
	    if (request == null) {
	      throw new jg("requeust is null");
	    }
	    if ((request.getURL() == null) || ("".equals(request.getURL()))) {
	      throw new jg("request url is empty");
	    }
	  }
	
	
	public static lr a(lq request, boolean isReqSucceed) throws jg {
		int httpProtocol = lo.a(request);
		lr response = null;
		try {
			response = a(request, isReqSucceed, httpProtocol);
		} catch (jg e) {
			// A jg is swallowed here only when lo.a(httpProtocol) is true; the response then stays
			// null and leads into the retry below.
			if (!lo.a(httpProtocol)) {
				throw e;
			}
		}
		// retry with request type 3 when the first attempt returned no data
		if ((response == null || response.a == null || response.a.length <= 0)
				&& lo.a(httpProtocol)) {
			try {
				return a(request, isReqSucceed, 3);
			} catch (jg e) {
				throw e;
			}
		}
		return response;
	}
	public static lr a(lq request, boolean isReqSucceed,
			int rType) throws jg {
		try {
			c(request);
			Proxy proxy = request.c==null ? null : request.c;
			lo connection = new lo(request.a, request.b, proxy,
					isReqSucceed);
			// All request properties are forwarded unchanged; only rType differs between the first
			// try and the retry.
			return connection.a(request.b(), request.c(), request.isIPRequest(),
					request.getIPDNSName(), request.getRequestHead(), request.d(), request.isIgnoreGZip(),rType);
		} catch (jg e) {
			throw e;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		throw new jg("未知的错误");
	}
	
	

    public interface a {
        URLConnection a();
    }
}
