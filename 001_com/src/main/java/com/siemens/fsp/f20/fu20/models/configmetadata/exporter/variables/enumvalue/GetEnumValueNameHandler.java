/*
 * Supplies the template value for an enum value's name. resolve reads the EnumValue held by the
 * current context, and validate tests that the element is of that type.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.enumvalue;

import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the name of an enum value.
 *
 */
public class GetEnumValueNameHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      // The cast matches the type that validate tests for; any other element type raises a
      // ClassCastException here.
      EnumValue enumValue = (EnumValue) getCurrentContext().getElement();
      // The name is returned as stored, with no conversion or escaping in this method.
      return enumValue.getName();
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof EnumValue)) {
         XMLExporterException.createExportError();
      }
   }

}
