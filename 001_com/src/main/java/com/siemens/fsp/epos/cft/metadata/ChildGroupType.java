/*
 * Reads a child group definition from a DOM element: its typeName, category and type attributes,
 * plus a list flag derived from the bounds in the constructor.
 */
package com.siemens.fsp.epos.cft.metadata;

import org.w3c.dom.Element;

public class ChildGroupType {

	private String name;
	private String datatype;
	private String category;
	private boolean isList;

	public ChildGroupType(Element property) {

		name = property.getAttribute("typeName");

		category = property.getAttribute("category");
		datatype = property.getAttribute("type");

		// A missing bound takes the defaults -1 and 0, so a child group without bounds is a list;
		// only ub=1, lb=1 or unparsable bounds give false.
		String upperBound = property.getAttribute("upperBound");
		if ("".equals(upperBound)) {
			upperBound= "-1";
		}
		String lowerBound = property.getAttribute("lowerBound");
		if ("".equals(lowerBound)) {
			lowerBound= "0";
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
