/*
 * Holds a model value as a string held against its schema type.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML model.
 *
 * This is an atomic type.
 */
public class ModelImpl extends JavaStringHolderEx implements Model {
	private static final long serialVersionUID = 1L;

	public ModelImpl(SchemaType sType) {
		super(sType, false);
	}

	/**
	 * Passes the flag straight to the string holder; the public constructor fixes it to false, and
	 * subclasses can choose.
	 */
	protected ModelImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}
