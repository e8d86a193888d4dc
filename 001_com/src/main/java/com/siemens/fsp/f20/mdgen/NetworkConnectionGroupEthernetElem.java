/*
 * Defines the concrete network connection group that holds a child group of Ethernet connection
 * elements, built on the shared group base type. Its type description is built once. It copies the
 * base type's lists, which builds the base description first if needed, and then appends one child
 * group named connectionEthernet. Instances get feature arrays sized for three child groups. The
 * typed accessors read, add and remove children through the group at index
 * childGroup_connectionEthernet. Construction follows the base pattern: protected setup, then
 * storage, then optional map or buffer input.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class NetworkConnectionGroupEthernetElem extends NetworkConnectionGroupElem {
/** number of used int properties */
    private static final int INT_PROPERTIES_COUNT = 3;
/** number of used long properties */
    private static final int LONG_PROPERTIES_COUNT = 1;
/** number of used object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 6;
/** number of used child groups */
    private static final int CHILD_GROUPS_COUNT = 3;
/** index of child connectionEthernet */
    protected static final int childGroup_connectionEthernet = 2;

    /**
     * Same layout as the base list, with NetworkConnectionGroupElem now among the related names.
     */
    private static final String[] superElements = {
        "NetworkConnectionGroupEthernetElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "NetworkConnectionGroupElem",
        "ReferenceableInterface"
        };
    /**
     * Separate from the base class's field of the same name; it holds the description that
     * includes the Ethernet child group.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected NetworkConnectionGroupEthernetElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super call builds the base description first when needed, so the base lists exist
        // before this class copies them.
        super(dsElementInitializerObject);
        if(elementTypeDescription == null){
           createElementTypeDescription();
        }
    }

    public NetworkConnectionGroupEthernetElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // Storage sized for three child groups is allocated before setFields writes into it.
        initArrays();
        setFields(propertiesAndReferences);
   }

    public NetworkConnectionGroupEthernetElem(DecodeData buffer) throws QuickletException { 
        this(dsElementInitializerObject); 
        // Storage comes first, then decoding from the buffer.
        initArrays();
        decode(buffer); 
    } 
    public NetworkConnectionGroupEthernetElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /** builds the type description from the inherited features followed by this type's own */
    private static void createElementTypeDescription() {
       PropertyDescription[] propertyList = new PropertyDescription[0];
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
       // Holds one own child group. After concatenation it follows the inherited groups, so with k
       // inherited groups it sits at index k. childGroup_connectionEthernet (2) and
       // CHILD_GROUPS_COUNT (3) match that position only when k is 2.
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
       
       // Declares the connectionEthernet group in the CONFIG category, with members of type
       // NetworkConnectionEthernetBaseElem; the boolean and numeric arguments are passed as they
       // stand.
       childGroupList[0] = elementServices.createChildGroupDescription("connectionEthernet", 
                                       FeatureCategory.CONFIG,
                                       "NetworkConnectionEthernetBaseElem",
                                       true,
                                       0,
                                       250,
                                        true, 2, 11,
                                       DsElement.class,
                                       elementServices.getFeatureCodecChildGroup());
                    
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText
 };

        // Going through the base class's static accessor builds the base description on first use,
        // so this works even before any base instance exists.
        PropertyDescription[] fatherProperties = NetworkConnectionGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,0, newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0, newPropertyList,fatherProperties.length,propertyList.length);
        propertyList = newPropertyList;
        
        ReferenceDescription[] fatherReferences = NetworkConnectionGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0, newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0, newReferenceList,fatherReferences.length,referenceList.length);
        referenceList = newReferenceList;
        
        ChildGroupDescription[] fatherChildGroups = NetworkConnectionGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // The inherited groups keep their positions and the Ethernet group is copied behind them.
        System.arraycopy(fatherChildGroups,0, newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0, newChildGroupList,fatherChildGroups.length,childGroupList.length);
        childGroupList = newChildGroupList;
        
        // Registered under this class name with the same discipline, category and command as the
        // base, but 13 instead of 12 as the last argument.
        elementTypeDescription = elementServices.createElementTypeDescription(
                propertyList,
                referenceList,
                childGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "NetworkConnectionGroupEthernetElem",
                false,
                13);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Three slots, so the appended group at index 2 has storage in each instance.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /** returns the ElementTypeDescription for NetworkConnectionGroupEthernetElem
     * @return the ElementTypeDescription a NetworkConnectionGroupEthernetElem has
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Not null once construction completes, because the protected constructor fills the field.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription( ) {
        if(elementTypeDescription == null){
           createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
      * @return an array containing the names of the super elements of this NetworkConnectionGroupEthernetElem instance
      **/
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        // Copies the array so the shared static array cannot be changed by callers.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

  public NetworkConnectionEthernetBaseElem[] getConnectionEthernet() {
     // Collects the members of slot childGroup_connectionEthernet into a typed array; the empty
     // array argument supplies the element type that the cast expects.
     return (NetworkConnectionEthernetBaseElem[]) featureArray.childGroupList.toArray(new NetworkConnectionEthernetBaseElem[0], childGroup_connectionEthernet);
   }

public int addToConnectionEthernet(NetworkConnectionEthernetBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
   // Uses the static accessor, which builds the description if needed, to fetch the Ethernet group
   // description and passes it with the child to the inherited addChild, returning its int result
   // unchanged.
   return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_connectionEthernet));
}

public int removeFromConnectionEthernet(NetworkConnectionEthernetBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
   // Removal uses the same group lookup as adding, then the inherited removeChild; its int result
   // is returned unchanged.
   return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_connectionEthernet));
}

    /**
     * Adds no commands beyond those of the base type.
     */
    public interface Commands extends NetworkConnectionGroupElem.Commands {
    }
}
