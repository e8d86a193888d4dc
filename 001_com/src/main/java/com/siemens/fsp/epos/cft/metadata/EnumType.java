/*
 * Reads an enumeration type from a DOM element, mapping each Enum child's index attribute string
 * to its name, and translates between names and integer indexes.
 */
package com.siemens.fsp.epos.cft.metadata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EnumType {

	
	private String	name;
	public HashMap	values = new HashMap();

	public EnumType(Element enumType) {
		
		name = enumType.getAttribute("typeName");
		NodeList enumTags = enumType.getElementsByTagName("Enum");
		for(int i = 0; i < enumTags.getLength(); i++)
		{
			Element enumItem = (Element)enumTags.item(i);
			String enumIndex = enumItem.getAttribute("index");
			String enumName = enumItem.getAttribute("name");
			// A repeated index overwrites the earlier name.
			values.put(enumIndex, enumName);
					
		}
	}
/**
 * @return Returns the name.
 */
public final String getName() {
	return name;
}
/**
 * @return Returns the values.
 */
public final HashMap getValues() {
	return values;
}

/**
 * Scans the entries linearly; for index "3" named "RED", getEnumIndex("RED") returns 3, and an
 * unknown name throws IllegalArgumentException.
 */
public final int getEnumIndex(String val)
{
	Set keySet = values.keySet();
	for (Iterator iter = keySet.iterator(); iter.hasNext();)
	{
		String key = (String) iter.next();
		if (((String)values.get(key)).equals(val))
		{
			return Integer.parseInt(key);
		}
	}
	throw new IllegalArgumentException("No index found for the enum entry "+val+" in the enum definition of "+name); 
}

public final String getEnumValue(int index)
{
	// Looks up the decimal string of index, so an absent index returns null.
	return (String)values.get(new String(Integer.toString(index)));
}
}
