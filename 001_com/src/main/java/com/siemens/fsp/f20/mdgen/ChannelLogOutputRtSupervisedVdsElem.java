/*
 * Defines a fire-discipline runtime element type that takes everything from ChannelLogOutputRtElem
 * and adds one configurable long property, supervisionTimeout, plus a physicalChannel reference
 * that replaces the parent's reference at index 0. The type description is built once, lazily,
 * into a static field by createElementTypeDescription. That method appends the new property to the
 * parent's property list, merges references through copyFeatureList and reuses the parent's child
 * groups unchanged. Every public constructor first runs the protected one so the description
 * exists, then sizes the per-instance feature arrays in initArrays, and only then fills them from
 * a map or a decode buffer. The getter and the synchronized setter read and write slot 7 of the
 * long array, and the setter also persists the value and notifies watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**QuickStep FC20 DataStructure Element <b>ChannelLogOutputRtSupervisedVdsElem</b>*/
public class ChannelLogOutputRtSupervisedVdsElem extends ChannelLogOutputRtElem {

    /**
     * Sizes for the feature arrays allocated in initArrays; each slot constant must stay below its
     * count, e.g. LONG_supervisionTimeout 7 is the last slot of the 8-entry long array.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 8;
    /**
     * Index of supervisionTimeout in featureArray.longProperties; the same constant is passed to
     * createPropertyDescription, so the description and the getter/setter address one slot.
     */
    protected static final int LONG_supervisionTimeout = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 16;
    private static final int CHILD_GROUPS_COUNT = 13;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Own type name at index 0, then the ancestor and interface names in alphabetical order.
     */
    private static final String[] superElements = new String[] {
            "ChannelLogOutputRtSupervisedVdsElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogElem",
            "ChannelLogInterface",
            "ChannelLogOutputElem",
            "ChannelLogOutputRtElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "ReferencableLogicalChannelInterface",
            "ReferenceableInterface",
            "ReportControlEffectActivationInterface" };

    /**
     * Shared by all instances and filled on first need by the constructor or
     * elementTypeDescription(); stays null until then.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // /////////////////
    // constructors
    // /////////////////

    /**Creates a new, uninitialized instance of ChannelLogOutputRtSupervisedVdsElem*/
    protected ChannelLogOutputRtSupervisedVdsElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction pays for the build; later constructors find the field set
        // and skip it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**Creates a new instance of ChannelLogOutputRtSupervisedVdsElem
     * and initializes the fields according to the supplied Map*/
    public ChannelLogOutputRtSupervisedVdsElem(final Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor with the shared initializer object, so the type
        // description exists before the arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated with this class's sizes before setFields stores values in
        // them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**Creates a new instance of ChannelLogOutputRtSupervisedVdsElem and initializes the fields with values decoded from DecodeData*/
    public ChannelLogOutputRtSupervisedVdsElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode runs after initArrays for the same reason, writing into arrays of this class's
        // sizes.
        decode(buffer);
    }

