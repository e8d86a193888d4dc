/*
 * Identity mapping between XML and model names: every method returns its name argument as given
 * and ignores the EClass or root tag argument, so a null name comes back as null.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.common.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;

import org.eclipse.emf.ecore.EClass;

/**
 * <code>NameProvider</code> implementation that does not change any name.
 *  
 */
public class SameNameProviderImpl implements NameProvider {

    @Override
    public String getEAttributeName(EClass eClass, String xmlAttributeName) {
        return xmlAttributeName;
    }

    @Override
    public String getXMLAttributeName(EClass eClass, String eAttributeName) {
        return eAttributeName;
    }

    @Override
    public String getEClassName(String xmlTagName, String rootTagName) {
        return xmlTagName;
    }

    @Override
    public String getXMLTagName(String eClassName, String rootTagName) {
        return eClassName;
    }

}
