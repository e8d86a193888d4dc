/*
 * Holds the int value of the Count schema type, handing storage to the XMLBeans int holder it
 * extends.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaIntHolderEx;

public class CountImpl extends JavaIntHolderEx implements Count {
	/** The serial version UID of this class. Needed for serialization. */
	private
	
	static final long serialVersionUID = 1L;

	public CountImpl(SchemaType sType) {
		super(sType, false);
	}

	/**
	 * Lets a subclass choose the flag that the public constructor fixes at false.
	 */
	protected CountImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}
