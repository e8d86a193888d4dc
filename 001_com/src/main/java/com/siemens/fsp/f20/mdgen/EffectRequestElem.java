/*
 * Defines the abstract element type for a fire effect request. It carries activation feedback,
 * reason, type, a UTC timestamp, a command, a command parameter and one destination reference. A
 * single static type description is built on first need by appending this type's six property
 * descriptions and one reference description to those of FC20Element. Constructors size the
 * per-instance feature arrays and fill their defaults before any map or decoded buffer writes into
 * them. Getters read those array slots. The synchronized setters write a slot, persist it and
 * notify watchers only when the value actually changes.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandDestination;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandParam;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class EffectRequestElem extends FC20Element implements ReportControlEffectActivationInterface {
	/**
	 * Counts size the arrays made in initArrays; every index constant below must stay under its
	 * matching count, e.g. OBJECT_parameter 10 < OBJECT_PROPERTIES_COUNT 11.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 2;
	protected static final int LONG_activationTimeStampUtc = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	protected static final int OBJECT_activationFeedback = 6;
	protected static final int OBJECT_activationReason = 7;
	protected static final int OBJECT_activationType = 8;
	protected static final int OBJECT_command = 9;
	protected static final int OBJECT_parameter = 10;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	protected static final int reference_destination = 0;
	/**
	 * Type names reported by getSuperElements, covering this class, its superclasses and its
	 * interfaces.
	 */
	private static final String[] superElements = new String[] { "EffectRequestElem", 
										"ApplicationObjectInterface", 
										"ConfigurationAppendixableInterface", 
										"EposElement", 
										"FC20Element", 
										"ReferenceableInterface", 
										"ReportControlEffectActivationInterface" };

	/**
	 * Shared by all instances and null until the first protected-constructor call or
	 * elementTypeDescription() call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	protected EffectRequestElem(DsElementInitializerObject dsElementArgs) {
		super(dsElementArgs);

        // Builds the shared description only once; later instances reuse it.
        if(elementTypeDescription==null) {
        	createElementTypeDescription();
        }

	}

    public EffectRequestElem(final Map propertiesAndReferences) throws QuickletException {

        // The arrays must exist before setFields writes into them, so initArrays runs between
        // delegation and setFields.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public EffectRequestElem(DecodeData buffer) throws QuickletException {
    	
        // Same order as the map constructor: arrays and defaults first, then decode fills them
        // from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public EffectRequestElem() throws QuickletException {

        // Leaves the element with only the defaults set by initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }


	/**
	 * Builds this type's property and reference descriptions, appends them after the parent's
	 * lists, and stores the result in the static field.
	 */
	private static void createElementTypeDescription() {

        PropertyDescription temp_property[] = new PropertyDescription[6];
        ReferenceDescription temp_reference[] = new ReferenceDescription[1];
        ChildGroupDescription temp_childGroup[] = new ChildGroupDescription[0];

        try {
			// Each Java-class argument loads the enum class on first use and caches it in the
			// matching static field, so later calls skip Class.forName.
			temp_property[0] = elementServices.createPropertyDescription(
					"activationFeedback",  // Name
					ElementPropertyType.ENUM,  // ElementPropertyType
					FeatureCategory.PROCESS,  // FeatureCategory
					true,  // StateType: true = measured, false = elementary
					true,  // Persistence: true = stored in RAM
					1,  // MinOccurrence: 0=optional
					1,  // MaxOccurrence
					false,  // Blocking
					6, // ObjectPropertyIndex
					9, // DetectionLevel
					activationFeedbackEnumClass == null ?
					activationFeedbackEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum") :
						activationFeedbackEnumClass,  // Java representation
					elementServices.getFeatureCodecEnum(),  // the Codec to use
					ActivationFeedbackEnum.UNDEFINED);

			temp_property[1] = elementServices.createPropertyDescription(
					"activationReason",  // Name
					ElementPropertyType.ENUM,  // ElementPropertyType
					FeatureCategory.PROCESS,  // FeatureCategory
					true,  // StateType: true = measured, false = elementary
					true,  // Persistence: true = stored in RAM
					1,  // MinOccurrence: 0=optional
					1,  // MaxOccurrence
					false,  // Blocking
					7, // ObjectPropertyIndex
					10, // DetectionLevel
					activationReasonEnumClass == null ?
					activationReasonEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationReasonEnum") :
						activationReasonEnumClass,  // Java representation
					elementServices.getFeatureCodecEnum(),  // the Codec to use
					ActivationReasonEnum.UNDEFINED);

			// DATETIME is backed by a primitive long slot, so it takes Long.TYPE and a null
			// default rather than an enum constant.
			temp_property[2] = elementServices.createPropertyDescription(
					"activationTimeStampUtc",  // Name
					ElementPropertyType.DATETIME,  // ElementPropertyType
					FeatureCategory.PROCESS,  // FeatureCategory
					true,  // StateType: true = measured, false = elementary
					true,  // Persistence: true = stored in RAM
					1,  // MinOccurrence: 0=optional
					1,  // MaxOccurrence
					false,  // Blocking
					1, // LongPropertyIndex
					11, // DetectionLevel
					Long.TYPE,  // Java representation
					elementServices.getFeatureCodecDateTime(),  // the Codec to use
					null);

			temp_property[3] = elementServices.createPropertyDescription(
					"activationType",  // Name
					ElementPropertyType.ENUM,  // ElementPropertyType
					FeatureCategory.PROCESS,  // FeatureCategory
					true,  // StateType: true = measured, false = elementary
					true,  // Persistence: true = stored in RAM
					1,  // MinOccurrence: 0=optional
					1,  // MaxOccurrence
					false,  // Blocking
					8, // ObjectPropertyIndex
					12, // DetectionLevel
					activationTypeEnumClass == null ?
					activationTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationTypeEnum") :
						activationTypeEnumClass,  // Java representation
					elementServices.getFeatureCodecEnum(),  // the Codec to use
					ActivationTypeEnum.UNDEFINED);

			// Unlike the activation fields, command and parameter are CONFIG features and
			// non-measured.
			temp_property[4] = elementServices.createPropertyDescription(
					"command",  // Name
					ElementPropertyType.COMMANDNAME,  // ElementPropertyType
					FeatureCategory.CONFIG,  // FeatureCategory	
					false,  // StateType: true = measured, false = elementary
					true,  // Persistence: true = stored in RAM
					1,  // MinOccurrence: 0=optional
					1,  // MaxOccurrence
					false,  // Blocking
					9, // ObjectPropertyIndex
					13, // DetectionLevel
					commandClass == null ?
					commandClass = loadClass("com.siemens.fsp.epos.tl.Command") :
						commandClass,  // Java representation
					elementServices.getFeatureCodecCommand(),  // the Codec to use
					com.siemens.fsp.epos.tl.Command.valueOf("UNDEFINED"));

			temp_property[5] = elementServices.createPropertyDescription(
					"parameter",  // Name
					ElementPropertyType.COMMANDPARAM,  // ElementPropertyType
					FeatureCategory.CONFIG,  // FeatureCategory
					false,  // StateType: true = measured, false = elementary
					true,  // Persistence: true = stored in RAM
					1,  // MinOccurrence: 0=optional
					1,  // MaxOccurrence
					false,  // Blocking
					10, // ObjectPropertyIndex
					14, // DetectionLevel
					commandParamClass == null ?
					commandParamClass = loadClass("com.siemens.fsp.epos.tl.CommandParam") :
						commandParamClass,  // Java representation
					elementServices.getFeatureCodecCommandParam(),  // the Codec to use
					com.siemens.fsp.epos.tl.TypeLibrary.createCommandParam("NONE"));

        }
        catch(RuntimeException rte) {
            // Only RuntimeExceptions are wrapped here; loadClass throws NoClassDefFoundError,
            // which is an Error and passes through uncaught.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String[]{"EffectRequestElem"}, rte);
            log.logp(Level.ERROR, "EffectRequestElem", "static()", msg.toString());
            // The rethrown exception carries only the formatted message; the original exception
            // goes only into getErrorMessage.
            throw new RuntimeException(msg); 
        }

		// Built outside the try block, so a failure here is not logged by the handler above.
		// Declares exactly one required destination, with min and max both 1, held at list index
		// 0.
		temp_reference[0] = elementServices.createReferenceDescription(
				"destination", // name
				FeatureCategory.CONFIG, // category
				"ReferenceableInterface", // type that represents the referenced element
				false, // implicitly controlled
				false, // reflexive reference
				true, // inverse reference
				"SiteElem", // element name
                "effectRequests", // role of the element related to this one 
				true, // initial reference
				false, // constraints reference
				1, // min. number of the elements referenced by this role
				1, // max. number of the elements referenced by this role
				false, // Blocking
				0, // list index
				15, // detection level
				elementServices.getFeatureCodecCommandDestinationReference());

        // rqSetCustomerText is the only command listed for this type.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

        // Calling the parent's static accessor builds the parent description first if needed.
        // Parent entries come first in each merged array, so this type's first property lands at
        // the parent list's length.
        PropertyDescription[] parentPropertyDescriptions = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] propertyDescription = new PropertyDescription[parentPropertyDescriptions.length+temp_property.length];
		System.arraycopy(parentPropertyDescriptions,0,propertyDescription,0,parentPropertyDescriptions.length);
		System.arraycopy(temp_property,0,propertyDescription,parentPropertyDescriptions.length,temp_property.length);

        ReferenceDescription[] parentReferenceDescriptions = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceDescription = new ReferenceDescription[parentReferenceDescriptions.length+temp_reference.length];
		System.arraycopy(parentReferenceDescriptions,0,referenceDescription,0,parentReferenceDescriptions.length);
		System.arraycopy(temp_reference,0,referenceDescription,parentReferenceDescriptions.length,temp_reference.length);

        ChildGroupDescription[] parentChildGroupDescriptions = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupDescription = new ChildGroupDescription[parentChildGroupDescriptions.length+temp_childGroup.length];
		System.arraycopy(parentChildGroupDescriptions,0,childGroupDescription,0,parentChildGroupDescriptions.length);
		System.arraycopy(temp_childGroup,0,childGroupDescription,parentChildGroupDescriptions.length,temp_childGroup.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                propertyDescription,
                referenceDescription,
                childGroupDescription,
                commandInfos,    
                Discipline.FIRE,    
		        ElementCategory.EFFECT_REQUEST,
				"EffectRequestElem", // Name
                false,
                19);

	}

	/**
	 * Replaces all five per-instance arrays with fresh ones, so any values stored earlier in
	 * featureArray are discarded.
	 */
	private void initArrays() {

		featureArray.intProperties	= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties	= new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties	= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList	= createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList	= createList(REFERENCES_COUNT);

        // Overridable hook; subclasses that override it should call super so these defaults are
        // still set.
        initDerivedPropertiesArrays();

    }

	protected void initDerivedPropertiesArrays() {

        // Parent defaults are set first; this class then fills only its own slots.
        super.initDerivedPropertiesArrays();
		// Command and parameter get no default here and stay null until setFields, decode or a
		// setter assigns them.
		featureArray.objectProperties[OBJECT_activationFeedback] = ActivationFeedbackEnum.UNDEFINED;
		featureArray.objectProperties[OBJECT_activationReason] = ActivationReasonEnum.UNDEFINED;
		// A timestamp of 0 is the default until a real activation time is set.
		featureArray.longProperties[LONG_activationTimeStampUtc] = 0L;
		featureArray.objectProperties[OBJECT_activationType] = ActivationTypeEnum.UNDEFINED;

	}

    public ElementTypeDescription getElementTypeDescription() {

        // Returns the static field without the null check done by elementTypeDescription(). It
        // relies on the protected constructor, which every constructor reaches, having built it
        // already.
        return elementTypeDescription;

    }

    public static ElementTypeDescription elementTypeDescription() {

    	if(elementTypeDescription==null) {
    		createElementTypeDescription();
    	}
    	return elementTypeDescription;

    }

    public String[] getSuperElements() {
        // Returns a copy so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	/**
	 * Combines the command sets of FC20Element and ReportControlEffectActivationInterface under
	 * one name.
	 */
	public interface Commands extends FC20Element.Commands, ReportControlEffectActivationInterface.Commands {
	}

	public ActivationFeedbackEnum getActivationFeedback() {

		// Cast can fail only if something stored a non-enum object in slot 6.
		return (ActivationFeedbackEnum)featureArray.objectProperties[OBJECT_activationFeedback];

	}

	public ActivationReasonEnum getActivationReason() {

		return (ActivationReasonEnum)featureArray.objectProperties[OBJECT_activationReason];

	}

	public long getActivationTimeStampUtc() {

		// Reads the primitive long slot directly; 0 means not yet set.
		return featureArray.longProperties[LONG_activationTimeStampUtc];

	}

	public ActivationTypeEnum getActivationType() {

		return (ActivationTypeEnum)featureArray.objectProperties[OBJECT_activationType];

	}

	public Command getCommand() {

		// Returns null if no command has been assigned since initArrays.
		return (Command)featureArray.objectProperties[OBJECT_command];

	}

	public CommandParam getParameter() {

		return (CommandParam)featureArray.objectProperties[OBJECT_parameter];

	}

	/**
	 * The value must not be null, since equals is called on it. An unchanged value returns true
	 * without persisting or notifying.
	 */
	public final boolean setActivationFeedback(ActivationFeedbackEnum value) {
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_activationFeedback])) {
				featureArray.objectProperties[OBJECT_activationFeedback] = value;
				// The description at position 9 of the merged list and index 9 are handed to
				// storePersistentValue. Positions 9 to 14 used by the six setters match the
				// detection levels 9 to 14 given to the six descriptions.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9],
						9)) {
					// On a failed store the new value stays in the array, but watchers are not
					// notified and the caller gets false.
					return false;
				}
				// Watchers hear of a change only after the value is stored successfully.
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setActivationReason(ActivationReasonEnum value) {
		synchronized (this) {
			// Follows the same change, persist, notify sequence as setActivationFeedback, using
			// position 10.
			if (!value.equals(featureArray.objectProperties[OBJECT_activationReason])) {
				featureArray.objectProperties[OBJECT_activationReason] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10],
						10)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setActivationTimeStampUtc(long value) {
		synchronized (this) {
			// Compares primitives with != instead of equals, so no null check applies. Setting 5
			// when the slot holds 5 returns true and does nothing.
			if (value != featureArray.longProperties[LONG_activationTimeStampUtc]) {
				featureArray.longProperties[LONG_activationTimeStampUtc] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11],
						11)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setActivationType(ActivationTypeEnum value) {
		synchronized (this) {
			// Position 12 in the merged property list goes with activationType.
			if (!value.equals(featureArray.objectProperties[OBJECT_activationType])) {
				featureArray.objectProperties[OBJECT_activationType] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12],
						12)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setCommand(Command value) {
		synchronized (this) {
			// A null command throws NullPointerException at equals before any slot changes.
			if (!value.equals(featureArray.objectProperties[OBJECT_command])) {
				featureArray.objectProperties[OBJECT_command] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13],
						13)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	public final boolean setParameter(CommandParam value) {
		synchronized (this) {
			// Parameter equality depends on CommandParam.equals; an equal but different instance
			// is not stored.
			if (!value.equals(featureArray.objectProperties[OBJECT_parameter])) {
				featureArray.objectProperties[OBJECT_parameter] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14],
						14)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	public CommandDestination getDestination() {
		// Reads the single element in reference slot 0, matching the one-to-one destination
		// declared in createElementTypeDescription.
		return (CommandDestination)featureArray.referenceList.getSingle(reference_destination);
	}

    /**
     * Lazily filled caches of the Java classes passed to the property descriptions; null until
     * createElementTypeDescription first loads them.
     */
    static Class activationFeedbackEnumClass;
    static Class activationReasonEnumClass;
    static Class activationTypeEnumClass;
    static Class commandClass;
    static Class commandParamClass;
    
    
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe) {
            // Converts the checked ClassNotFoundException into an Error, so a missing class aborts
            // type setup instead of being returned as null.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    
}
