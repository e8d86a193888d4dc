package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;

/**
 * The concrete EPackage built from the ConfigMetadata.
 * Besides the classifiers and features created by {@link BaseConfigDataEPackage} it adds
 * the Problem datatype, a transient dirty attribute for the classes listed in
 * {@link #DIRTY_PROPERTY_REQUIRED} and marks the elementId attribute of IdentifiedElement as ID.
 */
public class ConfigDataEPackage extends BaseConfigDataEPackage {
//---------------------------------------------------------------------
// class constants
//---------------------------------------------------------------------

    private static final String PROBLEM = "Problem";

    /** names of the EClasses which receive the dirty attribute */
    public static final List<String> DIRTY_PROPERTY_REQUIRED = new ArrayList<>();

    static {
        // Names not present as classifiers in the package are ignored silently by
        // addDirtyAttribute.
        DIRTY_PROPERTY_REQUIRED.add("SiteElem");
        DIRTY_PROPERTY_REQUIRED.add("GlobalConfigElem");
        DIRTY_PROPERTY_REQUIRED.add("PanelElem");
        DIRTY_PROPERTY_REQUIRED.add("LegacyPanelElem");
        DIRTY_PROPERTY_REQUIRED.add("ApplicationTemplateContainerElem");
    }

//---------------------------------------------------------------------
// public constructor
//---------------------------------------------------------------------

    public ConfigDataEPackage(ConfigMetadata configMetadata) {
        // All building happens in the super constructor, so the hooks below run before this
        // subclass is initialized; they must not rely on instance fields of this class.
        super(configMetadata);
    }

//---------------------------------------------------------------------
// 	protected/private methods
//---------------------------------------------------------------------

    //---------------------------------------------------------------------
    // Methods overwritten to support customer specific processing
    //---------------------------------------------------------------------

    /**
     * Add the dirty attribute to the classes listed in {@link #DIRTY_PROPERTY_REQUIRED}.
     */
    @Override
    protected void preInitSuperTypes() {
        // add the defined dirty property to all their eClass objects
        addDirtyAttribute();
    }

    /**
     * Mark the elementId attribute of IdentifiedElement as the ID of the element.
     */
    @Override
    protected void preInitCrossReferences() {
        // set the attribute mark in the meta-model
        setIdentifiedElementID();
    }

    /**
     * Add the special EDataTypes which are not part of the metadata.
     * <p>
     * Problem is the datatype representing a {@link ModelProblem}.
     * </p>
     */
    @Override
    protected void preInitDataTypes() {
        // create the Problem datatype
        EDataType problemEDataType = getEcoreFactory().createEDataType();
        // Problem is created before the metadata data types so a metadata type named Problem would
        // be reported as a duplicate.
        initEDataType(problemEDataType, ModelProblem.class, PROBLEM, true, false);
        addClassifier(problemEDataType);
    }

    //---------------------------------------------------------------------
    // Methods (empty) just taking place of patterns in the final class
    //---------------------------------------------------------------------

    @Override
    protected void preInitFeatures() {
        // empty implementation only takes place

    }

    /**
     * Hooks with nothing to add are kept empty because the base class declares them abstract.
     */
    @Override
    protected void preInitElementTypes() {
        // empty implementation only takes place

    }

    @Override
    protected void preInitInterfaceTypes() {
        // empty implementation only takes place
    }

    //---------------------------------------------------------------------
    // support for the dirty-flag
    //---------------------------------------------------------------------

    /**
     * The EClass objects listed in {@link #DIRTY_PROPERTY_REQUIRED} get a dirty flag.
     * It is a transient boolean attribute, not an id, changeable, not unsettable
     * and false by default.
     */
    private void addDirtyAttribute() {
        for (String className : DIRTY_PROPERTY_REQUIRED) {
            EAttribute dirtyAttr = getEcoreFactory().createEAttribute();
            dirtyAttr.setName("dirty");
            // The type is looked up by the name "boolean" in this package, so the metadata must
            // define a data type with that name; otherwise the attribute has no type.
            dirtyAttr.setEType(getEClassifier("boolean"));
            dirtyAttr.setLowerBound(0);
            dirtyAttr.setUpperBound(1);
            dirtyAttr.setTransient(true);
            // The dirty attribute is created anew per class since one EAttribute can belong to
            // only one EClass.
            dirtyAttr.setUnique(false);
            dirtyAttr.setID(false);
            dirtyAttr.setChangeable(true);
            dirtyAttr.setUnsettable(false);
            dirtyAttr.setDefaultValue(Boolean.FALSE);

            // Super types are not set yet at this point, but the classes exist, so the attribute
            // can be added.
            EClass dirtyRequiredClass = (EClass)getEClassifier(className);

            if (dirtyRequiredClass != null) {
                dirtyRequiredClass.getEStructuralFeatures().add(dirtyAttr);
            }
        }
    }

    /**
     * Set the elementId at the proper attribute of the MetadataModel
     */
    private void setIdentifiedElementID() {
        // Runs after all features exist; IdentifiedElement must exist with an elementId attribute,
        // otherwise a NullPointerException ends the build.
        EClass identifiedElementClass = (EClass)getEClassifier("IdentifiedElement");
        EAttribute attr = (EAttribute)identifiedElementClass.getEStructuralFeature("elementId");
        attr.setID(true);
    }
}
