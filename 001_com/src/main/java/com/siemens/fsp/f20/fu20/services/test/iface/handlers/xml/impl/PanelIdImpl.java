/*
 * Holds a panelId value as a Java int tied to its schema type.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaIntHolderEx;

/**
 * An XML panelId.
 *
 * This is an atomic type.
 */
public class PanelIdImpl extends JavaIntHolderEx implements PanelId {
	private static final long serialVersionUID = 1L;
	
	public PanelIdImpl(SchemaType sType) {
		super(sType, false);
	}

	/**
	 * Forwards the flag to the int holder; the public constructor always uses false, and
	 * subclasses can set it.
	 */
	protected PanelIdImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}
