/*
 * Builds an XPath string that locates a ConfigElement: a real element by walking up its parent
 * chain, a proxy by taking the string form of its XPath reference descriptor.
 */
package com.siemens.fsp.f20.fu20.ui.xpath;

import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;

import org.eclipse.core.runtime.Assert;

public abstract class XPathUtils {

	/**
	 * Transforms an ConfigElement into an XPath string
	 * 
	 * @param destinationElement
	 *            xPath element
	 * @return Transformed xPath string
	 */
	public static String buildXPath(ConfigElement destinationElement) {
		if (!destinationElement.isProxy()) {
			ConfigElement xpathElement = destinationElement;
			StringBuilder xpathBuilder = new StringBuilder();
			// The path ends in a predicate on the element's elementId attribute; group segments
			// are prepended by the loop below.
			xpathBuilder.append("[@").append("elementId").append("='").append(xpathElement.get("elementId")).append("']");

			// Each step prepends "/" and the containing child group name, so an element in group
			// G2 of a parent that sits in group G1 of the root gives /G1/G2[@elementId='…']; the
			// root adds no segment.
			while (xpathElement.getParent() != null) {
				xpathBuilder.insert(0, xpathElement.getContainingChildGroup().getName());
				xpathBuilder.insert(0, "/");
				xpathElement = xpathElement.getParent();
			}
			return xpathBuilder.toString();
		} else {
			ReferenceDescriptor referenceDescriptor = ProxyUtils.getReferenceDescriptor(destinationElement);
			ProxyType proxyType = referenceDescriptor.getProxyType();
			// Only XPath proxies are accepted; any other proxy type fails the assertion before the
			// cast.
			Assert.isTrue(ProxyType.XPATH.equals(proxyType));
			return ((XPathReference) referenceDescriptor).toString();
		}
	}
}
