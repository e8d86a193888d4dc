/*
 * Holds the string value of the Company schema type, handing storage to the XMLBeans string holder
 * it extends.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Company;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

public class CompanyImpl extends JavaStringHolderEx implements Company {
	/** The serial version UID of this class. Needed for serialization. */
	private
	
	static final long serialVersionUID = 1L;

	public CompanyImpl(SchemaType sType) {
		super(sType, false);
	}

	/**
	 * Lets a subclass pass its own value for the holder's flag, which the public constructor fixes
	 * at false.
	 */
	protected CompanyImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}
