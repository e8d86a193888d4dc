/*
 * Wraps an XML document whose root connectParameters element carries one capAddress child, both
 * kept in the Apache XMLBeans store. The outer class finds, replaces or appends the root element
 * by its qualified name. The nested class reads and writes capAddress either as a plain string or
 * as a typed IPAddress object. Apart from setConnectParameters, which hands its work to the
 * XMLBeans setter helper, each accessor locks the object's monitor and checks that the object is
 * still attached to its document before it touches the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.IPAddress;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ConnectParametersDocumentImpl extends XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectParametersDocument {
	/** The serial version UID of this class. Needed for serialization. */
	private
	
	static final long serialVersionUID = 1L;

	public ConnectParametersDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Lookups match both namespace and local name, so a connectParameters element in another
	 * namespace is not found.
	 */
	private static final QName CONNECTPARAMETERS$0 = new QName(
			"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
			"connectParameters");

	/**
	 * Returns the first connectParameters child, or null when the document has none.
	 */
	public ConnectParametersDocument.ConnectParameters getConnectParameters() {
		synchronized (monitor()) {
			check_orphaned();
			ConnectParametersDocument.ConnectParameters target = null;
			target = (ConnectParametersDocument.ConnectParameters) get_store()
					.find_element_user(CONNECTPARAMETERS$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}


	/**
	 * The short 1 makes the XMLBeans helper treat the element as a single value: it reuses the
	 * child at index 0 or creates it, then sets it from the argument.
	 */
	public void setConnectParameters(ConnectParametersDocument.ConnectParameters connectParameters) {
		generatedSetterHelperImpl(connectParameters, CONNECTPARAMETERS$0, 0,
				(short) 1);
	}

	/**
	 * Appends another connectParameters element on each call, even when one already exists.
	 */
	public ConnectParametersDocument.ConnectParameters addNewConnectParameters() {
		synchronized (monitor()) {
			check_orphaned();
			ConnectParametersDocument.ConnectParameters target = null;
			target = (ConnectParametersDocument.ConnectParameters) get_store()
					.add_element_user(CONNECTPARAMETERS$0);
			return target;
		}
	}


	/**
	 * An XML connectParameters element.
	 * <p/>
	 * This is a complex type.
	 */
	public static class ConnectParametersImpl extends XmlComplexContentImpl
			implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectParametersDocument.ConnectParameters {
		/** The serial version UID of this class. Needed for serialization. */
		private
		
		static final long serialVersionUID = 1L;

		public ConnectParametersImpl(SchemaType sType) {
			super(sType);
		}

		private static final QName CAPADDRESS$0 = new QName(
				"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
				"capAddress");

		public String getCapAddress() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(
						CAPADDRESS$0, 0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		public IPAddress xgetCapAddress() {
			synchronized (monitor()) {
				check_orphaned();
				IPAddress target = null;
				target = (IPAddress) get_store().find_element_user(CAPADDRESS$0,
						0);
				return target;
			}
		}


		/**
		 * Creates capAddress first when it is missing, so this setter also works on an empty
		 * connectParameters element.
		 */
		public void setCapAddress(String capAddress) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(
						CAPADDRESS$0, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(
							CAPADDRESS$0);
				}
				target.setStringValue(capAddress);
			}
		}

		/**
		 * Uses the same find-or-create step as setCapAddress, but takes the value from an
		 * IPAddress object.
		 */
		public void xsetCapAddress(IPAddress capAddress) {
			synchronized (monitor()) {
				check_orphaned();
				IPAddress target = null;
				target = (IPAddress) get_store().find_element_user(CAPADDRESS$0,
						0);
				if (target == null) {
					target = (IPAddress) get_store().add_element_user(
							CAPADDRESS$0);
				}
				target.set(capAddress);
			}
		}

	}
}
