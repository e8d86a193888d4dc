/*
 * Converts a BDVInfo to its directory name and a directory name back to a BDVInfo. Here dataType
 * is an instance whose class picks the target type; it is not a Class object. Any other pair of
 * value and type gets the service's unsupported-conversion result.
 */
package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverter;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;

public class ItemTypesConverter implements TypeConverter {

	public Object convertToType(Object value, Object dataType) throws ConvertException {
		return convertToType(value, dataType, null);
	}

	public Object convertToType(Object value, Object dataType, Object helper) throws ConvertException {
		// convertTo string from BDVInfo
		if ((dataType instanceof String) && value instanceof BDVInfo) {
			return ((BDVInfo)value).getDirectoryName();
		}
		else if ((value instanceof String) && (dataType instanceof BDVInfo)) {
			// Returns the first BDVInfo from the default BDVManager whose directory name equals
			// the string, or null when no directory name matches.
			BDVInfo result = null;
			for (BDVInfo bdvInfo : BDVManager.getDefault().getAllBDVInfosFromBDVDir()) {
				if (bdvInfo.getDirectoryName().equals(value)) {
					result = bdvInfo;
					break;
				}
			}
			return result;
		}
		return TypeConverterService.returnUnsupportedConversionResult();
	}
}
