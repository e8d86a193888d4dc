package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Document whose single element is <code>connectParameters</code>: the address of the panel (CAP) to connect to.
 * Instances come only from the nested Factory, because the XMLBeans runtime supplies the implementing class.
 */
public interface ConnectParametersDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is loaded, from the compiled type system on the class path of its loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConnectParametersDocument.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("connectparameters6a74doctype");

    /** @return the <code>connectParameters</code> element, <code>null</code> if absent */
    ConnectParameters getConnectParameters();

    /** @param connectParametersElement replaces the <code>connectParameters</code> element */
    void setConnectParameters(ConnectParameters connectParametersElement);

    /** @return a new empty <code>connectParameters</code> element, appended to the document */
    ConnectParameters addNewConnectParameters();

    /**
     * The <code>connectParameters</code> element.
     */
    interface ConnectParameters extends XmlObject
    {
        /** @return the IP address of the panel, <code>null</code> if absent */
        String getCapAddress();

        /** @return typed view of the IP address; changes go straight into the document */
        IPAddress xgetCapAddress();

        /** @param value the IP address of the panel */
        void setCapAddress(String value);

        /** @param value the IP address, typed */
        void xsetCapAddress(IPAddress value);
    }

    /**
     * Creates documents of this type.
     */
    final class Factory
    {
        /**
         * Never instantiated; only the static creators are used.
         */
        private Factory()
        {
        }

        /**
         * @return a new empty document
         */
        public static ConnectParametersDocument newInstance()
        {
            // Goes through the context type loader of the current thread, so the type system must
            // be reachable from it too. Null options means the XMLBeans defaults.
            return (ConnectParametersDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * @param xmlAsString the text of a whole document
         * @return the parsed document
         * @throws XmlException if the text is not well formed or its root is not <code>connectParameters</code>
         */
        public static ConnectParametersDocument parse(final String xmlAsString) throws XmlException
        {
            // With null options the text is parsed with the defaults: the element values are not
            // validated against the schema here; call validate on the result for that.
            return (ConnectParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
    }
}
