/*
 * Process-wide cache from a position string to an address string, reached through a lazily created
 * single instance.
 */
package com.RalveTra.Form;

import java.util.HashMap;
import java.util.Map;

public class PositionSession {

	private Map<String, String> mapAddress = new HashMap<String, String>();
	private static PositionSession session;

	public static PositionSession getInstance() {
		if (session == null) {
			session = new PositionSession();
		}
		return session;
	}

	PositionSession() {
	}

	/**
	 * A second put for the same position replaces the earlier address; getAddress returns null
	 * when none is stored.
	 */
	public void addPosition(String position, String address) {
		mapAddress.put(position, address);
	}

	public String getAddress(String position) {
		return mapAddress.get(position);
	}

}
