package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlString;

/**
 * Schema-bound view of an xs:string value: the location of a site file. The XMLBeans runtime supplies the implementing class.
 */
public interface Url extends XmlString
{
}
