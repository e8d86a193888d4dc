/*
 * Binds an XML document whose root child is macroGenerateBDVParameters, carrying one filename
 * element, to Java objects backed by an XMLBeans store. The outer class gets, replaces or appends
 * the root child, and the nested MacroGenerateBDVParametersImpl reads and writes filename as plain
 * text or as the typed FileName value. Each synchronized accessor locks the store's monitor and
 * checks that the object is still attached before reading or changing the store, so concurrent
 * calls on one document are serialized. The getters return null while an element is absent, and
 * the setters create the element on first use.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one macroGenerateBDVParameters element.
 *
 * This is a complex type.
 */
public class MacroGenerateBDVParametersDocumentImpl extends XmlComplexContentImpl implements
		MacroGenerateBDVParametersDocument {
	private static final long serialVersionUID = 1L;

	public MacroGenerateBDVParametersDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Namespace and local name used to find the root child in the store.
	 */
	private static final QName MACROGENERATEBDVPARAMETERS$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","macroGenerateBDVParameters");

	/**
	 * Looks up the child at index 0; null when the document has not been given one.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters getMacroGenerateBDVParameters() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters) get_store()
					.find_element_user(MACROGENERATEBDVPARAMETERS$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setMacroGenerateBDVParameters(
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters macroGenerateBDVParameters) {
		// Mode 1 and index 0 make this a single-element set: an existing child is overwritten,
		// otherwise one is added and filled.
		generatedSetterHelperImpl(macroGenerateBDVParameters, MACROGENERATEBDVPARAMETERS$0, 0, (short) 1);
	}

	/**
	 * Adds another child even when one exists, returning the new empty element; the getter keeps
	 * returning the first.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters addNewMacroGenerateBDVParameters() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters) get_store()
					.add_element_user(MACROGENERATEBDVPARAMETERS$0);
			return target;
		}
	}

	/**
	 * An XML macroGenerateBDVParameters element.
	 *
	 * This is a complex type.
	 */
	public static class MacroGenerateBDVParametersImpl extends XmlComplexContentImpl implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters {
		private static final long serialVersionUID = 1L;	

		public MacroGenerateBDVParametersImpl(SchemaType sType) {
			super(sType);
		}
		
		/**
		 * Qualified name of the filename child, shared by the four filename accessors.
		 */
		private static final QName FILENAME$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","filename");

		/**
		 * Returns the text of the first filename child, or null when it is absent, which is
		 * distinct from an empty name.
		 */
		public String getFilename() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(FILENAME$0, 0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Returns the same element as the typed FileName object, keeping its schema type; null
		 * when absent.
		 */
		public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName xgetFilename() {
			synchronized (monitor()) {
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName) get_store().find_element_user(FILENAME$0,
						0);
				return target;
			}
		}

		public void setFilename(String filename) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				// Find-or-create keeps at most one filename child written here: the second call
				// overwrites the text set by the first.
				target = (SimpleValue) get_store().find_element_user(FILENAME$0, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(FILENAME$0);
				}
				target.setStringValue(filename);
			}
		}

		/**
		 * Typed setter; the element is created on demand exactly as in setFilename.
		 */
		public void xsetFilename(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName filename) {
			synchronized (monitor()) {
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName) get_store().find_element_user(FILENAME$0,
						0);
				if (target == null) {
					target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName) get_store()
							.add_element_user(FILENAME$0);
				}
				// Copies the content of the passed FileName into the target element.
				target.set(filename);
			}
		}
	}
}
