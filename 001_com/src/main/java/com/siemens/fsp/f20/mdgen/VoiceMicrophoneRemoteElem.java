/*
 * Describes a remote voice microphone element type under VoiceMicrophoneElem that adds one child
 * group, voiceAnalogAudioConnection, holding VoiceAnalogAudioConnectionElem children. The static
 * ElementTypeDescription is built lazily by copying the parent's lists and appending that
 * child-group description. The getter and the add/remove methods then locate the group by the
 * fixed slot childGroup_voiceAnalogAudioConnection. Public constructors run the protected one
 * first so the description exists, allocate the feature arrays, then optionally apply a map or
 * decode a buffer. The element class handed to the child-group description is loaded once by name
 * through classForName and cached in dsElementClass.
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

public class VoiceMicrophoneRemoteElem
	extends VoiceMicrophoneElem
{
	
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	private static final int OBJECT_PROPERTIES_COUNT = 11; 
	/**
	 * One child-group slot more than the internal microphone type; with 12 slots numbered 0 to 11,
	 * index 11 is the last and is reserved for voiceAnalogAudioConnection.
	 */
	private static final int CHILD_GROUPS_COUNT = 12;
	/**
	 * Slot used by getVoiceAnalogAudioConnection and by the add/remove methods; the same 11 is
	 * passed to createChildGroupDescription, so changing one without the other misaligns them.
	 */
	protected static final int childGroup_voiceAnalogAudioConnection = 11;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Own name first, remaining names in alphabetical order; getSuperElements returns copies only.
	 */
	private static final String[] superElements = { "VoiceMicrophoneRemoteElem", "ApplicationObjectInterface" , "BACnetIntrinsicReportingInterface" , "BACnetLifeSafetyInterface" , "BACnetLifeSafetyZoneInterface" , "BACnetStructuredViewInterface" , "ConfigurationAppendixableInterface" , "EposElement" , "FC20Element" , "ReferenceableInterface" , "VoiceMicrophoneElem" 	};

	/**
	 * Null until first built, then shared by every instance of this type.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	public interface Commands extends com.siemens.fsp.f20.mdgen.VoiceMicrophoneElem.Commands
	{
	}

	protected VoiceMicrophoneRemoteElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// Builds the shared description on first construction, so instance calls to
		// getElementTypeDescription see it set.
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public VoiceMicrophoneRemoteElem( Map propertiesAndReferences )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		// initArrays precedes setFields; in the other order it would replace featureArray's arrays
		// after the map was applied.
		setFields( propertiesAndReferences );
	}

	public VoiceMicrophoneRemoteElem( DecodeData buffer )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		// Arrays are sized for this type before decode reads from the buffer.
		decode( buffer );
	}

	public VoiceMicrophoneRemoteElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}

	private static void createElementTypeDescription() 
	{
	
		// Only child groups gain an entry; properties and references stay plain copies of the
		// parent's lists.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		// CONFIG child group named voiceAnalogAudioConnection for VoiceAnalogAudioConnectionElem
		// children. The ternary loads the DsElement class once and stores it in dsElementClass, so
		// later builds reuse the cached Class; the remaining literals are forwarded to
		// elementServices unchanged.
		childGroupList[0] = elementServices.createChildGroupDescription( "voiceAnalogAudioConnection",
														FeatureCategory.CONFIG,
														"VoiceAnalogAudioConnectionElem",
														true,
														1, 1,
														false, 11, 42,
														dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
														elementServices.getFeatureCodecChildGroup() );
														
		
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		// Properties and references are concatenated with empty own lists, keeping the parent's
		// length and order.
		PropertyDescription[] fatherProperties = VoiceMicrophoneElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = VoiceMicrophoneElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = VoiceMicrophoneElem.elementTypeDescription().getChildGroupList();
		// The own child group is appended after every parent group, so its position in the merged
		// list equals the parent's group count.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers under the name VoiceMicrophoneRemoteElem with category VOICE_MICROPHONE,
		// discipline FIRE and rqSetCustomerText as its only command.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList,
                                                               newChildGroupList, commandInfos,
                                                               Discipline.FIRE, ElementCategory.VOICE_MICROPHONE,
                                                               "VoiceMicrophoneRemoteElem", false, 44 );
	}

	private void initArrays()
	{
		// Allocates 10 int, 4 long, 6 boolean and 11 object slots, 12 child groups and 1
		// reference; the extra child-group slot holds voiceAnalogAudioConnection.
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
            // Returns the static field unchecked, relying on the protected constructor having
            // built it.
            return elementTypeDescription;
        }
        public static ElementTypeDescription elementTypeDescription()
        {
            // Static access that builds the description on first call, also used by the add/remove
            // methods below.
            if ( elementTypeDescription == null )
                createElementTypeDescription();
            return elementTypeDescription;
        }
        public String[] getSuperElements()
        {
            // Fresh copy per call, so callers cannot modify superElements.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
            return arrayToReturn;
        }

	public VoiceAnalogAudioConnectionElem  getVoiceAnalogAudioConnection()
	{
		// Reads slot 11 and casts the result; an entry of another type there would raise
		// ClassCastException.
		return (VoiceAnalogAudioConnectionElem ) (featureArray.childGroupList.getSingle( childGroup_voiceAnalogAudioConnection ));
	}

	public int addToVoiceAnalogAudioConnection( VoiceAnalogAudioConnectionElem  child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
    		// Passes the description of slot 11 so addChild checks and stores the child against
    		// that group; the declared exceptions reach the caller unchanged.
    		return addChild( child,  elementTypeDescription().getChildGroupDescription( childGroup_voiceAnalogAudioConnection ));
	}

	public int removeFromVoiceAnalogAudioConnection( VoiceAnalogAudioConnectionElem  child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
    		// Mirror of the add method, removing through the same slot-11 description.
    		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_voiceAnalogAudioConnection ));
	}




	/**
	 * Wraps Class.forName so the checked ClassNotFoundException becomes a NoClassDefFoundError
	 * with the same message, which lets the lazy lookup inside createElementTypeDescription run
	 * without a try block.
	 */
	static Class classForName(String className) {
	     try {
            	return Class.forName(className);
        	}
        	catch (ClassNotFoundException e) {
            	throw new NoClassDefFoundError(e.getMessage());
        	}
	}

	/**
	 * Cache for the class loaded by classForName; null until the first child-group description is
	 * built.
	 */
	static Class dsElementClass;	
}
