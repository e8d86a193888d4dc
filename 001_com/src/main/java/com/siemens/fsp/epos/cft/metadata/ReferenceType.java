/*
 * Reads a reference definition from a DOM element: name, category, target type, a list flag
 * derived from its bounds, and the primary, generate and extends attributes kept only for
 * isGenerated.
 */
package com.siemens.fsp.epos.cft.metadata;

import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.Util;

import org.w3c.dom.Element;

public class ReferenceType {

	private String name;
	private String datatype;
	private String category;
	private String	generate;
	private String	primary;
	private String	extend;

	private boolean isList;

	public ReferenceType(Element property) {
		name = property.getAttribute("typeName");
		category = property.getAttribute("category");
		datatype = property.getAttribute("type");	   

		primary = property.getAttribute("primary");	   
		generate = property.getAttribute("generate");	   
		extend = property.getAttribute("extends");	   
		// Missing bounds default to 1 and 1, so a reference without bounds is not a list; ub=1,
		// lb=0 or ub=5 makes it a list, and unparsable bounds give false.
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

	public final String getType() {
		return datatype;
	}

	public final String getCategory() {
		return category;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Applies the same Util.isGenerated test that BaseElementType uses to decide whether a
	 * Reference child becomes a feature.
	 */
	public final boolean isGenerated() throws ConfigFileTransformerException {
		return Util.isGenerated(primary, generate, extend);
	}

}
