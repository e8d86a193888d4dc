/*
 * Describes a tone-generator voice message element type for the fire discipline by extending
 * VoiceMessageBaseElem with a single assignedGlobalMessage reference to a GlobalVoiceMessageElem.
 * One static ElementTypeDescription serves every instance and is created lazily, either by the
 * first constructor call or by the static elementTypeDescription(). It is the parent's description
 * lists merged with this type's own entries. Public constructors chain to the protected one so the
 * description is present, then allocate this instance's feature arrays and only afterwards apply a
 * map, decode a buffer, or leave them unset.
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

public class VoiceMessageToneGeneratorElem
	extends VoiceMessageBaseElem
{
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Own type name first, followed by the other names in alphabetical order; callers only ever
	 * receive copies of this shared array through getSuperElements.
	 */
	private static final String[] superElements = { "VoiceMessageToneGeneratorElem", "ApplicationObjectInterface" , "ConfigurationAppendixableInterface" , "EposElement" , "FC20Element" , "ReferenceableInterface" , "VoiceMessageBaseElem" 	};

	/**
	 * Static and null until the first build; the instance getter returns it without checking,
	 * relying on construction having created it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Empty: adds no commands and only inherits the parent's Commands.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.VoiceMessageBaseElem.Commands
	{
	}

	protected VoiceMessageToneGeneratorElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// First construction of any instance builds the shared description, so later instance
		// calls to getElementTypeDescription find it set.
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public VoiceMessageToneGeneratorElem( Map propertiesAndReferences )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		// Arrays are allocated before setFields is applied; swapping the two would let initArrays
		// overwrite featureArray's arrays after the map had been applied.
		initArrays();
		setFields( propertiesAndReferences );
	}

	public VoiceMessageToneGeneratorElem( DecodeData buffer )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		// As in the map constructor, the arrays are sized for this type before decode reads from
		// the buffer.
		initArrays();
		decode( buffer );
	}

	/**
	 * Leaves the element with freshly allocated, unfilled feature arrays.
	 */
	public VoiceMessageToneGeneratorElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}

	private static void createElementTypeDescription() 
	{
        // Parent reference indices replaced by this type's own references; each entry lowers the
        // merged reference count by one.
        int[] overwrittenReferenceIndexList = { 0 } ;

		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		// The single own feature: a CONFIG reference named assignedGlobalMessage with target type
		// GlobalVoiceMessageElem; the other literals are forwarded to elementServices unchanged.
		referenceList[0] = elementServices.createReferenceDescription( "assignedGlobalMessage",
															FeatureCategory.CONFIG,
															"GlobalVoiceMessageElem",
															false, false, false,
															"SiteElem",
															"referredGlobalMessage",
															true, false,
															1, 1,
															false, 0, 10,
															elementServices.getFeatureCodecReference() );

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		// Own property and child-group lists are empty, so these two merges copy the parent's
		// arrays unchanged in length and order.
		PropertyDescription[] fatherProperties = VoiceMessageBaseElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = VoiceMessageBaseElem.elementTypeDescription().getReferenceList();
		// Expected size is parent plus own minus overwritten: for a parent with 4 references, 4 +
		// 1 - 1 = 4, so the merged list keeps the parent's length. toArray reuses the presized
		// array when the list fits, otherwise it allocates a new array.
		List newReferences = copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray( new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length] );

		ChildGroupDescription[] fatherChildGroups = VoiceMessageBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers the result under the name VoiceMessageToneGeneratorElem with Discipline.FIRE,
		// ElementCategory.UNDEFINED and rqSetCustomerText as the only command.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList,
                                                               newChildGroupList, commandInfos,
                                                               Discipline.FIRE, ElementCategory.UNDEFINED,
                                                               "VoiceMessageToneGeneratorElem", false, 14 );
	}

	private void initArrays()
	{
		// Per-instance storage of 3 int, 1 long and 6 object slots, 2 child groups and 1
		// reference, with no boolean array; a feature index outside these bounds would fail.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

        public ElementTypeDescription getElementTypeDescription()
        {
            // Reads the static field directly; any instance passed through the protected
            // constructor, which created the description.
            return elementTypeDescription;
        }
        public static ElementTypeDescription elementTypeDescription()
        {
            // Static access path for code without an instance; it builds the description on first
            // call.
            if ( elementTypeDescription == null )
                createElementTypeDescription();
            return elementTypeDescription;
        }
        public String[] getSuperElements()
        {
            // Copies the names into a new array, so the caller cannot alter superElements.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
            return arrayToReturn;
        }
}
