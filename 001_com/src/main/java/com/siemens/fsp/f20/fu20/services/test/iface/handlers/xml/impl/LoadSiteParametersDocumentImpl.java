/*
 * Binds an XML document whose root child is loadSiteParameters, and that child's url element, to
 * Java objects backed by an XMLBeans store. The outer class reads, replaces or appends the root
 * child. The nested LoadSiteParametersImpl reads and writes url either as plain text or as a typed
 * Url value. Each synchronized accessor locks the store's monitor and checks that the object is
 * still attached before touching the store, so those calls on one document run one at a time.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class LoadSiteParametersDocumentImpl extends XmlComplexContentImpl implements LoadSiteParametersDocument {
	private static final long serialVersionUID = 1L;
	
	public LoadSiteParametersDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Namespace and local name used for every store lookup of the root child; an element with the
	 * same local name in another namespace is not matched.
	 */
	private static final QName LOADSITEPARAMETERS$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","loadSiteParameters");

	/**
	 * Returns the first loadSiteParameters child (index 0), or null when the document has none
	 * yet; the null branch and the final return give the same result.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters getLoadSiteParameters() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters) get_store()
					.find_element_user(LOADSITEPARAMETERS$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setLoadSiteParameters(
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters loadSiteParameters) {
		// Index 0 with mode 1 treats the root child as a single element, so the given value goes
		// into the existing child, or into a new one when none exists.
		generatedSetterHelperImpl(loadSiteParameters, LOADSITEPARAMETERS$0, 0, (short) 1);
	}

	/**
	 * Always appends a fresh, empty child without looking for an existing one, so two calls leave
	 * two children while the getter still returns only the first.
	 */
	public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters addNewLoadSiteParameters() {
		synchronized (monitor()) {
			check_orphaned();
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters target = null;
			target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters) get_store()
					.add_element_user(LOADSITEPARAMETERS$0);
			return target;
		}
	}

	/**
	 * An XML loadSiteParameters element.
	 *
	 * This is a complex type.
	 */
	public static class LoadSiteParametersImpl extends XmlComplexContentImpl implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters {
		private static final long serialVersionUID = 1L;
		
		public LoadSiteParametersImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Qualified name of the url child, shared by all four url accessors below.
		 */
		private static final QName URL$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","url");

		/**
		 * Returns the text of the first url child; null here means the element is absent, which
		 * differs from an empty url.
		 */
		public String getUrl() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(URL$0, 0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Same element as getUrl but returned as the typed Url object, so its schema type stays
		 * attached; null when absent.
		 */
		public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url xgetUrl() {
			synchronized (monitor()) {
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url) get_store().find_element_user(URL$0,
						0);
				return target;
			}
		}

		public void setUrl(String url) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				// Find-or-create: a url child is added only when missing, so repeated calls
				// overwrite one element instead of adding more.
				target = (SimpleValue) get_store().find_element_user(URL$0, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(URL$0);
				}
				target.setStringValue(url);
			}
		}

		public void xsetUrl(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url url) {
			synchronized (monitor()) {
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url) get_store().find_element_user(URL$0,
						0);
				if (target == null) {
					target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url) get_store().add_element_user(URL$0);
				}
				// Copies the content of the passed Url into the found or newly added child.
				target.set(url);
			}
		}
	}
}
