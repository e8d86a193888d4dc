package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlString;

/**
 * Schema-bound view of an xs:string value: the company a site is made by. The XMLBeans runtime supplies the implementing class.
 */
public interface Company extends XmlString
{
}
