/*
 * Builds one type description for a configuration element, shares it, and gives each instance
 * storage sized to it. It matches ConfigProtectionTerminalBlockIGHElem except for its type name
 * and the values 1, 1 passed for the "hmiSize" child group, where that type passes 2, 2. Parent
 * properties are carried over unchanged. The single reference and the single child group declared
 * here are merged into the parent lists through copyFeatureList, each replacing the parent entry
 * at index 0. Public constructors run the protected constructor first, which builds the
 * description if needed, then allocate the arrays, then optionally fill them from a map or a
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ConfigProtectionTerminalBlockSmokeElem extends ConfigProtectionTerminalBlockUsedElem {
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;
    private static final int REFERENCES_COUNT = 1;
    /**
     * The first entry is this type's own name; callers only ever receive a copy of this array.
     */
    private static final String[] superElements = { "ConfigProtectionTerminalBlockSmokeElem", "ApplicationObjectInterface", "ConfigProtectionTerminalBlockElem", "ConfigProtectionTerminalBlockUsedElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
    /**
     * Shared by all instances and null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription;
    // DsElement class, loaded lazily on first use
    static Class dsElementClass;
    
    /**
     * Every public constructor passes through here, so the first instance created triggers the
     * build unless the static accessor has already done it.
     */
    protected ConfigProtectionTerminalBlockSmokeElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (ConfigProtectionTerminalBlockSmokeElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * initArrays must come before setFields, which stores values into the arrays that initArrays
     * allocates.
     */
    public ConfigProtectionTerminalBlockSmokeElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * The arrays are allocated before decode reads values from the buffer into them.
     */
    public ConfigProtectionTerminalBlockSmokeElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    
    /**
     * Leaves all feature values unset.
     */
    public ConfigProtectionTerminalBlockSmokeElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }
    
    /**
     * Reads the parent type's description three times through its static accessor, which builds
     * that description first if needed.
     */
    private static void createElementTypeDescription() {
        // Each list holds the parent index that the matching own entry replaces, here slot 0 in
        // both cases.
        final int[] overwrittenReferenceIndexList = { 0 };
        final int[] overwrittenChildGroupIndexList = { 0 };
        // NONE
        final PropertyDescription[] propertyList = new PropertyDescription[0];
        // 1
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // 1
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        int featureIndex = 0;
        // Puts the replacement reference into slot 0 and advances featureIndex.
        referenceList[featureIndex++] = AbstractDsElement.elementServices.createReferenceDescription("protectionControl", FeatureCategory.CONFIG, "ControlProtectionElem", false, false, false, "SiteElem", "protectionTerminal", true, false, 0, 1, true, 0, 10, AbstractDsElement.elementServices.getFeatureCodecReference());
        // The slot counter restarts for the child-group list.
        featureIndex = 0;
        // Uses the lazily loaded DsElement class; if loading fails, loadClass throws
        // NoClassDefFoundError and the build stops.
        childGroupList[featureIndex++] = AbstractDsElement.elementServices.createChildGroupDescription("hmiSize", FeatureCategory.CONFIG, "ConfigProtectionTerminalBlockSizeElem", true, 1, 1, true, 2, 14, (ConfigProtectionTerminalBlockSmokeElem.dsElementClass == null) ? (ConfigProtectionTerminalBlockSmokeElem.dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : ConfigProtectionTerminalBlockSmokeElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // One command, the same one as in ConfigProtectionTerminalBlockIGHElem.
        final CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
        final PropertyDescription[] fatherProperties = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Parent properties are copied first; the own list is empty, so nothing follows them.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getReferenceList();
        // The expected size is the parent count plus the own count minus the overwritten count;
        // for example, 1 parent reference, 1 own reference and 1 overwritten index give 1 + 1 - 1
        // = 1.
        final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        final ChildGroupDescription[] fatherChildGroups = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getChildGroupList();
        // Same merge as for references, using the child-group lists and their own overwrite index.
        final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // Assigning the static field ends the lazy build; later null checks find it set.
        ConfigProtectionTerminalBlockSmokeElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PROTECTION_TERMINAL_BLOCK, "ConfigProtectionTerminalBlockSmokeElem", false, 17);
    }
    
    /**
     * Allocates fresh storage for each instance with the sizes given by the count constants, so no
     * two instances share arrays.
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[3];
        this.featureArray.longProperties = new long[1];
        this.featureArray.objectProperties = new Object[6];
        this.featureArray.childGroupList = createList(3);
        this.featureArray.referenceList = createList(1);
        this.initDerivedPropertiesArrays();
    }
    
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return ConfigProtectionTerminalBlockSmokeElem.elementTypeDescription;
    }
    
    /**
     * Lets callers read the description without an instance, building it first if it is still
     * null.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ConfigProtectionTerminalBlockSmokeElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return ConfigProtectionTerminalBlockSmokeElem.elementTypeDescription;
    }
    
    /**
     * The copy keeps callers from changing the static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[ConfigProtectionTerminalBlockSmokeElem.superElements.length];
        System.arraycopy(ConfigProtectionTerminalBlockSmokeElem.superElements, 0, arrayToReturn, 0, ConfigProtectionTerminalBlockSmokeElem.superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Wraps Class.forName and rethrows a missing class as NoClassDefFoundError.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static {
        // null is the state that the lazy builders test for.
        elementTypeDescription = null;
    }
    
    /**
     * Inherits the parent's command declarations and adds none.
     */
    public interface Commands extends ConfigProtectionTerminalBlockUsedElem.Commands
    {
    }
}
