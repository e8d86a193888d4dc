/*
 * Reads a property definition from a DOM element: name, data type, default value and category as
 * strings, the raw numeric bounds, and a list flag derived from the bounds. All values are set in
 * the constructor and only read afterwards.
 */
package com.siemens.fsp.epos.cft.metadata;

import org.w3c.dom.Element;

public class PropertyType {

	private String name;
	private String datatype;
	private String defaultValue;
	private String category;
	private boolean isList;
	/**
	 * Both bounds stay -1 when the attribute is missing or empty.
	 */
	private int lowerBound = -1;
	private int upperBound = -1;
	
	public PropertyType(Element property) {

		name = property.getAttribute("typeName");

		category = property.getAttribute("category");
		datatype = property.getAttribute("dataType");
		defaultValue = property.getAttribute("default");
		if ((property.getAttribute("upperBound")!=null) && (!("".equals(property.getAttribute("upperBound")))))
		{
			// A non-numeric bound throws NumberFormatException here, outside the try below, so the
			// constructor fails.
			this.upperBound = Integer.valueOf(property.getAttribute("upperBound")).intValue();
		}
		
		if ((property.getAttribute("lowerBound")!=null) && (!("".equals(property.getAttribute("lowerBound")))))
		{
			this.lowerBound = Integer.valueOf(property.getAttribute("lowerBound")).intValue();
		}

		// For the list flag, missing bounds default to 1 and 1, making a property without bounds a
		// single value; ub=1, lb=0 or ub=-1 gives a list.
		String upperBound = property.getAttribute("upperBound");
		if ("".equals(upperBound)) {
			upperBound= "1";
		}
		String lowerBound = property.getAttribute("lowerBound");
		if ("".equals(lowerBound)) {
			lowerBound= "1";
		}
		isList = false;
		
		try {
			int ub = Integer.parseInt(upperBound);
			int lb = Integer.parseInt(lowerBound);
			if ((ub > 1) || (ub == -1) || (ub == 1) || (lb == 0)) {
				isList = true;
			}
			if ((ub == 1) && (lb == 1)) {
				isList = false;
			}
		}
		catch (NumberFormatException nfe){
			isList = false;
		}
	}

	public final boolean isList() {
		return isList;
	}

/**
 * @return Returns the upperBound.
 */
public final int getUpperBound() {
	return upperBound;
}

/**
 * @return Returns the lowerBound.
 */
public final int getLowerBound() {
	return lowerBound;
}
	/**
	 * @return Returns the defaultValue.
	 */
	public final String getDefaultValue() {
		return defaultValue;
	}

	public final String getType() {
		return datatype;
	}

	public final String getCategory() {
		return category;
	}

	public final String getName() {
		return name;
	}

}
