/*
 * Builds and registers the Ecore metadata for the two template classes. The root class holds a
 * version and a contained, unordered list of templates; the template class holds a name, an
 * element type and a numeric ID. init sets the package up once: it reuses an instance of this
 * class already in the registry or constructs one, creates the class and feature shells, fills in
 * their names, types and multiplicities, freezes the package and stores it in the global registry.
 * The feature getters find features by position, so they depend on the order in which
 * createPackageContents adds them.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesFactory;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplate;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class CSVImporterDefinitionsTemplatesPackageImpl extends EPackageImpl
    implements CSVImporterDefinitionsTemplatesPackage
{
  /**
   * These fields are filled by createPackageContents. Before that they are null, so the class
   * getters return null and the feature getters fail.
   */
  private EClass csvTemplatesDefinitionsRootEClass = null;
  private EClass csvTemplateEClass = null;

  /**
   * The constructor is private, so instances come only from init. The factory singleton is passed
   * in as this package's factory.
   */
  private CSVImporterDefinitionsTemplatesPackageImpl()
  {
    super("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore",
        CSVImporterDefinitionsTemplatesFactory.eINSTANCE);
  }

  /**
   * Static guard: after the first init, later calls only return whatever the registry holds for
   * the namespace URI.
   */
  private static boolean isInited = false;

  public static CSVImporterDefinitionsTemplatesPackage init()
  {
    if (isInited)
      return (CSVImporterDefinitionsTemplatesPackage)EPackage.Registry.INSTANCE
          .getEPackage("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore");

    // Reuses a registered instance of exactly this class if one exists; otherwise it constructs a
    // new one.
    final CSVImporterDefinitionsTemplatesPackageImpl theCSVImporterDefinitionsTemplatesPackage =
        (CSVImporterDefinitionsTemplatesPackageImpl)(EPackage.Registry.INSTANCE
            .get("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore") instanceof CSVImporterDefinitionsTemplatesPackageImpl
                ? EPackage.Registry.INSTANCE
                    .get("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore")
                : new CSVImporterDefinitionsTemplatesPackageImpl());

    // The flag is set before the contents are built, so it stays true even if building them later
    // throws.
    isInited = true;

    theCSVImporterDefinitionsTemplatesPackage.createPackageContents();

    // This call must follow createPackageContents, because initialization reads the EClass fields
    // and the positional feature getters.
    theCSVImporterDefinitionsTemplatesPackage.initializePackageContents();

    // Freezing marks the metadata as complete, so it is not expected to change after this point.
    theCSVImporterDefinitionsTemplatesPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore",
        theCSVImporterDefinitionsTemplatesPackage);
    return theCSVImporterDefinitionsTemplatesPackage;
  }

  @Override
  public EClass getCSVTemplatesDefinitionsRoot()
  {
    return csvTemplatesDefinitionsRootEClass;
  }

  @Override
  public EReference getCSVTemplatesDefinitionsRoot_CreationTemplate()
  {
    // Index 0 is the first feature created on the root in createPackageContents. Reordering those
    // calls would make these getters return the wrong feature or fail the cast.
    return (EReference)csvTemplatesDefinitionsRootEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getCSVTemplatesDefinitionsRoot_Version()
  {
    return (EAttribute)csvTemplatesDefinitionsRootEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getCSVTemplate()
  {
    return csvTemplateEClass;
  }

  @Override
  public EAttribute getCSVTemplate_TemplateName()
  {
    return (EAttribute)csvTemplateEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getCSVTemplate_ElementType()
  {
    return (EAttribute)csvTemplateEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getCSVTemplate_TemplateId()
  {
    return (EAttribute)csvTemplateEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public CSVImporterDefinitionsTemplatesFactory getCSVImporterDefinitionsTemplatesFactory()
  {
    return (CSVImporterDefinitionsTemplatesFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  /**
   * Creates empty EClass and feature shells with their IDs; names and types are added later by
   * initializePackageContents. The guard turns a second call into a no-op.
   */
  public void createPackageContents()
  {
    if (isCreated)
      return;
    isCreated = true;

    csvTemplatesDefinitionsRootEClass =
        createEClass(CSV_TEMPLATES_DEFINITIONS_ROOT);
    // The creation order fixes the feature positions on the root: creationTemplate is 0 and
    // version is 1.
    createEReference(csvTemplatesDefinitionsRootEClass,
        CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE);
    createEAttribute(csvTemplatesDefinitionsRootEClass,
        CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION);

    csvTemplateEClass = createEClass(CSV_TEMPLATE);
    // templateName, elementType and templateId become positions 0, 1 and 2 on the template class.
    createEAttribute(csvTemplateEClass, CSV_TEMPLATE__TEMPLATE_NAME);
    createEAttribute(csvTemplateEClass, CSV_TEMPLATE__ELEMENT_TYPE);
    createEAttribute(csvTemplateEClass, CSV_TEMPLATE__TEMPLATE_ID);
  }

  private boolean isInitialized = false;

  public void initializePackageContents()
  {
    if (isInitialized)
      return;
    isInitialized = true;

    setName("templates");
    setNsPrefix("csvimporterdefinitionstemplates");
    setNsURI("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore");

    initEClass(csvTemplatesDefinitionsRootEClass, CSVTemplatesDefinitionsRoot.class, "CSVTemplatesDefinitionsRoot",
        !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // An upper bound of -1 means unbounded, and a lower bound of 0 allows an empty list. Composite
    // makes the root the container of each template, and proxies are not resolved.
    initEReference(getCSVTemplatesDefinitionsRoot_CreationTemplate(), this.getCSVTemplate(), null, "creationTemplate",
        null, 0, -1, CSVTemplatesDefinitionsRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
        !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
    // Bounds of 1..1 make version a required single string. The three template attributes below
    // follow the same pattern, with templateId typed as EInt.
    initEAttribute(this.getCSVTemplatesDefinitionsRoot_Version(), ecorePackage.getEString(), "version", null, 1, 1,
        CSVTemplatesDefinitionsRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

    initEClass(csvTemplateEClass, CSVTemplate.class, "CSVTemplate", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(this.getCSVTemplate_TemplateName(), ecorePackage.getEString(), "templateName", null, 1, 1,
        CSVTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        !IS_ORDERED);
    initEAttribute(this.getCSVTemplate_ElementType(), ecorePackage.getEString(), "elementType", null, 1, 1,
        CSVTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        !IS_ORDERED);
    initEAttribute(this.getCSVTemplate_TemplateId(), ecorePackage.getEInt(), "templateId", null, 1, 1,
        CSVTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        !IS_ORDERED);

    // Creates a resource under the namespace URI, so the package itself belongs to a resource.
    createResource("http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionstemplates.ecore");
  }

}
