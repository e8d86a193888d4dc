/*
 * Builds one type description for a configuration element, shares it, and gives each instance
 * storage sized to it. The description starts from the parent type's lists. Parent properties are
 * carried over unchanged. The single reference and the single child group declared here go through
 * copyFeatureList, together with an index list that marks which parent entry each one replaces.
 * Every public constructor first runs the protected one, which builds the description on first
 * use, then allocates the feature arrays, then fills them from a map, from a decode buffer, or not
 * at all. The static accessor can also build the description on demand.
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

public class ConfigProtectionTerminalBlockIGHElem extends ConfigProtectionTerminalBlockUsedElem {
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Type names returned by getSuperElements, starting with this type's own name; callers only
     * ever receive a copy of this array.
     */
    private static final String[] superElements = { "ConfigProtectionTerminalBlockIGHElem", "ApplicationObjectInterface", "ConfigProtectionTerminalBlockElem", "ConfigProtectionTerminalBlockUsedElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
    /**
     * Stays null until createElementTypeDescription runs; each accessor and the protected
     * constructor test for null to decide whether to build it.
     */
    private static ElementTypeDescription elementTypeDescription;
    // DsElement class, loaded lazily on first use
    static Class dsElementClass;
    
    /**
     * Shared first step of every public constructor: the parent is initialised, then the
     * description is built if no earlier construction or static call has built it.
     */
    protected ConfigProtectionTerminalBlockIGHElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (ConfigProtectionTerminalBlockIGHElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Creates an element from a map of property and reference values; initArrays must run before
     * setFields so that the arrays it writes into exist.
     */
    public ConfigProtectionTerminalBlockIGHElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Creates an element by decoding a buffer, again after the arrays are allocated so that decode
     * has slots to fill.
     */
    public ConfigProtectionTerminalBlockIGHElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    
    /**
     * Creates an element whose freshly allocated feature arrays hold no values yet.
     */
    public ConfigProtectionTerminalBlockIGHElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }
    
    private static void createElementTypeDescription() {
        // Position 0 in each parent list is the entry that this type's single reference and single
        // child group override.
        final int[] overwrittenReferenceIndexList = { 0 };
        final int[] overwrittenChildGroupIndexList = { 0 };
        // NONE
        final PropertyDescription[] propertyList = new PropertyDescription[0];
        // 1
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // 1
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        int featureIndex = 0;
        // Declares the replacement "protectionControl" reference; featureIndex is the next free
        // slot in the list being filled.
        referenceList[featureIndex++] = AbstractDsElement.elementServices.createReferenceDescription("protectionControl", FeatureCategory.CONFIG, "ControlProtectionElem", false, false, false, "SiteElem", "protectionTerminal", true, false, 0, 1, true, 0, 10, AbstractDsElement.elementServices.getFeatureCodecReference());
        // Reset because the child-group list is filled from its own slot 0.
        featureIndex = 0;
        // The DsElement class object is loaded at most once, then kept in dsElementClass for later
        // builds.
        childGroupList[featureIndex++] = AbstractDsElement.elementServices.createChildGroupDescription("hmiSize", FeatureCategory.CONFIG, "ConfigProtectionTerminalBlockSizeElem", true, 2, 2, true, 2, 14, (ConfigProtectionTerminalBlockIGHElem.dsElementClass == null) ? (ConfigProtectionTerminalBlockIGHElem.dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : ConfigProtectionTerminalBlockIGHElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Only one command is attached to this type.
        final CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
        // The own property list is empty, so the combined list is the parent's properties in their
        // original order.
        final PropertyDescription[] fatherProperties = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getReferenceList();
        // The target size subtracts one for each overwritten index, so a replaced parent entry is
        // not counted twice; with, say, 3 parent entries, 1 own entry and 1 overwritten index, the
        // result has 3 + 1 - 1 = 3 entries.
        final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The array passed to toArray already has the expected size, so when the list has that
        // size this same array is filled and returned.
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        final ChildGroupDescription[] fatherChildGroups = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getChildGroupList();
        final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // Publishes the finished description; from here on the null checks skip the build.
        ConfigProtectionTerminalBlockIGHElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PROTECTION_TERMINAL_BLOCK, "ConfigProtectionTerminalBlockIGHElem", false, 17);
    }
    
    /**
     * Sizes match the count constants above: 3 int, 1 long and 6 object properties, 3 child groups
     * and 1 reference.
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
        return ConfigProtectionTerminalBlockIGHElem.elementTypeDescription;
    }
    
    /**
     * Static entry point that works without an instance and builds the description on its first
     * call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ConfigProtectionTerminalBlockIGHElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return ConfigProtectionTerminalBlockIGHElem.elementTypeDescription;
    }
    
    /**
     * Returns a fresh copy so that callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[ConfigProtectionTerminalBlockIGHElem.superElements.length];
        System.arraycopy(ConfigProtectionTerminalBlockIGHElem.superElements, 0, arrayToReturn, 0, ConfigProtectionTerminalBlockIGHElem.superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which lets
     * the lazy load run inside the expression that creates the child-group description.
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
        elementTypeDescription = null;
    }
    
    /**
     * Adds no commands beyond those of the parent type's Commands.
     */
    public interface Commands extends ConfigProtectionTerminalBlockUsedElem.Commands
    {
    }
}
