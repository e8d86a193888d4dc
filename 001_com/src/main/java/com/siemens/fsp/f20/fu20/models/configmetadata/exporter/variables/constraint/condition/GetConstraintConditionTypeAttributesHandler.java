/*
 * Builds the attribute text for the current condition. For any condition other than a compound
 * one, the features that ConfigMetadataExporterUtil collects for the element relative to
 * ConditionType are each passed through the default FeatureExporter, and the non-null results are
 * joined with single spaces. Compound conditions, and conditions yielding no attributes, resolve
 * to null.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.condition;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.CompoundCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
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
 * Handler resolving the attributes of the current condition.
 */
public class GetConstraintConditionTypeAttributesHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    // the most parent class that contains all features exported by this handler
    private static final EClass mostParentClass = ConstraintsPackage.eINSTANCE.getConditionType();

    @Override
    protected String resolve() throws XMLExporterException {

        // Compound conditions get no attributes here and fall through to return null.
        if (!(getCurrentContext().getElement() instanceof CompoundCondition)) {
            // Left null until the first attribute arrives, so an element with no exportable
            // features yields null rather than an empty string.
            StringBuilder attributes = null;
            FeatureExporter featureExporter = FeatureExporter.createDefaultFeatureExporter();
            for (EStructuralFeature feature :
                    ConfigMetadataExporterUtil.collectAllDefinedFeaturesInclusive(
                            (EObject) getCurrentContext().getElement(), mostParentClass)) {

                String attribute =
                        featureExporter.export((EObject) getCurrentContext().getElement(), feature, true);
                if (attribute != null) {
                    // The separator is added only before the second and later attributes; for
                    // results a and b the text becomes "a b" with no leading or trailing space.
                    if (attributes == null) {
                        attributes = new StringBuilder();
                    } else {
                        attributes.append(" ");
                    }
                    attributes.append(attribute);
                }
            }
            if (attributes != null) {
                return attributes.toString();
            }
        }
        return null;
    }

    @Override
    protected boolean skipXMLValidation() {
        return true;
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (!(getCurrentContext().getElement() instanceof ConditionType)) {
            XMLExporterException.createExportError();
        }
    }
}
