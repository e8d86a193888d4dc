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
 * Diese Klasse repräsentiert ein ChannelPhysInputP2SwitchElem welches ein Untertyp von unter anderem QbusInterface und ChannelPhysElem ist. Es gehört zu der Kategorie CHANNEL_PHYS und wurde
 * für die Disziplin FIRE definiert.
 * 
 * 
 */
public class ChannelPhysInputP2SwitchElem extends ChannelPhysInputP2BaseElem {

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
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * Anzahl der Properties vom Typ byte
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Anzahl der Propertys die nicht auf primitive Datentypen gemappt werden können wenn alle definierten Propertys alle Unterelemente berücksichtigt werden.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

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
    private static final String[] superElements = { "ChannelPhysInputP2SwitchElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysInputElem", "ChannelPhysInputP2BaseElem",
            "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
            "EposElement", "FC20Element", "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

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
    protected ChannelPhysInputP2SwitchElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The type description is static and built once per class, on the first construction or
        // the first call to elementTypeDescription(); the null check is not synchronized, so
        // concurrent first uses may build it twice and the last assignment wins.
        super(dsElementInitializerObject);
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
    public ChannelPhysInputP2SwitchElem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first so the static type
        // description exists before the feature arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes property values into them.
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
    public ChannelPhysInputP2SwitchElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are reset to their default state before decoding, so fields absent from the
        // buffer keep defaults.
        initArrays();
        decode(buffer);
    }

    /**
     * Instantiierungskonstruktor, instantiiert dieses Element mit Default-Werten.
     * 
     * @throws QuickletException
     *             Wenn mit den Default-PropertyWerten keine gültige Instanz dieses Elements erzeugt werden kann. Dürfte praktisch niemals vorkommen.
     */
    public ChannelPhysInputP2SwitchElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Beschreibung des von diesem Typ unterstützten Datenmodells
     */
    private static void createElementTypeDescription() {
        // Eigene Feature-Beschreibungen
        final int[] overwrittenPropertyIndexList = { 0 };
        // One own property that replaces the inherited entry at father index 0, so the merged list
        // has the same length as the father list: father length plus 1 minus 1.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {

            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 32, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);

        } catch (RuntimeException e) {
            // A failure while building the static descriptions is logged and rethrown unchecked;
            // elementTypeDescription stays null, so the next construction tries again.
            final String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysInputP2SwitchElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysInputP2SwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };

        // komplexe Superelementeigenschaften mergen

        final PropertyDescription[] fatherProperties = ChannelPhysInputP2BaseElem.elementTypeDescription()
                .getPropertyList();
                // The expected size given here and the array size for toArray use the same formula
                // and must change together.
                List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length));
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // Referenzen mergen

        final ReferenceDescription[] fatherReferences = ChannelPhysInputP2BaseElem.elementTypeDescription()
                .getReferenceList();
        // Own references and child groups are empty, so the merged lists are copies of the father
        // lists.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
                System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
                System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // ChildGroups mergen
        final ChildGroupDescription[] fatherChildGroups = ChannelPhysInputP2BaseElem.elementTypeDescription()
                .getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Merging requires the father description, so ChannelPhysInputP2BaseElem's description is
        // built before this one.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysInputP2SwitchElem", false, 40);
    }

    /**
     * Dimensionierung/Default-Initialisierung der Feature-Arrays aller Einzelfeatures vornehmen.
     */
    private void initArrays() {
        // The counts include every inherited feature; this type has five booleans and eleven
        // object properties, fewer than the stub variant.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /** {@inheritDoc} */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // super runs first so the parent defaults exist before int slot 12 is set to this type's
        // value, 403.
        featureArray.intProperties[12] = 403;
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
        // Lazy build, so the description is available without any instance.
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
        // A copy is returned so callers cannot change the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Interface, das Propertynamen Konstanten definiert
     */
    public interface Commands extends ChannelPhysInputP2BaseElem.Commands {
        // Die Konstanten werden geerbt
    }
}
