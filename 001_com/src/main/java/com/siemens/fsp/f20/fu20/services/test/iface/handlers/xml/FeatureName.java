package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlString;

/**
 * Schema-bound view of an xs:string value: the name of a feature of an element. The XMLBeans runtime supplies the implementing class.
 */
public interface FeatureName extends XmlString
{
}
