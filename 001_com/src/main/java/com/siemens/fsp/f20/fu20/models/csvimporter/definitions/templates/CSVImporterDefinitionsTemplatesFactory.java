/*
 * Creates templates-model objects. eINSTANCE holds the instance returned by the implementation's
 * init(), and its methods create the root and single templates.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.impl.CSVImporterDefinitionsTemplatesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface CSVImporterDefinitionsTemplatesFactory extends EFactory {
    CSVImporterDefinitionsTemplatesFactory eINSTANCE =
        CSVImporterDefinitionsTemplatesFactoryImpl.init();

    CSVTemplatesDefinitionsRoot createCSVTemplatesDefinitionsRoot();

    CSVTemplate createCSVTemplate();

    CSVImporterDefinitionsTemplatesPackage getCSVImporterDefinitionsTemplatesPackage();

}
