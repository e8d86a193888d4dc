package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.AbstractDateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Requires for history entries sorting.
 */
public final class DateTimeComparator implements Comparator<ConfigElement>, Serializable {

	/**
	 * UID for serialization
	 */
	private static final long serialVersionUID = -602090584565690956L;
	/**
	 * Compares two HistoryEntry elements. Expected that this has 'time' not null.
	 * 
	 * @param arg0 the first element to compare
	 * @param arg1 the second element to compare
	 * @return If arg0 is before than arg1, return value is less than 0. If arg0 is after than arg1, return value is greater than 0. If they are the same, return value is equal to 0.
	 */
	@Override
	public int compare(ConfigElement arg0, ConfigElement arg1) {
		// Null elements or a "time" that is not a DateTimeType compare as equal (0), so such
		// entries keep their relative position under a stable sort.
		int returnValue = 0;
		if (arg0 != null && arg1 != null) {
			Object value1 = arg0.get("time");
			Object value2 = arg1.get("time");
			if (value1 instanceof DateTimeType && value2 instanceof DateTimeType) {
				returnValue = ((AbstractDateType)value1).compareTo((AbstractDateType)value2);
			}
		}
		return returnValue;

	}

	
}