    /**Creates a new instance of ChannelLogOutputRtSupervisedVdsElem with default property values*/
    public ChannelLogOutputRtSupervisedVdsElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Nothing is filled afterwards, so each property keeps the default set by
        // initDerivedPropertiesArrays, e.g. supervisionTimeout 60000.
        initArrays();
    }

    /**
     * Layers this class's features over ChannelLogOutputRtElem's description: one property
     * appended, one reference overriding the parent's index 0, no child groups added.
     */
    private static void createElementTypeDescription() {
        // List of feature lines that actually overwrite a feature of the parent element
        final int overwrittenReferenceIndexList[] =
                {   0,  };
        PropertyDescription propertyList[] =
                new PropertyDescription[1];
        ReferenceDescription referenceList[] =
                new ReferenceDescription[1];
        ChildGroupDescription childGroupList[] =
                new ChildGroupDescription[0];
        {
        try {
            // The 39 here is the same index setSupervisionTimeout uses to look up this property's
            // description for persistence, so the two must change together.
            propertyList[0] = elementServices.createPropertyDescription(
                    "supervisionTimeout",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    LONG_supervisionTimeout,
                    39,
                    long.class,
                    elementServices.getFeatureCodecDuration(),
                    null);
        } catch (final RuntimeException e) {
            // A failure while building the property is logged at ERROR and rethrown unchecked;
            // elementTypeDescription stays null, so a later call tries the whole build again.
            final String msg =
                getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ChannelLogOutputRtSupervisedVdsElem" },
                    e
                );
            log.logp(
                Level.ERROR,
                "ChannelLogOutputRtSupervisedVdsElem",
                "static()",
                msg.toString()
            );
            throw new RuntimeException(msg);
        }
        }
        // Because overwrittenReferenceIndexList holds 0, this description takes the place of the
        // parent's first reference instead of being appended.
        referenceList[0] = elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true,
                true,
                false,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0,
                1,
                true,
                0,
                41,
                elementServices.getFeatureCodecReference()
        );
        // Commands this type accepts; they go with the merged feature lists into the final
        // description.
        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqActivateLimited,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText };

        final PropertyDescription[] fatherProperties =
                ChannelLogOutputRtElem.elementTypeDescription().getPropertyList();
        // Parent properties keep their positions and the new one goes last: with n parent entries,
        // supervisionTimeout lands at index n.
        final PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length + propertyList.length];
        // Copy fatherProperties to newPropertyList
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Copy propertyList to newPropertyList
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences =
                ChannelLogOutputRtElem.elementTypeDescription().getReferenceList();

        // The expected size is the parent count plus one new entry minus one overridden entry, so
        // the merged list keeps the parent's length; e.g. two parent references give two merged
        // references.
        final List newReferences =
                copyFeatureList(
                        fatherReferences,
                        referenceList,
                        overwrittenReferenceIndexList,
                        fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);

        // The target array has the same size as the merged list, so toArray fills it in place.
        final ReferenceDescription[] newReferenceList =
                (ReferenceDescription[]) newReferences.toArray(
                    new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]
                    );

        final ChildGroupDescription[] fatherChildGroups =
                ChannelLogOutputRtElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Copy fatherChildGroups to newChildGroupList
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Copy childGroupList to newChildGroupList
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned last, so the null checks only ever see a description whose
        // lists are fully merged.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.RT,
                "ChannelLogOutputRtSupervisedVdsElem",
                false,
                0x39);
    }

    /**
     * Replaces the feature arrays with ones sized by this class's counts, then applies defaults;
     * the order matters because the defaults are written into the new arrays.
     */
    private void initArrays() {
        featureArray.intProperties =
                new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =
                new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
                new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties =
                new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties =
                new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList =
                createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList =
                createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults go in first and this class then adds its own; a subclass override must call
     * super in the same way to keep them.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        // default supervision timeout in milliseconds
        featureArray.longProperties[LONG_supervisionTimeout] =
            60000L;
    }

    // /////////////
    // EposElement interface
    // /////////////

    /**Returns the ElementTypeDescription of the DsElement<br>
     * This method is defined in DsElement,
     * it is overwritten here to get the static elementTypeDescription instead of the non-static one*/
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without the lazy check; the constructor of any existing
        // instance has already run that check.
        return elementTypeDescription;
    }

    // ////////////
    // static method
    // ////////////
    public static ElementTypeDescription elementTypeDescription() {
        // Static access point with the same lazy build, so code without an instance can read the
        // description, as subclasses do when they merge their own lists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**@returns the names of the super elements in array. Index 0 contains the own name.<br>*/
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // ///////////
    // properties, Get- and Set-methods
    // ///////////
    /**<b>supervisionTimeout</b>
     * category: <b>CONFIG</b>*/
    public long getSupervisionTimeout() {
        // Reads slot 7 directly, without taking the lock the setter uses.
        return featureArray.longProperties[LONG_supervisionTimeout];
    }
    /**<b>supervisionTimeout</b>
     * category: <b>CONFIG</b>*/
    public final boolean setSupervisionTimeout(final long value) {
        // Locking on the element serializes concurrent setters across the compare, write and
        // persist steps.
        synchronized (this) {
            // An unchanged value returns true with no persistence call and no watch notification.
            if (value != featureArray.longProperties[LONG_supervisionTimeout]) {
                featureArray.longProperties[LONG_supervisionTimeout] = value;
                // Persists through the description at index 39 of the merged property list; when
                // that fails, the method returns false before any watch is notified.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[39],
                        39)) {
                    return false; // Storing the persistent value failed
                }
                // Watches are told only after a successful store.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Declares no commands of its own; it only extends ChannelLogOutputRtElem.Commands.
     */
    public interface Commands extends ChannelLogOutputRtElem.Commands {}

}
