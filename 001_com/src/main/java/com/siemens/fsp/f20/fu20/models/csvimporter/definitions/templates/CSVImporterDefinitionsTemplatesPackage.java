/*
 * Describes the templates model's metadata. The name, namespace URI and prefix identify the
 * package, and eINSTANCE comes from the implementation's init(). Integer constants give the
 * classifier ID of each class and the feature IDs within each class. The getters return the
 * matching EClass, EAttribute and EReference objects. Literals caches those objects once, reading
 * them through eINSTANCE.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.impl.CSVImporterDefinitionsTemplatesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CSVImporterDefinitionsTemplatesPackage extends EPackage {
    String eNAME = "templates";

    String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore";

    String eNS_PREFIX = "csvimporterdefinitionstemplates";

    CSVImporterDefinitionsTemplatesPackage eINSTANCE =
        CSVImporterDefinitionsTemplatesPackageImpl.init();

    /**
     * Classifier IDs: 0 for the root, 1 for a single template. Code that switches on these numbers
     * relies on this order.
     */
    int CSV_TEMPLATES_DEFINITIONS_ROOT = 0;

    /**
     * Feature IDs restart at 0 in each class. The root has creationTemplate at 0 and version at 1,
     * so its feature count is 2.
     */
    int CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE = 0;

    int CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION = 1;

    int CSV_TEMPLATES_DEFINITIONS_ROOT_FEATURE_COUNT = 2;

    /**
     * A template's three attributes take IDs 0 to 2, which gives a feature count of 3.
     */
    int CSV_TEMPLATE = 1;

    int CSV_TEMPLATE__TEMPLATE_NAME = 0;

    int CSV_TEMPLATE__ELEMENT_TYPE = 1;

    int CSV_TEMPLATE__TEMPLATE_ID = 2;

    int CSV_TEMPLATE_FEATURE_COUNT = 3;

    EClass getCSVTemplatesDefinitionsRoot();

    EReference getCSVTemplatesDefinitionsRoot_CreationTemplate();

    EAttribute getCSVTemplatesDefinitionsRoot_Version();

    EClass getCSVTemplate();

    EAttribute getCSVTemplate_TemplateName();

    EAttribute getCSVTemplate_ElementType();

    EAttribute getCSVTemplate_TemplateId();

    CSVImporterDefinitionsTemplatesFactory getCSVImporterDefinitionsTemplatesFactory();

    /**
     * Interface fields are static and final, and they are set when Literals is first used. Each
     * one reads through eINSTANCE, so the package gets initialized before any literal is read.
     */
    public interface Literals {
        EClass CSV_TEMPLATES_DEFINITIONS_ROOT =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplatesDefinitionsRoot();

        EReference CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplatesDefinitionsRoot_CreationTemplate();

        EAttribute CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplatesDefinitionsRoot_Version();

        EClass CSV_TEMPLATE =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplate();

        EAttribute CSV_TEMPLATE__TEMPLATE_NAME =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplate_TemplateName();

        EAttribute CSV_TEMPLATE__ELEMENT_TYPE =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplate_ElementType();

        EAttribute CSV_TEMPLATE__TEMPLATE_ID =
            CSVImporterDefinitionsTemplatesPackage.eINSTANCE
                .getCSVTemplate_TemplateId();

    }

}
