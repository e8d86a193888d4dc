/*
 * Supplies the template value for an enum type's type name. resolve reads the EnumType held by the
 * current context, and validate tests that the element is of that type.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.enumtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the type name of an enum type.
 *
 */
public class GetEnumTypeTypeNameHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      // The cast matches the type that validate tests for, so another element type would raise a
      // ClassCastException here.
      EnumType enumType = (EnumType) getCurrentContext().getElement();
      // The name is returned as stored, with no conversion or escaping in this method.
      return enumType.getTypeName();
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof EnumType)) {
         XMLExporterException.createExportError();
      }
   }

}
