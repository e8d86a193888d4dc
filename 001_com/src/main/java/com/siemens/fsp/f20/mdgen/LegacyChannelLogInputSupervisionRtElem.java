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

/**
 * Diese Klasse wurde automatisch generiert. Sie enthaelt Lesemethoden
 * fuer alle Eigenschaften, Faktenblock-Referenzen, Methoden-Signaturen
 * und Kindbeziehungen des Elementtyps LegacyChannelLogInputSupervisionRtElem.
 * Bitte bearbeiten Sie diese Quelldatei nicht manuell,
 * da alle Aenderungen bei der naechsten Generierung
 * ueberschrieben werden!
 */

public class LegacyChannelLogInputSupervisionRtElem extends LegacyChannelLogInputSupervisionElem {

    /**
     * Anzahl der Eigenschaften vom Typ int
     */
    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * Anzahl der Eigenschaften vom Typ short
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    /**
     * Anzahl der Eigenschaften vom Typ long
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    /**
     * Anzahl der Eigenschaften vom Typ Object
     */
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Anzahl der Faktenkindgruppen
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Liste aller Vaterklassen (inklusive class)
     */
    private static final String[] superElements = new String[] {
        "LegacyChannelLogInputSupervisionRtElem", "ApplicationObjectInterface", "ChannelLogInterface", "EposElement", "HostedElement", "LegacyChannelLogInputSupervisionElem", "LegacyElement", "ReferenceableInterface"
    };

    /**
     * Metadaten-Beschreibung des Typs LegacyChannelLogInputSupervisionRtElem
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Ausprogrammierte Version des Konstruktors
     * Dieser Konstruktor darf nur von den generierten Klassen aufgerufen werden
     */
    protected LegacyChannelLogInputSupervisionRtElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's description is built during the super call, before this type's description,
        // which depends on it.
        super(dsElementInitializerObject);
        // The description is built once per class and cached. The check is unsynchronized, so it
        // may be built twice during a race.
        if(elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * Dieser Konstruktor nimmt die Eigenschafts- und Faktenreferenzobjekte entgegen,
     * die im Parameter propertiesAndReferences uebergeben werden.
     */
    public LegacyChannelLogInputSupervisionRtElem(Map propertiesAndReferences) throws QuickletException {
        // The constructor chain finishes before the arrays are allocated and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays set here replace any arrays allocated earlier in the chain.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Dieser Konstruktor nimmt die Eigenschafts- und Faktenreferenzobjekte entgegen,
     * die im Puffer buffer uebergeben werden.
     */
    public LegacyChannelLogInputSupervisionRtElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The buffer must match the array sizes that were just created.
        decode(buffer);
    }

    /**
     * Dieser parameterlose Defaulkonstruktor erzeugt einen Objektkoerper ohne
     * Attribute- und Faktenbelegung.
     */
    public LegacyChannelLogInputSupervisionRtElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Die automatisch generierte Methode createElementTypeDescription()
     * liefert die Metadaten des Faktentyps LegacyChannelLogInputSupervisionRtElem inclusive
     * der geerbten Eigenschaften, Referenzen und Kindgruppen.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // No child groups of its own are added, so the parent's three groups are inherited at the
        // same positions.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = new CommandInfo[0];
        // Calling this accessor ensures the parent's description exists before it is copied.
        PropertyDescription[] fatherProperties = LegacyChannelLogInputSupervisionElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = LegacyChannelLogInputSupervisionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = LegacyChannelLogInputSupervisionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Unlike the Fire variant, this one uses ElementCategory.INPUT_RT, while the discipline is
        // still FIRE. The feature total is 12, the same as in the parent.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.INPUT_RT, "LegacyChannelLogInputSupervisionRtElem", false /*isFunctAppl*/, INT_PROPERTIES_COUNT + SHORT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
    }


    /**
     * Die Methode initArrays() erzeugt alle Arrays, die
     * Elementvariablen sind.
     */
    private void initArrays(){
        // These counts match the parent's, so the layout of the arrays stays the same.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
          featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
         /* Objektarrays erzeugen */
          initDerivedPropertiesArrays();
    }

    /** 
     * Liefert die Beschreibung des Typs LegacyChannelLogInputSupervisionRtElem.
     *
     * @return die ElementTypeDescription zu dem Element.
     */
    public ElementTypeDescription getElementTypeDescription(){
      // This returns the cached value without building it and relies on a constructor having run.
      return elementTypeDescription;
    }

    /** 
     * Liefert die Beschreibung des Typs LegacyChannelLogInputSupervisionRtElem.
     *
     * @return die ElementTypeDescription zu dem Element.
     */
    public static ElementTypeDescription elementTypeDescription(){
      // The description is built lazily when this is first called.
      if (elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
    }

    /**
     * Liefert zum aktuellen Element die Typnamen aller Obertypen.
     */
    public String[] getSuperElements() {
        // A copy is returned so that the static name list stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Schnittstelle fuer generierte Faktenklassen
     *
     */
    public interface Commands extends 
        LegacyChannelLogInputSupervisionElem.Commands
    {
    }


}
