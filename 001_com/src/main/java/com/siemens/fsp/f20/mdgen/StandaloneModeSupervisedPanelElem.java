/*
 * Describes a fire-discipline element type whose own schema adds one configuration reference,
 * checkStandalone, to what FC20Element defines. The schema is one ElementTypeDescription held in a
 * static field; it is built on first need by a constructor or by the static accessor, then shared
 * by all instances. Each public constructor first runs the initializer constructor, then sizes the
 * per-instance featureArray through initArrays. Only after that does it fill the arrays from a
 * map, decode them from a buffer, or leave them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class StandaloneModeSupervisedPanelElem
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
	private static final int CHILD_GROUPS_COUNT = 2;
	/** Counter for References */
	private static final int REFERENCES_COUNT = 1;

	/*-----------------------------------------*/
	//===========  REFERENCES  ===========
	/*-----------------------------------------*/
	protected static final int reference_checkStandalone = 0;
	
	
	/** The Super Elements Array */
	private static final String[] superElements = { "StandaloneModeSupervisedPanelElem", 
		"ApplicationObjectInterface", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface" };

	/** The Element Type Description */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Runs the FC20Element constructor, then builds the shared type description if it is absent;
	 * it leaves featureArray unsized, which is why every public constructor follows it with
	 * initArrays.
	 */
	protected StandaloneModeSupervisedPanelElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );		
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}

	}

	/**
	 * The arrays are allocated before setFields receives the map, so the values go into storage
	 * sized by the count constants.
	 */
	public StandaloneModeSupervisedPanelElem(Map propertiesAndReferences) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();

		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, except that decode reads the feature values from the
	 * buffer.
	 */
	public StandaloneModeSupervisedPanelElem(DecodeData buffer) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();

		decode(buffer);
	}

	public StandaloneModeSupervisedPanelElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();

	} 
	
	/**
	 * Builds this type's own lists, of which only the reference list has an entry. For each kind,
	 * it appends them after FC20Element's list in a new array, so inherited entries keep their
	 * indexes and own entries follow.
	 */
	private static void createElementTypeDescription()
	{
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[ 1 ];
				
		// Placed at reference_checkStandalone, index 0 of the local one-element list; the merge
		// below moves it after all inherited references.
		referenceList[reference_checkStandalone] = AbstractDsElement.elementServices.createReferenceDescription( "checkStandalone", FeatureCategory.CONFIG, "PanelElem", false, false, false, "SiteElem", "standalone", true, false, 0, 1, true, 0, 9, AbstractDsElement.elementServices.getFeatureCodecReference() );
				
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];

		CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
		
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();		
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		// With R inherited references, the merged array has R + 1 entries and checkStandalone sits
		// at index R; for example, R = 4 puts it at index 4.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();		
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
		
		// The own child group list is empty, so this step only reproduces the inherited groups in
		// a fresh array.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();		
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		
		// Stores the merged result in the static field; the literals false and 13 are passed
		// through as given.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
															newPropertyList, 
						                                    newReferenceList,
						                                    newChildGroupList,
						                                    commandInfos,
						                                    Discipline.FIRE, 
						                                    ElementCategory.UNDEFINED, 
						                                    "StandaloneModeSupervisedPanelElem", 
						                                    false, 
						                                    13 );
	}

	/**
	 * Sizes per-instance storage from the count constants: 3 ints, 1 long, 6 objects, 2 child
	 * groups and 1 reference list, which getCheckStandalone reads at slot 0.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList( REFERENCES_COUNT );
		
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the static field without a null check; any constructed instance has already
	 * triggered creation in its constructor.
	 */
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

	/**
	 * Hands out a copy of the six names, starting with this type's own, so callers cannot alter
	 * the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
	/**
	 * Converts slot reference_checkStandalone of the instance reference list into an array, which
	 * is then cast back to EposObjectId[].
	 */
	public EposObjectId[] getCheckStandalone() {
		return (EposObjectId[]) featureArray.referenceList.toArray( new EposObjectId[0], reference_checkStandalone );
	}
	
	public interface Commands
	        extends
	            FC20Element.Commands
	{

	}
	
}
