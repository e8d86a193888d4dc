package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Proxy mechanics independent helper functions for ConfigElements. All ProxyReferences should be queried through one of the
 * functions defined here.
 *
 */
public final class ProxyUtils {

    private ProxyUtils() {
        // Utility class
    }

    private static final String PROXY_MUST_BE_A_PROXY_ELEMENT = "Proxy must be a Proxy Element!";

    /**
     * Returns the ElementID proxy to a element. This function is deprecated, use getReferenceDescriptor and work with
     * the generic carrier of the proxy reference information instead.
     **/
    @Deprecated
    public static final ElementId getElementId(ConfigElement proxy) {
        // Asserts raise IllegalArgumentException for non-proxies and AssertionFailedException for
        // non-ElementId proxies.
        Assert.isLegal(proxy.isProxy(), PROXY_MUST_BE_A_PROXY_ELEMENT);
        ElementId id = tryGetElementId(proxy);
        Assert.isNotNull(id, "ConfigElement is not a proxy of type ProxyType.ElementId");
        return id;
    }

    /**
     * Retrieve the carrier object that stores the proxy reference information. This function should be used,
     * whenever the exact type of reference (ElementId vs. XPath) needs to be known. XPathReference or ElementId
     * can be accessed through this generic reference descriptor
     *
     * @see {@link ElementId}, {@link XPathReference}
     */
    public static final ReferenceDescriptor getReferenceDescriptor(ConfigElement proxy) {
        Assert.isLegal(proxy.isProxy(), PROXY_MUST_BE_A_PROXY_ELEMENT);

        ElementId eid = tryGetElementId(proxy);
        if (eid != null) {
            return eid;
        }

        XPathReference xpath = tryGetXPathReference(proxy);
        if (xpath != null) {
            return xpath;
        }

        // isLegal(false) always throws, so the following return null is never reached.
        Assert.isLegal(false, String.format("Unknown proxy type for: %s", ConfigDataUtils.toString(proxy)));
        return null;
    }

    /**
     * Determine the type of the proxy. At the moment this is only either XPath or ElementId
     */
    public static final ProxyType getType(ConfigElement proxy) {
        Assert.isLegal(proxy.isProxy(), PROXY_MUST_BE_A_PROXY_ELEMENT);

        ElementId eid = tryGetElementId(proxy);
        if (eid != null) {
            return ProxyType.ELEMENT_ID;
        }

        XPathReference xpath = tryGetXPathReference(proxy);
        if (xpath != null) {
            return ProxyType.XPATH;
        }

        Assert.isLegal(false, String.format("Unknown proxy type for: %s", ConfigDataUtils.toString(proxy)));
        return null;
    }

    public static void updateProxy(ConfigElement proxy, ReferenceDescriptor reference) {
        Assert.isLegal(proxy.isProxy(), PROXY_MUST_BE_A_PROXY_ELEMENT);
        makeProxy(proxy, reference);
    }

    /**
     * Transform a ConfigElement into a proxy element that points towards "referenceElement".
     *
     * @param referenceElement
     *            the element the proxy points to
     * @param toBeProxy
     *            the element that becomes the proxy
     */
    public static final void makeProxy(ConfigElement toBeProxy, ConfigElement referenceElement) {
        // The proxy's target is fixed by the referenced element's elementId; the element object
        // itself is not kept.
        ReferenceDescriptor reference = (ElementId)referenceElement.get("elementId");
        makeProxy(toBeProxy, reference);
    }

    public static final void makeProxy(ConfigElement toBeProxy, ReferenceDescriptor reference) {
        InternalEObject proxyElement = (InternalEObject)toBeProxy;
        URI proxyURI = reference.toURI();
        // Setting a proxy URI turns the element into a proxy; the element keeps its other
        // attribute values.
        proxyElement.eSetProxyURI(proxyURI);
    }

    private static final ElementId tryGetElementId(ConfigElement proxy) {
        try {
            // Parsing failures are signalled by IllegalArgumentException only; any other exception
            // propagates.
            ElementId id = new ElementId(((InternalEObject)proxy).eProxyURI().toString());
            return id;
        }
        catch (IllegalArgumentException e) {
            // Not a legal ElementId
            return null;
        }
    }

    private static final XPathReference tryGetXPathReference(ConfigElement proxy) {
        try {
            URI uri = ((InternalEObject)proxy).eProxyURI();
            return new XPathReference(uri);
        }
        catch (IllegalArgumentException e) {
            // Not a legal XPathReference
            return null;
        }
    }
}
