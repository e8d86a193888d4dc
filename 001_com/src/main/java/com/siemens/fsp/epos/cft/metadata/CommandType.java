package com.siemens.fsp.epos.cft.metadata;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Command metadata with the name and data type of its first Parameter,
 * or "NONE" if it has no parameter.
 */
public class CommandType {

	public String		name;
	public String		parameterName;
	public String		dataType;

	public CommandType(Element command) {
		
		name = command.getAttribute("name");

		NodeList paramNode = command.getElementsByTagName("Parameter");
		// With no Parameter child both fields are "NONE"; with several only the first is used.
		if (paramNode.getLength() == 0) {
		    parameterName = "NONE";
			dataType = "NONE";
		}
		else	{
		// getElementsByTagName searches all descendants, not only direct children.
		Element param = (Element) paramNode.item(0);
		parameterName = param.getAttribute("name");	
		dataType = param.getAttribute("dataType");
	}
	}

	/**
	 * @return Returns the name.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @return Returns the parameterName.
	 */
	public final String getParameterName() {
		return parameterName;
	}
	
	/**
	 * @return Returns the dataType.
	 */
	public final String getDataType() {
		return dataType;
	}
		
}
