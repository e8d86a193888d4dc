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

/**
 * Diese Klasse repräsentiert ein ChannelPhysInputP2StubElem welches ein Untertyp von unter anderem QbusInterface und ChannelPhysElem ist. Es gehört zu der Kategorie CHANNEL_PHYS und wurde für
 * die Disziplin FIRE definiert.
 * 
 * 
 */
public class ChannelPhysInputP2StubElem extends ChannelPhysInputP2CommonElem implements
        ShortCircuitMonitoredInterface {

    /**
     * Anzahl der Propertys vom Typ int wenn alle definierten Propertys alle Unterelemente berücksichtigt werden.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * Anzahl der Propertys vom Typ long wenn alle definierten Propertys alle Unterelemente berücksichtigt werden.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Anzahl der Propertys vom Typ boolean wenn alle definierten Propertys alle Unterelemente berücksichtigt werden.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Index des Propertys vom Typ BOOLEAN "inputOutputShortCircuitMonitored"
     */
    protected static final int BOOLEAN_inputOutputShortCircuitMonitored = 6;

    /**
     * Anzahl der Properties vom Typ byte
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Anzahl der Propertys die nicht auf primitive Datentypen gemappt werden können wenn alle definierten Propertys alle Unterelemente berücksichtigt werden.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Anzahl der ChildGruppen wenn alle definierten ChildGruppen alle Unterelemente berücksichtigt werden.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Anzahl der Referenzen wenn alle definierten Referenzen alle Unterelemente berücksichtigt werden.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Alle Superelemente dieses Elements.
     */
    private static final String[] superElements = { "ChannelPhysInputP2StubElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysInputElem", "ChannelPhysInputP2BaseElem",
            "ChannelPhysInputP2CommonElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DACTEventTypeInputInterface", "EposElement", "FC20Element",
            "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface", "ShortCircuitMonitoredInterface" };

    /**
     * Beschreibung des von diesem Element unterstützten Datenmodells.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Erzeugt das Element mittels der Basisklasse.
     * 
     * @param dsElementInitializerObject
     *            benötigt Basisklasse zum erzeugen
     */
    protected ChannelPhysInputP2StubElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is static and built once per class, on the first construction or
        // the first call to elementTypeDescription(); the null check is not synchronized, so two
        // threads arriving together may both build it and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Instantiierung mit PropertiesAndReferences, tut quasi dasselbe wie die Basisfeaturespezifischen Instantiierungen.
     * 
     * @param propertiesAndReferences
     *            Enthält Initialisierungsdaten für Property-Werte und Referenzen.
     * @throws QuickletException
     *             Wenn mit dem zusammengestellten Element keine gültige Instanz gebildet werden kann.
     */
    public ChannelPhysInputP2StubElem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor first goes through the protected one so the static type
        // description exists before the feature arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them; without this the
        // property values would land in missing or wrongly sized arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Default-Deserialisierungskonstruktor mit zwangsweiser Rückführung der Feature-Arrays auf Default-Zustand
     * 
     * @param buffer
     *            Das zu deserialisierende EPOS-Codec-Objekt
     * @throws QuickletException
     *             Von einem Subelement in der Featurehierarchie abgeworfene Ausnahme
     */
    public ChannelPhysInputP2StubElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays resets every feature array to its default state before decoding, so values
        // absent from the buffer keep their defaults rather than anything left by the base class.
        initArrays();
        decode(buffer);
    }

    /**
     * Instantiierungskonstruktor, instantiiert dieses Element mit Default-Werten.
     * 
     * @throws QuickletException
     *             Wenn mit den Default-PropertyWerten keine gültige Instanz dieses Elements erzeugt werden kann. Dürfte praktisch niemals vorkommen.
     */
    public ChannelPhysInputP2StubElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Beschreibung des von diesem Typ unterstützten Datenmodells
     */
    private static void createElementTypeDescription() {
        // Eigene Feature-Beschreibungen
        final int[] overwrittenPropertyIndexList = { 0, 1 };
        // Three own properties: the first two replace inherited entries at the father indices
        // listed in overwrittenPropertyIndexList, and only the third is new, so the merged list is
        // the father length plus 3 minus 2, one longer than the father list.
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {

            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // The enum class is resolved by name once and cached in
            // inputMinActivationDurationEnumClass; later builds reuse the cached Class.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("inputMinActivationDuration",
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 35,
                    (inputMinActivationDurationEnumClass == null ? inputMinActivationDurationEnumClass = classForName("com.siemens.fsp.f20.mdgen.InputMinActivationDurationEnum")
                            : inputMinActivationDurationEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    InputMinActivationDurationEnum.DEVICE_DEFAULT);
            // The boolean slot 6 given here matches BOOLEAN_inputOutputShortCircuitMonitored, and
            // 36 is the position passed alongside it; both must stay in step with the array
            // indices used by the accessors.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "inputOutputShortCircuitMonitored", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,
                    1, 1, false, 6, 36, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);

        } catch (RuntimeException e) {
            // A failure while building the static descriptions is logged and rethrown unchecked,
            // so the constructor that triggered it fails and elementTypeDescription stays null for
            // a later retry.
            final String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysInputP2StubElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysInputP2StubElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };

        // komplexe Superelementeigenschaften mergen

        final PropertyDescription[] fatherProperties = ChannelPhysInputP2CommonElem.elementTypeDescription()
                .getPropertyList();
                // The expected size passed here and the array size for toArray use the same
                // formula; if overwrittenPropertyIndexList and propertyList change, both stay
                // consistent automatically.
                List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length));
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // Referenzen mergen

        final ReferenceDescription[] fatherReferences = ChannelPhysInputP2CommonElem.elementTypeDescription()
                .getReferenceList();
        // Own references and child groups are empty, so the merged lists are plain copies of the
        // father lists with the father entries first.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
                System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
                System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // ChildGroups mergen
        final ChildGroupDescription[] fatherChildGroups = ChannelPhysInputP2CommonElem.elementTypeDescription()
                .getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Merging needs the father description, so
        // ChannelPhysInputP2CommonElem.elementTypeDescription() is built before this one.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysInputP2StubElem", false, 45);
    }

    /**
     * Dimensionierung/Default-Initialisierung der Feature-Arrays aller Einzelfeatures vornehmen.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The counts cover all inherited and own features; an index at or above a count throws
        // ArrayIndexOutOfBoundsException.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /** {@inheritDoc} */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // super runs first so the parent defaults are set before this class adds or overrides its
        // own, including int slot 12, which is set to 424 here.
        featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored] = false;
        featureArray.intProperties[12] = 424;
    }

    /** {@inheritDoc} */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Liefert den Typ dieses Elements für globale Identifikationen anderer Elemente
     * 
     * @return der abstrakte Typ
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Same lazy build as in the constructor, so the description is available without any
        // instance having been created.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Liefert die Liste der Elementtypen, von denen dieses Element ein Untertyp ist.
     * 
     * @return Key-Liste dieses Elements
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static superElements array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** {@inheritDoc} */
    public boolean getInputOutputShortCircuitMonitored() {
        return featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored];
    }

    /** {@inheritDoc} */
    public final boolean setInputOutputShortCircuitMonitored(final boolean value) {
        synchronized (this) {
            // Writing an unchanged value does nothing and returns true, with no persistence call
            // and no watch notification.
            if (value != featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored]) {
                featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored] = value;
                // The value is already stored in the array when persistence fails; the method then
                // returns false without notifying watches, and the in-memory value is not rolled
                // back.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[34],
                        34)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    static Class inputMinActivationDurationEnumClass;

    /**
     * A missing class is turned into NoClassDefFoundError, an Error rather than a
     * RuntimeException, so the RuntimeException handler around the property setup does not catch
     * it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface, das Propertynamen Konstanten definiert
     */
    public interface Commands extends ChannelPhysInputP2CommonElem.Commands, ShortCircuitMonitoredInterface.Commands {
        // Die Konstanten werden geerbt
    }
}
