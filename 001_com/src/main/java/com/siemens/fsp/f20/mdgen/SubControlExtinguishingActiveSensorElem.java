/*
 * Describes an extinguishing sub-control element that keeps everything from
 * SubControlExtinguishingElem and adds one configuration child group for an
 * IncidentActiveExtinguishingSensorElem. A type description shared by the whole class is built on
 * first need by appending this class's own lists to the parent's. All three public constructors
 * pass through the protected one, so the description exists before any instance is used. They then
 * size the feature storage with initArrays and only afterwards fill it from a map or a decode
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

/**
 * Subcontrol extinguishing element with an additional child group for the active extinguishing sensor incident.
 */

public class SubControlExtinguishingActiveSensorElem extends SubControlExtinguishingElem  
  {
  	/**
  	 * Slot counts for the per-kind storage that initArrays allocates; a property index equal to or
  	 * above its count would fall outside the array.
  	 */
  	private static final int INT_PROPERTIES_COUNT = 10;
  	private static final int LONG_PROPERTIES_COUNT = 4;
  	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  	private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three child-group slots give indices 0 to 2, and the added group sits in the last one, so
     * adding a further group needs a larger count.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
   	/**
   	 * The getter, adder and remover all address the added group through this one index, both in
   	 * storage and in the type description.
   	 */
   	protected static final int childGroup_incidentActiveExtinguishingSensor = 2;

  	public interface Commands extends com.siemens.fsp.f20.mdgen.SubControlExtinguishingElem.Commands 
  	  {
  	  }

   	/**
   	 * This class's own type name comes first, then the other names in alphabetical order; callers
   	 * only ever get a copy through getSuperElements.
   	 */
   	private static final String[] superElements = new String[]
   	  { 
   		"SubControlExtinguishingActiveSensorElem",
   		"ApplicationObjectInterface",
   		"BACnetIntrinsicReportingInterface",
   		"BACnetLifeSafetyInterface",
   		"BACnetLifeSafetyZoneInterface",
   		"ConfigurationAppendixableInterface",
   		"EposElement",
   		"FC20Element",
   		"ReferenceableInterface",
   		"SubControlExtinguishingElem"
   	  };
    /**
     * Shared by every instance of this class; it stays null until createElementTypeDescription
     * first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Later instances find the description already set and skip the build.
     */
    protected SubControlExtinguishingActiveSensorElem(DsElementInitializerObject dsElementInitializerObject)
      {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
      }
    public SubControlExtinguishingActiveSensorElem(java.util.Map propertiesAndReferences) throws QuickletException
      {
        // initArrays must run before setFields, which stores values into the arrays it allocates.
        this(AbstractDsElement.dsElementInitializerObject);
				// Init arrays
				initArrays();
        setFields(propertiesAndReferences);
      }/**
     * Creates this element reading the data from the specified buffer.
     */
    public SubControlExtinguishingActiveSensorElem(DecodeData buffer) throws QuickletException
      {
        this(AbstractDsElement.dsElementInitializerObject);
				// Init arrays
				initArrays();
        decode(buffer);
      }/**
     * Creates this element.
     */
    public SubControlExtinguishingActiveSensorElem() throws com.siemens.fsp.quickstep.loader.QuickletException
      {
        this(AbstractDsElement.dsElementInitializerObject);
				// Init arrays
				initArrays();
      }
    /**
     * Parent entries go first and this class's entries are appended, so inherited entries keep
     * their positions. The own property and reference lists are empty, so those two merges
     * reproduce the parent's lists. For example, a parent with two child groups gives three here,
     * with the new one last. Only the customer-text command is offered.
     */
    private static void createElementTypeDescription()
      {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // The DsElement class is resolved once and cached in dsElementClass for later builds.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentActiveExtinguishingSensor", FeatureCategory.CONFIG, "IncidentActiveExtinguishingSensorElem", true, 0, 0, false, childGroup_incidentActiveExtinguishingSensor, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING, "SubControlExtinguishingActiveSensorElem", false, 30);
      }

		/**
		 * Replaces the storage with fresh arrays sized by the count constants before the derived
		 * arrays are set up, so calling it again would discard stored values.
		 */
		private void initArrays()
		  {
				// Init ArrayElements
				featureArray.intProperties = 		new int[INT_PROPERTIES_COUNT];
				featureArray.longProperties = 	new long[LONG_PROPERTIES_COUNT];
				featureArray.booleanProperties =new boolean[BOOLEAN_PROPERTIES_COUNT];
				featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
				featureArray.childGroupList = 	createList(CHILD_GROUPS_COUNT);
				// Init Derived Arrays
				initDerivedPropertiesArrays();
			}
    /**
     * Reads the field without the lazy check; any instance has already passed the protected
     * constructor, which builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
      {
        return elementTypeDescription;
      }

    public static ElementTypeDescription elementTypeDescription()
      {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
      }

    public String[] getSuperElements()
      {
        // A copy keeps callers from changing the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
      }
    public IncidentActiveExtinguishingSensorElem getIncidentActiveExtinguishingSensor()
      {
        // The cast throws ClassCastException if the slot holds some other element type.
        return (IncidentActiveExtinguishingSensorElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingSensor);
      }
    public int addToIncidentActiveExtinguishingSensor(IncidentActiveExtinguishingSensorElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
      {
        // Fetches the group's description through the static accessor, which builds it if it is
        // still missing, and hands the work to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingSensor));
      }
    public int removeFromIncidentActiveExtinguishingSensor(IncidentActiveExtinguishingSensorElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
      {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingSensor));
      }
    static Class dsElementClass;
  	/**
  	 * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so the
  	 * lookup can be used inline in an expression.
  	 */
  	static Class classForName(String name)
  	  {
  	  	try
  	  	  {
  	  	  	return Class.forName(name);
  	  	  }
  	  	catch (ClassNotFoundException e)
  	  	  {
  	  	  	throw new NoClassDefFoundError(e.getMessage());
  	  	  }
  	  }  }
