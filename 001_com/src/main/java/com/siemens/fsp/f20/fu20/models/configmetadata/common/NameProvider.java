package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import org.eclipse.emf.ecore.EClass;

/**
 * A provider to map between XML names and EMF model names.
 *  
 */
public interface NameProvider {

    /**
     * Provide the EAttribute name of the provided attribute <tt>xmlAttributeName</tt> of the provided class
     * <tt>eClass</tt>.
     *
     * @param eClass
     *            the EClass having the attribute
     * @param xmlAttributeName
     *            the attribute of the eClass
     * @return the EAttribute name
     * @see #getXMLAttributeName(EClass, String)
     */
    public abstract String getEAttributeName(EClass eClass, String xmlAttributeName);

    /**
     * Provide the XML attribute name of the provided attribute <tt>eAttributeName</tt> of the provided class
     * <tt>eClass</tt>.
     *
     * @param eClass
     *            the EClass having the attribute
     * @param eAttributeName
     *            the attribute of the eClass
     * @return the XML attribute name
     * @see #getEAttributeName(EClass, String)
     */
    public abstract String getXMLAttributeName(EClass eClass, String eAttributeName);

    /**
     * Provide the EClass name of the provided <tt>xmlTagName</tt>.
     * <p>
     * Optionally, the name may depend on the <tt>rootTagName</tt>, for example for disambiguation.
     *
     * @param xmlTagName
     *            the qualified name of the XML tag
     * @param rootTagName
     *            an optional name used for disambiguation
     * @return the EClass name
     * @see #getXMLTagName(String, String)
     */
    public abstract String getEClassName(String xmlTagName, String rootTagName);

    /**
     * Provide the XML tag name of the provided <tt>eClassName</tt>.
     * <p>
     * Optionally, the name may depend on the <tt>rootTagName</tt>, for example for disambiguation.
     *
     * @param eClassName
     *            the EClass name
     * @param rootTagName
     *            an optional name used for disambiguation
     * @return the XML tag name
     * @see #getEClassName(String, String)
     */
    public abstract String getXMLTagName(String eClassName, String rootTagName);

}
