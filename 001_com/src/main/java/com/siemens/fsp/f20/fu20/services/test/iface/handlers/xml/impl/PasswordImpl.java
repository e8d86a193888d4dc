/*
 * Holds a password value as a string tied to its schema type.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML password.
 *
 * This is an atomic type.
 */
public class PasswordImpl extends JavaStringHolderEx implements Password {
	private static final long serialVersionUID = 1L;

	public PasswordImpl(SchemaType sType) {
		super(sType, false);
	}

	/**
	 * Hands the flag to the string holder as given; the public constructor passes false, and
	 * subclasses may pick either value.
	 */
	protected PasswordImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}
