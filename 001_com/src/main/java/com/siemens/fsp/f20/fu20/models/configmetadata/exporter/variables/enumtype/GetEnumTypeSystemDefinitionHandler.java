/*
 * Supplies the template value for an enum type's system definition flag as text. resolve reads the
 * element held by the current context, and validate tests that this element is an EnumType.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.enumtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the system definition flag of an enum type.
 *
 */
public class GetEnumTypeSystemDefinitionHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      // The cast matches the type that validate tests for, so any other element type would raise a
      // ClassCastException here.
      EnumType enumType = (EnumType) getCurrentContext().getElement();
      // Boolean.toString yields exactly "true" or "false", so the exported flag is always
      // lowercase text.
      return Boolean.toString(enumType.isSystemDefinition());
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof EnumType)) {
         XMLExporterException.createExportError();
      }
   }

}
