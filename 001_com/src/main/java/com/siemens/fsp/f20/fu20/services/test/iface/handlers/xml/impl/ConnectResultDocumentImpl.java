/*
 * Wraps an XML document whose root connectResult element may carry an optional error child, backed
 * by the Apache XMLBeans store. The outer class finds, replaces or appends the root element by its
 * qualified name. The nested class reads, writes, tests and removes the error, either as a string
 * or as a typed Error object. Apart from setConnectResult, which hands its work to the XMLBeans
 * setter helper, each accessor locks the object's monitor and checks that the object is still
 * attached before it touches the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ConnectResultDocumentImpl extends XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectResultDocument {
	/** The serial version UID of this class. Needed for serialization. */
	private
	
	static final long serialVersionUID = 1L;

	public ConnectResultDocumentImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName CONNECTRESULT$0 = new QName(
			"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
			"connectResult");

	/**
	 * Returns the first connectResult child, or null when the document has none.
	 */
	public ConnectResultDocument.ConnectResult getConnectResult() {
		synchronized (monitor()) {
			check_orphaned();
			ConnectResultDocument.ConnectResult target = null;
			target = (ConnectResultDocument.ConnectResult) get_store()
					.find_element_user(CONNECTRESULT$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}


	/**
	 * The short 1 makes the XMLBeans helper reuse the child at index 0 or create it, then set it
	 * from the argument.
	 */
	public void setConnectResult(ConnectResultDocument.ConnectResult connectResult) {
		generatedSetterHelperImpl(connectResult, CONNECTRESULT$0, 0,
				(short) 1);
	}

	/**
	 * Appends another connectResult element on each call, even when one already exists.
	 */
	public ConnectResultDocument.ConnectResult addNewConnectResult() {
		synchronized (monitor()) {
			check_orphaned();
			ConnectResultDocument.ConnectResult target = null;
			target = (ConnectResultDocument.ConnectResult) get_store()
					.add_element_user(CONNECTRESULT$0);
			return target;
		}
	}


	/**
	 * An XML connectResult element.
	 * <p/>
	 * This is a complex type.
	 */
	public static class ConnectResultImpl extends XmlComplexContentImpl
			implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectResultDocument.ConnectResult {
		/** The serial version UID of this class. Needed for serialization. */
		private
		
		static final long serialVersionUID = 1L;

		public ConnectResultImpl(SchemaType sType) {
			super(sType);
		}

		private static final QName ERROR$0 = new QName(
				"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
				"error");

		/**
		 * An absent error reads as null here; isSetError tells absence apart from an element that
		 * holds empty text.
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

		public Error xgetError() {
			synchronized (monitor()) {
				check_orphaned();
				Error target = null;
				target = (Error) get_store().find_element_user(ERROR$0, 0);
				return target;
			}
		}

		/**
		 * Counts the error children instead of fetching one, so the check never creates an
		 * element.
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
				target = (SimpleValue) get_store().find_element_user(ERROR$0, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(ERROR$0);
				}
				target.setStringValue(error);
			}
		}

		/**
		 * Takes the value from another Error object, and creates the error element first when it
		 * is missing.
		 */
		public void xsetError(Error error) {
			synchronized (monitor()) {
				check_orphaned();
				Error target = null;
				target = (Error) get_store().find_element_user(ERROR$0, 0);
				if (target == null) {
					target = (Error) get_store().add_element_user(ERROR$0);
				}
				target.set(error);
			}
		}

		/**
		 * Removes only the first error element; a later setError creates a new one.
		 */
		public void unsetError() {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(ERROR$0, 0);
			}
		}

	}
}
