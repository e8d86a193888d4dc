/*
 * Holds a panelCreationMode value as one of the enumerated strings allowed by its schema type.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML panelCreationMode.
 *
 * This is an atomic type.
 */
public class PanelCreationModeImpl extends JavaStringEnumerationHolderEx implements PanelCreationMode {
	private static final long serialVersionUID = 1L;
	
	public PanelCreationModeImpl(SchemaType sType) {
		super(sType, false);
	}

	/**
	 * The flag goes to the enumeration holder unchanged; the public constructor always passes
	 * false, while subclasses may pass either value.
	 */
	protected PanelCreationModeImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}
