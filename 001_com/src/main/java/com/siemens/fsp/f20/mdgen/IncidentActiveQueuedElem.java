/*
 * Builds the type metadata for an abstract element between IncidentElem and its subclasses. It
 * adds no properties, references, child groups or commands, so each merged list is a plain copy of
 * the parent's. The description sits in a static field filled lazily by
 * createElementTypeDescription, triggered either by the protected constructor or by the static
 * accessor that subclasses call when building their own descriptions. Its constructors size the
 * per-instance feature arrays and then apply a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class IncidentActiveQueuedElem extends IncidentElem {

    /**
     * Separate from the same-named private field in subclasses; holds only this level's
     * description and is null until first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private static void createElementTypeDescription() {

        // All own lists are empty, so unlike the subclasses there is nothing to overwrite and no
        // copyFeatureList step.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        CommandInfo[] commandInfos = new CommandInfo[0];

        PropertyDescription[] fatherProperties = 
                IncidentElem.elementTypeDescription().getPropertyList();
        // Parent entries are copied in order, followed by none; a parent with 4 properties yields
        // a 4-entry array.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = 
                IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = 
                IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Same FIRE discipline and UNDEFINED category as the subclasses, with 6 rather than 8 as
        // the last argument.
        elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentActiveQueuedElem",
                true,
                6);
    }

    public interface Commands extends IncidentElem.Commands {
    /**
     * commands of base element interface IncidentElem
     */

    }

    /**
     * Builds only the description and allocates no arrays; a subclass chaining here with super
     * sizes the arrays through its own initArrays.
     */
    protected IncidentActiveQueuedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Being abstract, the class is only instantiated through subclasses, so these public
     * constructors run only as a subclass's super call.
     */
    public IncidentActiveQueuedElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
   
    public IncidentActiveQueuedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentActiveQueuedElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Allocates 2 booleans and 4 objects, the same counts IncidentActiveQueuedOtherElem uses.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * IncidentActiveQueuedOtherElem calls this three times while building its description; once
     * built, later calls just return the stored field.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Is this element instance shareable?
     * 
     * @return true
     */
    public boolean isShareable() {
        return true;
    }

}
