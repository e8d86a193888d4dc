/*
 * Resolves a configuration path expression, taken from the first resolver argument, against the
 * root element of the site held by the model holder, and returns the target's value converted to a
 * String by the type converter service. A path with no target yields null, and a conversion
 * failure is rethrown as a resolver exception.
 */
package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolver;
import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolverException;

/**
 * Resolves a configuration path expression to the string value of its target.
 * 
 */
public class ConfigPathXSLTVariableResolver extends XSLTVariableResolver {

    @Override
    public String resolve(String prefix, String... args) throws XSLTVariableResolverException {
        String path = get(args, 0);
        
        PathExpressionTarget target = PathExpressionUtils.getPathExpressionTarget(ModelHolder
                .getInstance().getSite().getRootElement(), path);
        // Stays null when the path matches no target, so callers get null rather than a string.
        String value = null;
        
        if (target != null) {
            try {
                value = (String) TypeConverterService.getInstance().convertToType(target.getValue(),
                        "");
            }
            catch (ConvertException e) {
                // Wrapped so that callers only see the resolver's own exception type.
                throw new XSLTVariableResolverException(e);
            }
        }
        
        return value;
    }

}
