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

public class ChannelLogSounderAlertEvacElem extends ChannelLogSounderEaElem
{
    /**
     * These counts size the raw feature arrays; they equal the father's counts because this
     * element adds no properties of its own.
     */
    private static final int  INT_PROPERTIES_COUNT          = 11;
    private static final int  LONG_PROPERTIES_COUNT         = 7;
    private static final int  BOOLEAN_PROPERTIES_COUNT      = 5;
    private static final int  BYTE_PROPERTIES_COUNT         = 1;
    private static final int  OBJECT_PROPERTIES_COUNT       = 15;

    /**
    * The number of child groups in this element.
    */
    private static final int CHILD_GROUPS_COUNT              = 19;

    /**
     * Child group tags index featureArray.childGroupList and must not collide with the father's
     * tags, which end at 14.
     */
    protected static final int childGroup_incidentActiveAlert = 15;

    protected static final int childGroup_incidentActiveEvac = 16;

    protected static final int childGroup_incidentTestActivationAlert = 17;

    protected static final int childGroup_incidentTestActivationEvac = 18;

    /**
     * Stays at 1 because the declared reference overrides the father's reference instead of adding
     * a slot.
     */
    private static final int REFERENCES_COUNT               = 1;

    /**
     * Lists this type's own name first, then every inherited type name; returned only as a copy by
     * getSuperElements.
     */
    private static final String[] superElements = {
        "ChannelLogSounderAlertEvacElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogSounderEaElem",
        "ChannelLogSounderElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
    };

    /**
     * Built lazily by createElementTypeDescription and shared by all instances; the null check is
     * not synchronized, so concurrent first use may build it more than once.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor goes through here so the shared type description exists before the
     * feature arrays are set up.
     */
    protected ChannelLogSounderAlertEvacElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays must be allocated before setFields, which writes into them.
     */
    public ChannelLogSounderAlertEvacElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Arrays must be allocated before decode fills them from the buffer.
     */
    public ChannelLogSounderAlertEvacElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelLogSounderAlertEvacElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    

    /**
     * Builds the type description by merging the father's properties, references and child groups
     * with the ones declared here; the father's description is created first if needed.
     */
    private static void createElementTypeDescription() {
        // Indexes of father references that the references declared here replace; each entry
        // shrinks the merged reference list by one.
        int[] overwrittenReferenceIndexList = new int[] {
            0
        };

        // No own properties are declared, so the merged property list equals the father's list and
        // the property array sizes below repeat the father's counts.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // The single reference replaces the father's reference at index 0 instead of being added,
        // as listed in overwrittenReferenceIndexList.
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        
        // Four child groups follow the father's groups; their featureArrayTag values 15 to 18
        // continue the father's tags 13 and 14.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
               "physicalChannel",                                   // name;
               FeatureCategory.CONFIG,                                  // category;
               "ReferencablePhysicalChannelInterface",                              // refTypeName;
               true,                                                   // deepCopyFeature;
               true,                                                   // categoryReference
               false,                                                  // protectedReference
                "PanelElem",                                       // otherEndRefTypeName
               "logicalChannel",                                        // otherEndRefName
               true,                                                   // cyclicFlag
               false,                                                  // hae Protection
               0,                                                      // lowerReferenceCount
               1,                                                      // upperReferenceCount
               true,                                                   // efcEnabled
               0,                                                      // lowerPropertiesCount
               0x00000027,                                             // publicSequenceId
               AbstractDsElement.elementServices.getFeatureCodecReference()                   // featureCodecReference
        );

        
        
