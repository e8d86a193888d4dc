/*
 * Supplies the template value for an enum value's index as decimal text. resolve reads the
 * EnumValue held by the current context, and validate tests that the element is of that type.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.enumvalue;

import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the index of an enum value.
 *
 */
public class GetEnumValueIndexHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      // The cast matches the type that validate tests for; any other element type raises a
      // ClassCastException here.
      EnumValue enumValue = (EnumValue) getCurrentContext().getElement();
      // Integer.toString gives plain decimal with a leading minus for negatives; for example,
      // index 3 becomes "3" and -1 becomes "-1".
      return Integer.toString(enumValue.getIndex());
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof EnumValue)) {
         XMLExporterException.createExportError();
      }
   }

}
