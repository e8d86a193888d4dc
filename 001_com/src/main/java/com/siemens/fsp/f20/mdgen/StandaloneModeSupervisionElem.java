/*
 * Describes a fire-discipline element type whose own schema adds one configuration child group,
 * standaloneModeSupervisedPanel, to what FC20Element defines. That group holds
 * StandaloneModeSupervisedPanelElem children. As with the panel element, one static
 * ElementTypeDescription is built on first need and shared by all instances. Each public
 * constructor sizes featureArray through initArrays before filling it from a map, decoding a
 * buffer, or leaving it empty. Children are read from slot 2 of the instance child group list, and
 * are added or removed through addChild and removeChild using that group's description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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

public class StandaloneModeSupervisionElem
        extends
            FC20Element
{
	/** Counter for Int-Properties */
	private static final int INT_PROPERTIES_COUNT = 3;
	/** Counter for Long-Properties  */
	private static final int LONG_PROPERTIES_COUNT = 1;
	/** Counter for Object-Properties */
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	/** Counter for Child-Groups */
	private static final int CHILD_GROUPS_COUNT = 3;

	/*-----------------------------------------*/
	//===========  CHILD GROUPS  ===========
	/*-----------------------------------------*/
	protected static final int childGroup_standaloneModeSupervisedPanel = 2;
	
	
	
	/** The Super Elements Array */
	private static final String[] superElements = { "StandaloneModeSupervisionElem", 
		"ApplicationObjectInterface", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface" };

	/** The Element Type Description */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Builds the shared description on first construction; the public constructors then size
	 * featureArray through initArrays.
	 */
	protected StandaloneModeSupervisionElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );		
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}

	}

	/**
	 * initArrays runs before setFields, so the arrays exist when the map is applied.
	 */
	public StandaloneModeSupervisionElem(Map propertiesAndReferences) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();

		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but decodes the feature values from the buffer.
	 */
	public StandaloneModeSupervisionElem(DecodeData buffer) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();

		decode(buffer);
	}

	public StandaloneModeSupervisionElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();

	} 
	
	/**
	 * Builds the own lists, here only the child group, and appends each one after FC20Element's
	 * matching list in a new array, so inherited entries keep their positions.
	 */
	private static void createElementTypeDescription()
	{
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
				
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 1 ];
				
		// The element class argument comes from the static dsElementClass, which is resolved by
		// name on the first build and reused afterwards; the numeric arguments are passed through
		// as given.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "standaloneModeSupervisedPanel", FeatureCategory.CONFIG, "StandaloneModeSupervisedPanelElem", true, 0, 1024, true, 2, 11, 
                																											(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

		CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
		
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();		
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();		
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
		
		// With G inherited groups, the merged array has G + 1 entries and
		// standaloneModeSupervisedPanel sits last at index G; for G = 2, that is index 2.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();		
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		
		// Stores the merged result in the static field that every instance and the static accessor
		// share.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
															newPropertyList, 
						                                    newReferenceList,
						                                    newChildGroupList,
						                                    commandInfos,
						                                    Discipline.FIRE, 
						                                    ElementCategory.UNDEFINED, 
						                                    "StandaloneModeSupervisionElem", 
						                                    false, 
						                                    13 );
	}

	/**
	 * Sizes storage for 3 ints, 1 long, 6 objects and 3 child groups; slot 2, the last, holds this
	 * element's own children, and no reference list is allocated here.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {

		return elementTypeDescription;
	}


	/**
	 * Liefert The Element Type Description  
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
	/**
	 * Copies the members of child group slot 2 into a typed StandaloneModeSupervisedPanelElem
	 * array.
	 */
	public StandaloneModeSupervisedPanelElem[] getStandaloneModeSupervisedPanel() {
		return (StandaloneModeSupervisedPanelElem[]) featureArray.childGroupList.toArray( new StandaloneModeSupervisedPanelElem[0], childGroup_standaloneModeSupervisedPanel );
	}
	
	         
	/**
	 * Goes through the static accessor so the description exists, then has addChild apply the
	 * group description fetched at index 2; the returned int and the declared exceptions come from
	 * addChild.
	 */
	public int addToStandaloneModeSupervisedPanel(StandaloneModeSupervisedPanelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_standaloneModeSupervisedPanel ));
	}
	/**
	 * Mirror of the add method: it delegates to removeChild with the same group description.
	 */
	public int removeFromStandaloneModeSupervisedPanel(StandaloneModeSupervisedPanelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_standaloneModeSupervisedPanel ));
	}
	
	/**
	 * Package-level cache for the resolved class, null until createElementTypeDescription first
	 * needs it.
	 */
	static java.lang.Class dsElementClass;
	/**
	 * Loads a class by its fully qualified name through Class.forName.
	 */
	static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
            // carries only the message, so callers such as the static description builder need no
            // throws clause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * Adds no commands beyond those inherited from FC20Element.Commands.
	 */
	public interface Commands
	        extends
	            FC20Element.Commands
	{

	}
	
}