        // Each child group is a mandatory single child: lower and upper counts are both 1.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
             "incidentActiveAlert",                           // name;
             FeatureCategory.CONFIG,                              // category;
             "IncidentActiveAlertElem",                        // elementName;
             true,                                                // elementRef flag;
             1,                                                   // lowerReferenceCount
             1,                                                   // upperReferenceCount
             false,                                               // autoDeleteFlag;
             childGroup_incidentActiveAlert,                      // featureArrayTag;
             0x00000037,                                          // publicSequenceId
             dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // dsElementClass;
             AbstractDsElement.elementServices.getFeatureCodecChildGroup()                    // codecEntry;
        );

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
             "incidentActiveEvac",                           // name;
             FeatureCategory.CONFIG,                              // category;
             "IncidentActiveEvacElem",                        // elementName;
             true,                                                // elementRef flag;
             1,                                                   // lowerReferenceCount
             1,                                                   // upperReferenceCount
             false,                                               // autoDeleteFlag;
             childGroup_incidentActiveEvac,                       // featureArrayTag;
             0x00000038,                                          // publicSequenceId
             dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // dsElementClass;
             AbstractDsElement.elementServices.getFeatureCodecChildGroup()                    // codecEntry;
        );

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
             "incidentTestActivationAlert",                           // name;
             FeatureCategory.CONFIG,                              // category;
             "IncidentTestActivationAlertElem",                        // elementName;
             true,                                                // elementRef flag;
             1,                                                   // lowerReferenceCount
             1,                                                   // upperReferenceCount
             false,                                               // autoDeleteFlag;
             childGroup_incidentTestActivationAlert,              // featureArrayTag;
             0x00000039,                                          // publicSequenceId
             dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // dsElementClass;
             AbstractDsElement.elementServices.getFeatureCodecChildGroup()                    // codecEntry;
        );

        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
             "incidentTestActivationEvac",                           // name;
             FeatureCategory.CONFIG,                              // category;
             "IncidentTestActivationEvacElem",                        // elementName;
             true,                                                // elementRef flag;
             1,                                                   // lowerReferenceCount
             1,                                                   // upperReferenceCount
             false,                                               // autoDeleteFlag;
             childGroup_incidentTestActivationEvac,               // featureArrayTag;
             0x0000003a,                                          // publicSequenceId
             dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // dsElementClass;
             AbstractDsElement.elementServices.getFeatureCodecChildGroup()                    // codecEntry;
        );        

        // The full command set of this type; inherited commands are repeated here rather than
        // merged from the father.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqActivateAlert,
            CommandPoolImpl.rqActivateAlertEvac,
            CommandPoolImpl.rqActivateEvac,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };
        
        
        // inherited property list from the father element
        PropertyDescription[] fatherProperties = ChannelLogSounderEaElem.elementTypeDescription().getPropertyList();
        // create new complete property list array
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // copy father properties to the complete property list
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // copy son properties to the complete property list
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); 

        // inherited reference list from the father element
        ReferenceDescription[] fatherReferences = ChannelLogSounderEaElem.elementTypeDescription().getReferenceList();
        // create new complete reference list array
        List newReferences =  AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // convert the list to an array 
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // inherited child group list from the father element
        ChildGroupDescription[] fatherChildGroups = ChannelLogSounderEaElem.elementTypeDescription().getChildGroupList();
        // create new complete child group list array
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // copy father child groups to the complete child group list
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // copy son child groups to the complete child group list
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        
        

        // Stored last, after all merged lists are ready, so other callers never see a partially
        // built description.
        elementTypeDescription =  AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                                                                  newReferenceList, 
                                                                  newChildGroupList, 
                                                                  commandInfos, 
                                                                  Discipline.FIRE,
                                                                  ElementCategory.SOUNDER_ALERT_EVAC,
                                                                  "ChannelLogSounderAlertEvacElem",
                                                                  false,         // Protection,
                                                                  
                                                                  0x0000003d);
    }

    /**
     * Allocates a fresh feature array set sized for this type, then lets
     * initDerivedPropertiesArrays set inherited defaults such as mode.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the element type description describing this element type.
     * @return the element type description describing this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description without a null check; the constructor has already built
        // it.
        return elementTypeDescription;
    }

    /**
     * Returns the static element type description describing this element type.
     * The element type descriptions for most of the elements are created during classloading time.
     * If there is no initialized element type description available
     * the static method createElementTypeDescription is called to initialize it.
     * @return The element type description which describes this element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets static callers, such as a subclass merging lists, obtain the description before any
        // instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * "Returns the names of all element types which are inherited by
     * this element type."
     * @return The names of super element types.
     */
    public String[] getSuperElements () {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
    * Returns the child "incidentActiveAlert" from the element.
    * @return The requested child "incidentActiveAlert" or null if it not exists.
    */
    public IncidentActiveAlertElem getIncidentActiveAlert() {
        // getSingle is used because every child group here allows at most one child.
        return (IncidentActiveAlertElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveAlert);
    }


    /**
    * Returns the child "incidentActiveEvac" from the element.
    * @return The requested child "incidentActiveEvac" or null if it not exists.
    */
    public IncidentActiveEvacElem getIncidentActiveEvac() {
        return (IncidentActiveEvacElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveEvac);
    }


    /**
    * Returns the child "incidentTestActivationAlert" from the element.
    * @return The requested child "incidentTestActivationAlert" or null if it not exists.
    */
    public IncidentTestActivationAlertElem getIncidentTestActivationAlert() {
        return (IncidentTestActivationAlertElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivationAlert);
    }


    /**
    * Returns the child "incidentTestActivationEvac" from the element.
    * @return The requested child "incidentTestActivationEvac" or null if it not exists.
    */
    public IncidentTestActivationEvacElem getIncidentTestActivationEvac() {
        return (IncidentTestActivationEvacElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivationEvac);
    }
    


    /**
    * This method adds an element to the childGroup "incidentActiveAlert".
    *
    * @param child the childElement which will be added as a child
    *
    * @return the value INDEX_APPENDED, if the new element is appended in the list of "Child-Group.incidentActiveAlert",
    *         or the value INDEX_REPLACE, if the new element replaces an existing element in the list of "Child-Group.incidentActiveAlert".
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is faulty
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int addToIncidentActiveAlert(IncidentActiveAlertElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the group by tag in the merged description, so the tag must match the
        // featureArrayTag registered above.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }



    /**
    * Remove the given childElement from the list of "Child-Group.incidentActiveAlert".
    *
    * @param child the child element which will be removed
    * @return the index of the removed child element in the list
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is not contained in the list
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int removeFromIncidentActiveAlert(IncidentActiveAlertElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same tag-based lookup as the add method; the removed child must belong to this group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }



    /**
    * This method adds an element to the childGroup "incidentActiveEvac".
    *
    * @param child the childElement which will be added as a child
    *
    * @return the value INDEX_APPENDED, if the new element is appended in the list of "Child-Group.incidentActiveEvac",
    *         or the value INDEX_REPLACE, if the new element replaces an existing element in the list of "Child-Group.incidentActiveEvac".
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is faulty
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int addToIncidentActiveEvac(IncidentActiveEvacElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
    }



    /**
    * Remove the given childElement from the list of "Child-Group.incidentActiveEvac".
    *
    * @param child the child element which will be removed
    * @return the index of the removed child element in the list
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is not contained in the list
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int removeFromIncidentActiveEvac(IncidentActiveEvacElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
    }



    /**
    * This method adds an element to the childGroup "incidentTestActivationAlert".
    *
    * @param child the childElement which will be added as a child
    *
    * @return the value INDEX_APPENDED, if the new element is appended in the list of "Child-Group.incidentTestActivationAlert",
    *         or the value INDEX_REPLACE, if the new element replaces an existing element in the list of "Child-Group.incidentTestActivationAlert".
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is faulty
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int addToIncidentTestActivationAlert(IncidentTestActivationAlertElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlert));
    }



    /**
    * Remove the given childElement from the list of "Child-Group.incidentTestActivationAlert".
    *
    * @param child the child element which will be removed
    * @return the index of the removed child element in the list
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is not contained in the list
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int removeFromIncidentTestActivationAlert(IncidentTestActivationAlertElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlert));
    }



    /**
    * This method adds an element to the childGroup "incidentTestActivationEvac".
    *
    * @param child the childElement which will be added as a child
    *
    * @return the value INDEX_APPENDED, if the new element is appended in the list of "Child-Group.incidentTestActivationEvac",
    *         or the value INDEX_REPLACE, if the new element replaces an existing element in the list of "Child-Group.incidentTestActivationEvac".
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is faulty
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int addToIncidentTestActivationEvac(IncidentTestActivationEvacElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationEvac));
    }



    /**
    * Remove the given childElement from the list of "Child-Group.incidentTestActivationEvac".
    *
    * @param child the child element which will be removed
    * @return the index of the removed child element in the list
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is not contained in the list
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int removeFromIncidentTestActivationEvac(IncidentTestActivationEvacElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationEvac));
    }





    /**
     * interface for available Commands
     */
    public interface Commands extends ChannelLogSounderEaElem.Commands
    {
        /**
         * Command for activate alert.
         */
        Command RQACTIVATEALERT = Command.RQACTIVATEALERT;

        /**
         * Command for activate alert evac.
         */
        Command RQACTIVATEALERTEVAC = Command.RQACTIVATEALERTEVAC;

        /**
         * Command for activate evac.
         */
        Command RQACTIVATEEVAC = Command.RQACTIVATEEVAC;

        /**
         * Command for deactivate.
         */
        Command RQDEACTIVATE = Command.RQDEACTIVATE;

    }

	static Class dsElementClass;

	/**
	 * A missing class is turned into NoClassDefFoundError, an Error, so callers need no checked
	 * exception handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
