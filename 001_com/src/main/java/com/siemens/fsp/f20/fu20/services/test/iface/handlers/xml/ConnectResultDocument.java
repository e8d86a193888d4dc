package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Document whose single element is <code>connectResult</code>: the outcome of a connect request.
 * Instances come only from the nested Factory, because the XMLBeans runtime supplies the implementing class.
 */
public interface ConnectResultDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is loaded, from the compiled type system on the class path of its loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ConnectResultDocument.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("connectresult1221doctype");

    /** @return the <code>connectResult</code> element, <code>null</code> if absent */
    ConnectResult getConnectResult();

    /** @param connectResultElement replaces the <code>connectResult</code> element */
    void setConnectResult(ConnectResult connectResultElement);

    /** @return a new empty <code>connectResult</code> element, appended to the document */
    ConnectResult addNewConnectResult();

    /**
     * The <code>connectResult</code> element.
     */
    interface ConnectResult extends XmlObject
    {
        /** @return the error the request ended with, <code>null</code> if absent */
        String getError();

        /** @return typed view of the error; changes go straight into the document */
        Error xgetError();

        /** @param value the error the request ended with */
        void setError(String value);

        /** @param value the error, typed */
        void xsetError(Error value);

        /** @return <code>true</code> if the request ended with an error */
        boolean isSetError();

        /** Removes the error. */
        void unsetError();
    }

    /**
     * Creates documents of this type.
     */
    final class Factory
    {
        /**
         * Never instantiated; it only holds the static creators.
         */
        private Factory()
        {
        }

        /**
         * @return a new empty document
         */
        public static ConnectResultDocument newInstance()
        {
            // Uses the type loader of the thread's context class loader, which must also see the
            // compiled type system. Null selects default options.
            return (ConnectResultDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * @param xmlAsString the text of a whole document
         * @return the parsed document
         * @throws XmlException if the text is not well formed or its root is not <code>connectResult</code>
         */
        public static ConnectResultDocument parse(final String xmlAsString) throws XmlException
        {
            // Default options: parsing checks well-formedness and the root against type, but does
            // not validate the error value; validate must be called for that.
            return (ConnectResultDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
    }
}
