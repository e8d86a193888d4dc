/*
 * Describes a fire-discipline input element type that extends ChannelLogInputElem with a
 * redeclared physicalChannel reference, two child groups (incidentActive and incidentIsol) and a
 * set of accepted commands. One static ElementTypeDescription is built lazily by
 * createElementTypeDescription. It merges the parent's property, reference and child group lists
 * with this class's own entries and hands the result to elementServices. Each public constructor
 * first chains to the protected constructor, which builds that description if it is still missing.
 * It then sizes the per-instance feature arrays in initArrays, and only after that fills them from
 * a map or a decode buffer. The child accessors and the add/remove methods reach their groups
 * through fixed slot indices into those arrays and into the shared description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogInputOeoPhase1RecallElem extends ChannelLogInputElem
{

    /**
     * Sizes of the per-instance storage arrays allocated in initArrays; CHILD_GROUPS_COUNT also
     * fixes the two group indices declared below.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 14;
    
    /**
     * The two own groups take the last two of the 14 slots: incidentActive is 14 - 2 = 12 and
     * incidentIsol is 14 - 1 = 13, and both move if CHILD_GROUPS_COUNT changes.
     */
    protected static final int childGroup_incidentActive = CHILD_GROUPS_COUNT - 2;
    protected static final int childGroup_incidentIsol = CHILD_GROUPS_COUNT - 1;
    
    private static final int REFERENCES_COUNT = 1;

    /**
     * Read only by getSuperElements, which hands out a fresh copy on every call, so this array
     * itself never leaves the class.
     */
    private static final String superElements[] = { // own name first, the rest in alphabetical order
            "ChannelLogInputOeoPhase1RecallElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogElem",
            "ChannelLogInputElem",
            "ChannelLogInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "ReferencableLogicalChannelInterface",
            "ReferenceableInterface"
        };

    /**
     * Shared by every instance and built on first use by the protected constructor or the static
     * elementTypeDescription(); getElementTypeDescription reads it directly.
     */
    private static ElementTypeDescription elementTypeDescription = null;
  
    
    /**
     * Standard ctor for ChannelLogInputOeoPhase1RecallElem.
     */        
    protected ChannelLogInputOeoPhase1RecallElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent is initialised first; the description build below in turn asks
        // ChannelLogInputElem for its own static description.
        super(dsElementInitializerObject);
        
        // Only a construction that finds the field still null builds the description; later
        // instances reuse the stored one.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    } 
    

    /**
     * Standard ctor for ChannelLogInputOeoPhase1RecallElem.
     *
     * @param propertiesAndReferences The properties required for the element.
     * @exception QuickletException Thrown if the fields cannot be set.
     */        
    public ChannelLogInputOeoPhase1RecallElem(Map propertiesAndReferences) throws QuickletException
    {
        // Every public constructor funnels through the protected constructor so the type
        // description exists before any per-instance work.
        this(dsElementInitializerObject);
        // initArrays runs first so that the arrays sized by this class are in place before
        // setFields is given the map.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Standard ctor for ChannelLogInputOeoPhase1RecallElem.
     *
     * @param buffer The decoders input buffer.
     * @exception QuickletException Thrown if the buffer cannot be decoded.
     */        
    public ChannelLogInputOeoPhase1RecallElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        // Same order as the map constructor: storage is allocated first, and decode then reads
        // from the buffer.
        initArrays(); 
        decode(buffer); 
    }
    
    /**
     * Non-decoding ctor.
     * 
     * The operations setFields or decode are required in order to set property values.
     */        
    public ChannelLogInputOeoPhase1RecallElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // The primitive and Object arrays hold Java defaults (0, false, null) until setFields or
        // decode is called.
        initArrays(); 
    }
    
    
    /**
     * Declares this type's own features, merges them with the parent's lists and stores the result
     * in the static field.
     */
    private static void createElementTypeDescription()
    {
        // Marks parent reference index 0 as overwritten for copyFeatureList; its length is also
        // subtracted from the merged reference count below.
        int overwrittenReferenceIndexList[] = {0};
        // Empty, so the merged property list is an exact copy of the parent's, in the same order.
        PropertyDescription propertyList[] = new PropertyDescription[] {
        };
        ReferenceDescription referenceList[] = new ReferenceDescription[1];
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[2];

        referenceList[0] = elementServices.createReferenceDescription(
            "physicalChannel", 
            FeatureCategory.CONFIG, 
            "ReferencablePhysicalChannelInterface", 
            true, true, false, 
            "PanelElem", 
            "logicalChannel", true, false, 
            0, 
            1, 
            true, 
            0, 
            31, 
            elementServices.getFeatureCodecReference());

        // Each group records its storage slot (12 here, 13 for incidentIsol) so that the
        // description and the per-instance child list built by initArrays agree.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "incidentActive", 
            FeatureCategory.CONFIG, 
            "IncidentActiveElem", 
            true, 1, 1, 
            false, 
            childGroup_incidentActive, 
            44, 
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
            elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = elementServices.createChildGroupDescription(
            "incidentIsol", 
            FeatureCategory.CONFIG, 
            "IncidentIsolElem", 
            true, 1, 1, 
            false, 
            childGroup_incidentIsol, 
            45, 
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
            elementServices.getFeatureCodecChildGroup());

        // Command set stored in the type description; each entry is a shared CommandPoolImpl
        // instance.
        CommandInfo commandInfos[] = new CommandInfo[] {
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText,
        };
      
        // Parent properties come first and own ones follow; for example, 20 parent properties plus
        // 0 own ones give 20 entries in unchanged order.
        PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
        // Merged size is parent + own - overwritten, so with one own and one overwritten reference
        // it equals the parent's count, e.g. 3 + 1 - 1 = 3; the same expression sizes the toArray
        // target on the next line.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // Own groups are appended after the parent's, so with N parent groups incidentActive and
        // incidentIsol land at positions N and N + 1 of the merged list.
        ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The remaining arguments (discipline, category, type name, flag and number) are passed
        // through unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(
                            newPropertyList,
                            newReferenceList,
                            newChildGroupList,
                            commandInfos,
                            Discipline.FIRE, 
                            ElementCategory.INPUT_OEO, 
                            "ChannelLogInputOeoPhase1RecallElem", 
                            false,
                            48);
    }
                
    /**
     * Replaces the feature arrays on featureArray with fresh storage of this class's sizes, then
     * lets initDerivedPropertiesArrays set up its part; each public constructor calls it once.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();        
    }    
    

    /** This method returns the type description for this element. 
     *  @return The element type description.
     */       
    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check: this relies on the protected constructor having built the description,
        // which every constructor path does.
        return elementTypeDescription;
    }  

    /** This method returns the type description for this element. 
     *  @return The element type description.
     */       
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static entry point that works before any instance exists; the add and remove methods go
        // through it, so it builds the description on demand.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    } 

    public String[] getSuperElements()
    {
    	// We make sure that no one modifies the super element chain
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /** Returns the IncidentActive child.
     *  @return IncidentActive child.
    */
    public IncidentActiveElem getIncidentActive()
    {
        // Reads slot 12 of this instance's child list; the cast throws ClassCastException if that
        // slot holds another element type.
        return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    /** Returns the IncidentIsol child.
     *  @return IncidentIsol child.
    */
    public IncidentIsolElem getIncidentIsol()
    {
        return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }

    /**
    * Adds an DsElement to the IncidentActive child group.
    * 
    * @param child Child to be added to the IncidentActive child group.
    */
    public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The int result comes straight from addChild, which receives the group description looked
        // up by slot 12.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
    * Removes an DsElement from the IncidentActive child group.
    * 
    * @param child Child to be removed from the IncidentActive child group.
    */
    public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Mirrors addToIncidentActive, using the same slot 12 description for removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    
    /**
    * Adds an DsElement to the IncidentIsol child group.
    * 
    * @param child Child to be added to the IncidentIsol child group.
    */
    public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same pattern as the incidentActive methods, but uses slot 13.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
    * Removes an DsElement from the IncidentIsol child group.
    * 
    * @param child Child to be removed from the IncidentIsol child group.
    */
    public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    /**
     * Commands that can be used with this element.
     */
    public interface Commands extends ChannelLogInputElem.Commands
    {
        /**
         * Adds these two constants on top of those inherited from ChannelLogInputElem.Commands;
         * they refer to the same Command objects.
         */
        public static final Command RQOFF          = Command.RQOFF;         
        public static final Command RQON           = Command.RQON;          
    }

    /**
     * Wraps Class.forName(String), turning a ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // Converting the checked exception into an Error lets the call sit inside the ternary
            // expressions with no throws clause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Lazily filled cache of the DsElement Class, set on the first child group build and reused by
     * every later one.
     */
    static Class dsElementClass;
}
