/*
 * Creates instances of the two model classes of the CSV template definitions package, either
 * through typed methods or generically from an EClass. init returns the factory already registered
 * in the global EPackage registry under the package's namespace URI, and builds a new factory only
 * when none is registered or the lookup throws. create maps a classifier ID to the matching typed
 * creator, so generic and typed creation yield the same implementation classes.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesFactory;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplate;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CSVImporterDefinitionsTemplatesFactoryImpl extends EFactoryImpl
    implements CSVImporterDefinitionsTemplatesFactory
{
  /**
   * A lookup that throws, for example a ClassCastException when another factory type is registered
   * under the URI, is logged and not rethrown. The caller then still receives a new factory
   * instead of an error.
   */
  public static CSVImporterDefinitionsTemplatesFactory init()
  {
    try
    {
      final CSVImporterDefinitionsTemplatesFactory theCSVImporterDefinitionsTemplatesFactory =
          (CSVImporterDefinitionsTemplatesFactory)EPackage.Registry.INSTANCE
              .getEFactory("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore");
      if (theCSVImporterDefinitionsTemplatesFactory != null)
      {
        return theCSVImporterDefinitionsTemplatesFactory;
      }
    }
    catch (final Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new CSVImporterDefinitionsTemplatesFactoryImpl();
  }

  @Override
  public EObject create(final EClass eClass)
  {
    // Only the two classifier IDs of this package are accepted. Any other ID throws
    // IllegalArgumentException, with the class name in the message.
    switch (eClass.getClassifierID())
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT:
      return createCSVTemplatesDefinitionsRoot();
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE:
      return createCSVTemplate();
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public CSVTemplatesDefinitionsRoot createCSVTemplatesDefinitionsRoot()
  {
    final CSVTemplatesDefinitionsRootImpl csvTemplatesDefinitionsRoot = new CSVTemplatesDefinitionsRootImpl();
    return csvTemplatesDefinitionsRoot;
  }

  @Override
  public CSVTemplate createCSVTemplate()
  {
    final CSVTemplateImpl csvTemplate = new CSVTemplateImpl();
    return csvTemplate;
  }

  @Override
  public CSVImporterDefinitionsTemplatesPackage getCSVImporterDefinitionsTemplatesPackage()
  {
    // getEPackage returns the package this factory is attached to, and the cast assumes that it is
    // the templates package.
    return (CSVImporterDefinitionsTemplatesPackage)getEPackage();
  }

  @Deprecated
  public static CSVImporterDefinitionsTemplatesPackage getPackage()
  {
    // Returns the package singleton directly, regardless of which package this factory instance is
    // attached to.
    return CSVImporterDefinitionsTemplatesPackage.eINSTANCE;
  }

}
