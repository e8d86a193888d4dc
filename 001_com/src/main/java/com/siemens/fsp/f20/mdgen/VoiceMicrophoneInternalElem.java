/*
 * Describes an internal voice microphone element type under VoiceMicrophoneElem that adds no
 * properties, references or child groups of its own. Its static ElementTypeDescription is built
 * lazily from copies of the parent's lists, with category VOICE_MICROPHONE, discipline FIRE and
 * rqSetCustomerText as its only command. Each public constructor runs the protected one so the
 * description exists, allocates the per-instance feature arrays, then optionally fills them from a
 * map or decodes them from a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class VoiceMicrophoneInternalElem
	extends VoiceMicrophoneElem
{
	/**
	 * Sizes of the per-instance arrays allocated in initArrays; this type also keeps a boolean
	 * array.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 11;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Own name first, the rest in alphabetical order, including the BACnet interfaces; handed out
	 * only as copies.
	 */
	private static final String[] superElements = { "VoiceMicrophoneInternalElem", "ApplicationObjectInterface" , "BACnetIntrinsicReportingInterface" , "BACnetLifeSafetyInterface" , "BACnetLifeSafetyZoneInterface" , "BACnetStructuredViewInterface" , "ConfigurationAppendixableInterface" , "EposElement" , "FC20Element" , "ReferenceableInterface" , "VoiceMicrophoneElem" 	};

	/**
	 * Null until the first build and then shared by every instance of this type.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Contributes no commands beyond the parent's Commands.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.VoiceMicrophoneElem.Commands
	{
	}

	protected VoiceMicrophoneInternalElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// Ensures the shared description exists before any instance is used, which
		// getElementTypeDescription depends on.
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public VoiceMicrophoneInternalElem( Map propertiesAndReferences )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		// Arrays come before setFields; reversing the order would let initArrays replace
		// featureArray's arrays after the map was applied.
		initArrays();
		setFields( propertiesAndReferences );
	}

	public VoiceMicrophoneInternalElem( DecodeData buffer )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		// Arrays are sized for this type before decode reads the buffer.
		initArrays();
		decode( buffer );
	}

	public VoiceMicrophoneInternalElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}

	private static void createElementTypeDescription() 
	{
		// All three own lists are empty, so every merge below yields a copy of the parent's list
		// with the same length and order.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = VoiceMicrophoneElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = VoiceMicrophoneElem.elementTypeDescription().getReferenceList();
		// References are joined by plain concatenation rather than copyFeatureList because no
		// parent entry is replaced; with 0 own references the size equals the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = VoiceMicrophoneElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers under the name VoiceMicrophoneInternalElem with category VOICE_MICROPHONE,
		// discipline FIRE and the single rqSetCustomerText command.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList,
                                                               newChildGroupList, commandInfos,
                                                               Discipline.FIRE, ElementCategory.VOICE_MICROPHONE,
                                                               "VoiceMicrophoneInternalElem", false, 43 );
	}

	private void initArrays()
	{
		// Allocates 10 int, 4 long, 6 boolean and 11 object slots, 11 child groups and 1
		// reference; a feature index at or past these counts is out of range.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field without the null check, relying on the protected constructor
        // having run for this instance.
        return elementTypeDescription;
    }
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static access that builds the description on first call, usable before any instance
        // exists.
        if ( elementTypeDescription == null )
            createElementTypeDescription();
        return elementTypeDescription;
    }
    public String[] getSuperElements()
    {
        // Fresh copy on each call, so the shared superElements array stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }



// keine childgroups eigen -
}
