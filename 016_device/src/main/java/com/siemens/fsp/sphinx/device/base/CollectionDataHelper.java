/*
 * Tracks how fresh a device's collection data is through a collectionDataAge value, and reads
 * property values out of the device's collectionData string. Ages of zero or more are real ages,
 * while the negative constants mark no gateway data, mixed data and live data. The extract methods
 * chain from slot index to position, then to a parameter map, and the last one loads
 * collectionData into the dataimage service before asking it for the property value.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.services.DataImageService;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.HashMap;
import java.util.Map;

public class CollectionDataHelper {
	/**
	 * The negative values share one int range with real ages, so they must stay below zero and
	 * distinct from each other for the checks below to work.
	 */
	public static final Integer GW_SLOT_INDEX = 0;
	public static final Integer NO_GW_DATA = -1;
	public static final Integer MIXED_DATA = -2;
	public static final Integer LIVE_DATA = -3;
	
	public static final String DEFAULT_NO_COLLECTION_DATA = "";
	public static final String COLLECTION_CONTEXT_NAME = "collection";
	public static final String POSITION_PARAM = "position";
	public static final String NUMBER_TO_HEX_CODEC = "numberToHex";
	
	/**
	 * Accepts a real age (zero or more) or MIXED_DATA: 5 and -2 pass, while -1 and -3 fail.
	 */
	public static boolean isValidCollectionDataAge(int age) {
		if (age <= NO_GW_DATA && age != MIXED_DATA) {
			return false;
		}
		
		return true;
	}
	
	public static void updateCollectionDataAgeAfterLiveDataRetrieval(SwingDevice device) throws ToolBaseException {
		if (BaseDeviceUtils.hasProperty(device, "collectionDataAge")) {
			Property collectionDataAgeProperty = device.getDeviceModel().getProperty("collectionDataAge");
			Integer age = (Integer)device.getValue(collectionDataAgeProperty);
			// A missing age is treated as no gateway data, so it becomes LIVE_DATA below.
			if (age == null) {
				age = NO_GW_DATA;
			}
			Integer newAge = age;
			// A valid age or MIXED_DATA becomes MIXED_DATA, and NO_GW_DATA becomes LIVE_DATA.
			// LIVE_DATA, or any other value below -1 except -2, is written back unchanged.
			if (isValidCollectionDataAge(age)) {
				newAge = MIXED_DATA;
			} else if (age.equals(NO_GW_DATA)) {
				newAge = LIVE_DATA;
			}
			device.setValue(collectionDataAgeProperty, newAge);
		}
	}
	
	static Object extractPropertyValue(BaseDevice device, Property property) throws ToolBaseException {
		// The device's slotIndex value is used as the position inside the collection data.
		Number slotIndex = (Number) BaseDeviceUtils.getValue(device, "slotIndex");
		return extractPropertyValue(device, property, slotIndex.intValue());
	}
	
	static Object extractPropertyValue(BaseDevice device, Property property, Map<String, Object> params) throws ToolBaseException {
		Object value = null;
		DataImageService dataImageService = (DataImageService) device.getService("dataimage");

        // Without a dataimage service, the method returns null instead of failing.
        if (dataImageService != null) {
            // The codec is added to the caller's map, so the map passed in is changed.
            params.put("codec", NUMBER_TO_HEX_CODEC);
            String data = (String)BaseDeviceUtils.getValue(device, "collectionData");
            // The current collectionData string and the parameters are set on the service before
            // the property is extracted.
            dataImageService.setDataImage(data, params);
            value = dataImageService.extractPropertyValue(property);
        }

        return value;
	}
	
	static Object extractPropertyValue(BaseDevice device, Property property, int index) throws ToolBaseException {
		Map<String, Object> params = paramsWithCollectionContextName();
		params.put(POSITION_PARAM, index);

		return extractPropertyValue(device, property, params);
	}
	
	private static Map<String, Object> paramsWithCollectionContextName() {
		// A new map on each call keeps the position and codec entries added later from being
		// shared between calls.
		Map<String, Object> params = new HashMap<String, Object>(1);
		params.put("contextName", COLLECTION_CONTEXT_NAME);
		return params;
	}
}
