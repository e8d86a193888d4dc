/*
 * Wraps an XML document whose root createElementParameters element holds three children, ownerId,
 * templateId and count, all kept in the Apache XMLBeans store. The outer class finds, replaces or
 * appends the root element by its qualified name. The nested class offers two views of each child:
 * string or int accessors that read and write the text, and x-prefixed accessors that work with
 * the typed ElementId, TemplateId or Count objects. Each setter finds the first child with its
 * name and creates it when it is missing, so the setters can run in any order on an empty element.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class CreateElementParametersDocumentImpl extends XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument {
	/** The serial version UID of this class. Needed for serialization. */
	private
	
	static final long serialVersionUID = 1L;

	public CreateElementParametersDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Lookups match both namespace and local name, so a root element in another namespace is not
	 * found.
	 */
	private static final QName CREATEELEMENTPARAMETERS$0 = new QName(
			"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
			"createElementParameters");

	/**
	 * Returns the first createElementParameters child, or null when none exists.
	 */
	public CreateElementParametersDocument.CreateElementParameters getCreateElementParameters() {
		synchronized (monitor()) {
			check_orphaned();
			CreateElementParametersDocument.CreateElementParameters target = null;
			target = (CreateElementParametersDocument.CreateElementParameters) get_store()
					.find_element_user(CREATEELEMENTPARAMETERS$0, 0);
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
	public void setCreateElementParameters(CreateElementParametersDocument.CreateElementParameters createElementParameters) {
		generatedSetterHelperImpl(createElementParameters,
				CREATEELEMENTPARAMETERS$0, 0, (short) 1);
	}

	/**
	 * Appends another createElementParameters element on each call, even when one already exists.
	 */
	public CreateElementParametersDocument.CreateElementParameters addNewCreateElementParameters() {
		synchronized (monitor()) {
			check_orphaned();
			CreateElementParametersDocument.CreateElementParameters target = null;
			target = (CreateElementParametersDocument.CreateElementParameters) get_store()
					.add_element_user(CREATEELEMENTPARAMETERS$0);
			return target;
		}
	}


	/**
	 * An XML createElementParameters element.
	 * <p/>
	 * This is a complex type.
	 */
	public static class CreateElementParametersImpl extends
			XmlComplexContentImpl
			implements
			com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters {
		/** The serial version UID of this class. Needed for serialization. */
		private
		
		static final long serialVersionUID = 1L;

		public CreateElementParametersImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * The three element names share one namespace, and every get and set method below
		 * addresses only the first child with each name, at index 0.
		 */
		private static final QName OWNERID$0 = new QName(
				"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
				"ownerId");
		private static final QName TEMPLATEID$2 = new QName(
				"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
				"templateId");
		private static final QName COUNT$4 = new QName(
				"http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
				"count");

		/**
		 * Locking the monitor serialises this call with the other accessors on the same document,
		 * and check_orphaned rejects a call on an object no longer attached to its document;
		 * returns null when ownerId is absent.
		 */
		public String getOwnerId() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(OWNERID$0,
						0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Returns the same ownerId child as a typed ElementId object, or null when it is absent.
		 */
		public ElementId xgetOwnerId() {
			synchronized (monitor()) {
				check_orphaned();
				ElementId target = null;
				target = (ElementId) get_store()
						.find_element_user(OWNERID$0, 0);
				return target;
			}
		}


		/**
		 * Creates ownerId when it is missing, then writes its text; an existing element is
		 * overwritten, not duplicated.
		 */
		public void setOwnerId(String ownerId) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(OWNERID$0,
						0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(
							OWNERID$0);
				}
				target.setStringValue(ownerId);
			}
		}

		/**
		 * Uses the same find-or-create step, but takes the value from an ElementId object.
		 */
		public void xsetOwnerId(ElementId ownerId) {
			synchronized (monitor()) {
				check_orphaned();
				ElementId target = null;
				target = (ElementId) get_store()
						.find_element_user(OWNERID$0, 0);
				if (target == null) {
					target = (ElementId) get_store()
							.add_element_user(OWNERID$0);
				}
				target.set(ownerId);
			}
		}


		public String getTemplateId() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(
						TEMPLATEID$2, 0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Gives a typed TemplateId view of the child that getTemplateId reads, or null when it is
		 * absent.
		 */
		public TemplateId xgetTemplateId() {
			synchronized (monitor()) {
				check_orphaned();
				TemplateId target = null;
				target = (TemplateId) get_store().find_element_user(
						TEMPLATEID$2, 0);
				return target;
			}
		}


		/**
		 * Finds or creates templateId, then writes its text.
		 */
		public void setTemplateId(String templateId) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(
						TEMPLATEID$2, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(
							TEMPLATEID$2);
				}
				target.setStringValue(templateId);
			}
		}

		public void xsetTemplateId(TemplateId templateId) {
			synchronized (monitor()) {
				check_orphaned();
				TemplateId target = null;
				target = (TemplateId) get_store().find_element_user(
						TEMPLATEID$2, 0);
				if (target == null) {
					target = (TemplateId) get_store().add_element_user(
							TEMPLATEID$2);
				}
				target.set(templateId);
			}
		}


		/**
		 * An absent count and a stored 0 both return 0, so use xgetCount, which returns null when
		 * the element is absent, to tell them apart. For example, a fresh createElementParameters
		 * element gives 0 here, and after setCount(3) it gives 3.
		 */
		public int getCount() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store()
						.find_element_user(COUNT$4, 0);
				if (target == null) {
					return 0;
				}
				return target.getIntValue();
			}
		}

		public Count xgetCount() {
			synchronized (monitor()) {
				check_orphaned();
				Count target = null;
				target = (Count) get_store()
						.find_element_user(COUNT$4, 0);
				return target;
			}
		}


		/**
		 * Creates count when it is missing, then stores the int; a second call overwrites the same
		 * element.
		 */
		public void setCount(int count) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store()
						.find_element_user(COUNT$4, 0);
				if (target == null) {
					target = (SimpleValue) get_store()
							.add_element_user(COUNT$4);
				}
				target.setIntValue(count);
			}
		}

		/**
		 * Uses the same find-or-create step as setCount, but takes the value from a Count object.
		 */
		public void xsetCount(Count count) {
			synchronized (monitor()) {
				check_orphaned();
				Count target = null;
				target = (Count) get_store()
						.find_element_user(COUNT$4, 0);
				if (target == null) {
					target = (Count) get_store()
							.add_element_user(COUNT$4);
				}
				target.set(count);
			}
		}

	}


}
