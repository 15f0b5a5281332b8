/*
 * Maps numeric alarm codes to Chinese alarm names through a lazily created single instance;
 * getAlarmById turns a comma-separated list of codes into a comma-separated list of names.
 */
package com.RalveTra.Form;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AlarmKeySession {

	private static AlarmKeySession session;
	/**
	 * Field initializers run before this body, so alarms and mapKeys are already filled here even
	 * though they are declared below; each entry is split on its comma into code and name.
	 */
	private AlarmKeySession () {
		for (String a:alarms) {
			String[] spl = a.split(",");
			mapKeys.put(spl[0], spl[1]);
		}
	}
	public static AlarmKeySession getInstance() {
		if (session==null) {
			session = new AlarmKeySession();
		}
		return session;
	}
	
	private Map<String, String> mapKeys = new HashMap<String, String>();
	private String[] alarms = {"1,紧急报警","2,断电报警","3,振动报警","4,脱落报警","5,进围栏报警","6,出围栏报警","43,进出围栏报警","7,超速报警","8,位移报警",
			"9,低电报警","10,供电恢复","22,强拆报警","23,屏蔽干扰报警","24,碰撞报警"
			,"31,进GPS盲区报警","32,出GPS盲区报警"
			,"33,开机报警","34,GPS第一次定位报警","35,外电低电保护报警"
			,"36,换卡报警","37,低电关机报警"
			,"38,外电低电保护后飞行模式报警"
			,"39,门报警","40,关机报警","41,声控报警"
			,"42,伪基站报警","45,进二押点报警","44,出二押点报警","100,离线报警"
										};
	public String getAlarmById(Object id) {
		String result = "";
		if (id != null) {
			// Codes missing from the map are skipped, so "5,99" gives only the name for 5; if no
			// code matches, or id is null, the result falls back to 报警.
			String[] aid = id.toString().split(",");
			for (int i = 0; i < aid.length; i++) {
				String index = aid[i];
				String value = mapKeys.get(index);
				if (value != null) {
					if (!result.isEmpty())
						result += ",";
					result += value;
				}
			}

		}
		result = TextUtils.isEmpty(result) ? "报警" : result;
		return result;
	}
}
