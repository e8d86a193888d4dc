/*
 * Binds an XML document whose root child is macroGenerateBDVResult, holding an optional error
 * element, to Java objects backed by an XMLBeans store. The outer class gets, replaces or appends
 * the root child, while the nested MacroGenerateBDVResultImpl reads, writes, tests and removes
 * error as text or as a typed Error. Absence is signalled by null from the getters and false from
 * isSetError, and setError brings the element back after unsetError. All synchronized accessors
 * lock the store's monitor and verify that the object is still attached before using the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one macroGenerateBDVResult element.
 *
 * This is a complex type.
 */
public class MacroGenerateBDVResultDocumentImpl extends XmlComplexContentImpl implements
		MacroGenerateBDVResultDocument {
	private static final long serialVersionUID = 1L;

	public MacroGenerateBDVResultDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Name used for every lookup of the root child; namespace and local name must both match.
	 */
	private static final QName MACROGENERATEBDVRESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","macroGenerateBDVResult");

	/**
	 * Returns the first macroGenerateBDVResult child or null if none exists yet.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult getMacroGenerateBDVResult() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult) get_store()
					.find_element_user(MACROGENERATEBDVRESULT$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setMacroGenerateBDVResult(
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult macroGenerateBDVResult) {
		// Single-element set at index 0: replaces the content of the existing child or adds one
		// and fills it.
		generatedSetterHelperImpl(macroGenerateBDVResult, MACROGENERATEBDVRESULT$0, 0, (short) 1);
	}

	/**
	 * Appends without checking for an existing child, so repeated calls add more elements while
	 * the getter returns the first.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult addNewMacroGenerateBDVResult() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult) get_store()
					.add_element_user(MACROGENERATEBDVRESULT$0);
			return target;
		}
	}

	/**
	 * An XML macroGenerateBDVResult element.
	 *
	 * This is a complex type.
	 */
	public static class MacroGenerateBDVResultImpl extends XmlComplexContentImpl implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult {
		private static final long serialVersionUID = 1L;

		public MacroGenerateBDVResultImpl(SchemaType sType) {
			super(sType);
		}
		
		/**
		 * Qualified name of the error child, used by all error accessors in this class.
		 */
		private static final QName ERROR$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","error");

		/**
		 * Returns the text of the first error child; null means no error element is present.
		 */
		public String getError() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(ERROR$0, 0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Same element as the typed Error object; null when absent.
		 */
		public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError() {
			synchronized (monitor()) {
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().find_element_user(ERROR$0,
						0);
				return target;
			}
		}

		/**
		 * True when at least one error child exists, for example a count of 1 gives true and 0
		 * gives false.
		 */
		public boolean isSetError() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(ERROR$0) != 0;
			}
		}

		public void setError(String error) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				// Looks for an existing error first so that repeated sets overwrite one element
				// rather than appending.
				target = (SimpleValue) get_store().find_element_user(ERROR$0, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(ERROR$0);
				}
				target.setStringValue(error);
			}
		}

		public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error) {
			synchronized (monitor()) {
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().find_element_user(ERROR$0,
						0);
				if (target == null) {
					target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().add_element_user(ERROR$0);
				}
				// Copies the content of the given Error into the found or newly added element.
				target.set(error);
			}
		}

		/**
		 * Removes the error child at index 0, after which getError returns null if it was the only
		 * one.
		 */
		public void unsetError() {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(ERROR$0, 0);
			}
		}
	}
}
