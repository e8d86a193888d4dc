/*
 * Models a sub-control extinguishing element that is the parent type SubControlExtinguishingElem
 * plus one configuration child group, incidentIsolBlockMan, whose element type is
 * IncidentIsolExtManElem. Type metadata lives in one static description, assembled on first demand
 * from the parent's lists followed by this class's own. The public constructors all delegate to
 * the protected constructor to make sure that description exists, then create the feature arrays.
 * Finally they populate those arrays from a property map or a decode buffer where one is supplied.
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
 * Subcontrol extinguishing element with an additional child group for the manual block isolation incident.
 */

public class SubControlExtinguishingBlockManElem extends SubControlExtinguishingElem  
  {
  	/**
  	 * How many int, long, boolean and object slots each instance gets; initArrays uses these
  	 * counts to size featureArray.
  	 */
  	private static final int INT_PROPERTIES_COUNT = 10;
  	private static final int LONG_PROPERTIES_COUNT = 4;
  	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  	private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Must exceed childGroup_incidentIsolBlockMan; with 3 slots the valid indices are 0, 1 and 2.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
   	/**
   	 * Shared key for the added group: it picks the storage slot and the matching entry in the type
   	 * description.
   	 */
   	protected static final int childGroup_incidentIsolBlockMan = 2;

  	public interface Commands extends com.siemens.fsp.f20.mdgen.SubControlExtinguishingElem.Commands 
  	  {
  	  }

   	/**
   	 * Type names reported by getSuperElements, starting with this class's own name.
   	 */
   	private static final String[] superElements = new String[]
   	  { 
   		"SubControlExtinguishingBlockManElem",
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
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the static description on the first instance only; afterwards the field is non-null
     * and the check is skipped.
     */
    protected SubControlExtinguishingBlockManElem(DsElementInitializerObject dsElementInitializerObject)
      {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
      }
    public SubControlExtinguishingBlockManElem(java.util.Map propertiesAndReferences) throws QuickletException
      {
        // Storage has to exist before setFields copies the map into it.
        this(AbstractDsElement.dsElementInitializerObject);
				// Init arrays
				initArrays();
        setFields(propertiesAndReferences);
      }/**
     * Creates this element reading the data from the specified buffer.
     */
    public SubControlExtinguishingBlockManElem(DecodeData buffer) throws QuickletException
      {
        this(AbstractDsElement.dsElementInitializerObject);
				// Init arrays
				initArrays();
        decode(buffer);
      }/**
     * Creates this element.
     */
    public SubControlExtinguishingBlockManElem() throws com.siemens.fsp.quickstep.loader.QuickletException
      {
        // The newly allocated property arrays keep the Java defaults of 0, false and null, since
        // no map or buffer is read.
        this(AbstractDsElement.dsElementInitializerObject);
				// Init arrays
				initArrays();
      }
    /**
     * For each kind of list, a fresh array holds the parent entries at the front and this class's
     * entries behind them. Properties and references add nothing, while the child groups gain
     * incidentIsolBlockMan, so for instance two inherited groups become three. The finished
     * description registers the name SubControlExtinguishingBlockManElem and only the
     * customer-text command.
     */
    private static void createElementTypeDescription()
      {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // First use resolves DsElement by name and stores it in dsElementClass.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentIsolBlockMan", FeatureCategory.CONFIG, "IncidentIsolExtManElem", true, 0, 0, false, childGroup_incidentIsolBlockMan, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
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
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING, "SubControlExtinguishingBlockManElem", false, 30);
      }

		/**
		 * Allocates fresh arrays on each call, so earlier values are dropped; the derived arrays
		 * are initialized only after these exist.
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
     * Returns the static field without building it; constructing the instance already did so.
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
        // Hands out a copy rather than the static array itself.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
      }
    public IncidentIsolExtManElem getIncidentIsolBlockMan()
      {
        // Reads the group's single element and casts it; any other element type there raises
        // ClassCastException.
        return (IncidentIsolExtManElem)featureArray.childGroupList.getSingle(childGroup_incidentIsolBlockMan);
      }
    public int addToIncidentIsolBlockMan(IncidentIsolExtManElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
      {
        // The static accessor supplies the group description, building it if needed, and addChild
        // does the insertion.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolBlockMan));
      }
    public int removeFromIncidentIsolBlockMan(IncidentIsolExtManElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
      {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolBlockMan));
      }
    static Class dsElementClass;
  	/**
  	 * ClassNotFoundException becomes NoClassDefFoundError, which is unchecked, so callers need no
  	 * handler.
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
