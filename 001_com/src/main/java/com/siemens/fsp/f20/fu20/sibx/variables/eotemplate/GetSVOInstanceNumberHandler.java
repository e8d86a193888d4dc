/*
 * Resolves to the sequence number of the current element's elementId as a decimal string; validate
 * requires both an element and a site.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * Extract the instance id from a configuration element.
 */
public class GetSVOInstanceNumberHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() {
        // The attribute is read by feature name and cast; if it is unset, the assertion fails with
        // the element's text in the message.
        ElementId elementId = (ElementId) getElement().get("elementId");
        Assert.isNotNull(elementId, "elementId must not be null of element: " + getElement());
        return String.valueOf(elementId.getSequenceNbr());
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
        checkSite();
    }
}
