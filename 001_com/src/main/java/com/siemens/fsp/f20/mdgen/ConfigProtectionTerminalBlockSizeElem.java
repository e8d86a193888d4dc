/*
 * Defines an element type that adds no features of its own. Its description copies the parent
 * type's property, reference and child-group lists in order and adds an empty command list. The
 * other two types shown here name it as the element type of their "hmiSize" child group.
 * Constructors run in the same order as in those types, but initArrays only prepares the
 * derived-property arrays. Instances report themselves as not shareable.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ConfigProtectionTerminalBlockSizeElem extends UnidentifiedElement {
    /**
     * Built lazily and shared by all instances; null means it has not been built yet.
     */
    private static ElementTypeDescription elementTypeDescription;
    
    /**
     * Runs in every public constructor and builds the shared description if it is still null.
     */
    protected ConfigProtectionTerminalBlockSizeElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (ConfigProtectionTerminalBlockSizeElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Fills the element from a map after initArrays has run.
     */
    public ConfigProtectionTerminalBlockSizeElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Decodes the element from a buffer after initArrays has run.
     */
    public ConfigProtectionTerminalBlockSizeElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    
    /**
     * Creates an element with only the derived-property arrays prepared.
     */
    public ConfigProtectionTerminalBlockSizeElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }
    
    /**
     * Concatenates the parent's lists with this type's empty ones, so each result equals the
     * parent's list; unlike the types that use copyFeatureList, no entry is overridden here.
     */
    private static void createElementTypeDescription() {
        // NONE
        final PropertyDescription[] propertyList = new PropertyDescription[0];
        // NONE
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // NONE
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // NONE
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // Parent entries go first, so their positions stay the same in the combined array.
        final PropertyDescription[] fatherProperties = UnidentifiedElement.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // References are combined in the same way, parent entries first.
        final ReferenceDescription[] fatherReferences = UnidentifiedElement.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Child groups are combined in the same way, parent entries first.
        final ChildGroupDescription[] fatherChildGroups = UnidentifiedElement.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Uses Discipline.ALL and ElementCategory.UNDEFINED rather than a specific discipline or
        // category.
        ConfigProtectionTerminalBlockSizeElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.ALL, ElementCategory.UNDEFINED, "ConfigProtectionTerminalBlockSizeElem", false, 0);
    }
    
    /**
     * Only the derived-property arrays are set up; no feature arrays are allocated here.
     */
    private void initArrays() {
        this.initDerivedPropertiesArrays();
    }
    
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return ConfigProtectionTerminalBlockSizeElem.elementTypeDescription;
    }
    
    /**
     * Static accessor that also triggers the build on its first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ConfigProtectionTerminalBlockSizeElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return ConfigProtectionTerminalBlockSizeElem.elementTypeDescription;
    }
    
    /**
     * Returns false whatever the element's contents.
     */
    @Override
    public boolean isShareable() {
        return false;
    }
    
    static {
        // null is the state that the lazy builders test for.
        elementTypeDescription = null;
    }
    
    /**
     * Declares no commands beyond those of DsElement.Commands.
     */
    public interface Commands extends DsElement.Commands
    {
    }
}
