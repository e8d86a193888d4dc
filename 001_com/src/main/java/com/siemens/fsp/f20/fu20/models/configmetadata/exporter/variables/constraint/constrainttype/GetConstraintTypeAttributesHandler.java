/*
 * Builds one space-separated string from every attribute of the current ConstraintType element
 * that the feature exporter renders. It collects the element's structural features, bounded at the
 * ConstraintType class, and exports each one with a fresh default FeatureExporter. Features that
 * export to null are dropped. When nothing is exported the handler yields null rather than an
 * empty string.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.constrainttype;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Exports all set attributes of {@link ConstraintType}
 * 
 */
public class GetConstraintTypeAttributesHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    /**
     * Passed to collectAllDefinedFeaturesInclusive as the topmost class, which bounds the feature
     * collection at ConstraintType.
     */
    private static final EClass mostParentClass = ConstraintsPackage.eINSTANCE.getConstraintType(); 

    @Override
    protected String resolve() throws XMLExporterException {
        // Stays null until the first exported value arrives, so the separator goes only between
        // values and an element with no exported features resolves to null, not "".
        StringBuilder attributes = null;
        FeatureExporter featureExporter = FeatureExporter.createDefaultFeatureExporter();

        for (EStructuralFeature feature : ConfigMetadataExporterUtil.collectAllDefinedFeaturesInclusive(
            (EObject) getCurrentContext().getElement(), mostParentClass)) {

            String attribute = featureExporter.export((EObject) getCurrentContext().getElement(), feature, true);

            // A null export means that feature is skipped entirely, and it adds no separator
            // either.
            if (attribute != null) {
                // The first value creates the builder and later values are prefixed with a space:
                // with exports "a", null, "c" the result is "a c".
                if (attributes == null) {
                    attributes = new StringBuilder();
                }
                else {
                    attributes.append(" ");
                }

                attributes.append(attribute);
            }
        }

        if (attributes != null) {
            return attributes.toString();
        }

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (!(getCurrentContext().getElement() instanceof ConstraintType)) {
            XMLExporterException.createExportError();
        }
    }

    /**
     * Returning true asks the base handler to skip XML validation for this output, which is a run
     * of attribute text.
     */
    @Override
    protected boolean skipXMLValidation() {
        return true;
    }
}
