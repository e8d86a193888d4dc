package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlString;

/**
 * Schema-bound view of an xs:string value: the id of an element of the site. The XMLBeans runtime supplies the implementing class.
 */
public interface ElementId extends XmlString
{
}
