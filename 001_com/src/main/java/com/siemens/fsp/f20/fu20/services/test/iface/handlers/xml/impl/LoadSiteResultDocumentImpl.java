/*
 * Binds an XML document whose root child is loadSiteResult, holding an optional error element, to
 * Java objects backed by an XMLBeans store. The outer class gets, replaces or appends the root
 * child. The nested LoadSiteResultImpl reads, writes, tests and removes error, as text or as a
 * typed Error value. A missing error shows as null from the getters and false from isSetError, so
 * callers can tell it apart from an empty message. Every synchronized accessor holds the store's
 * monitor and first checks that the object is still attached.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class LoadSiteResultDocumentImpl extends XmlComplexContentImpl implements LoadSiteResultDocument {
	private static final long serialVersionUID = 1L;

	public LoadSiteResultDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Name used to locate the root child; lookups match on both namespace and local name.
	 */
	private static final QName LOADSITERESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","loadSiteResult");
	
	/**
	 * Returns the first loadSiteResult child, or null when none has been added yet.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult getLoadSiteResult() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult) get_store()
					.find_element_user(LOADSITERESULT$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setLoadSiteResult(
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult loadSiteResult) {
		// Mode 1 at index 0 writes the value into the one root child, adding it first if absent.
		generatedSetterHelperImpl(loadSiteResult, LOADSITERESULT$0, 0, (short) 1);
	}

	/**
	 * Appends a new child every time; after a second call the getter still returns the first one.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult addNewLoadSiteResult() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult) get_store()
					.add_element_user(LOADSITERESULT$0);
			return target;
		}
	}

	/**
	 * An XML loadSiteResult element.
	 *
	 * This is a complex type.
	 */
	public static class LoadSiteResultImpl extends XmlComplexContentImpl implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument.LoadSiteResult {
		private static final long serialVersionUID = 1L;

		public LoadSiteResultImpl(SchemaType sType) {
			super(sType);
		}
		
		/**
		 * Qualified name of the error child used by every error accessor below.
		 */
		private static final QName ERROR$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","error");

		/**
		 * Text of the first error child; null when the element does not exist.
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
		 * Typed view of the same element, returned as Error; null when absent.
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
		 * Counts error children: a count of 0 gives false, and 1 or more gives true.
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
				// Reuses the first error child when present and adds one only when missing, so
				// calling twice leaves a single element.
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
				// Copies the content of the given Error into the found or created child.
				target.set(error);
			}
		}

		/**
		 * Removes the first error child (index 0); afterwards isSetError is false if that was the
		 * only one.
		 */
		public void unsetError() {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(ERROR$0, 0);
			}
		}
	}
}
