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
 * und Kindbeziehungen des Elementtyps LegacyChannelLogInputSupervisionFireElem.
 * Bitte bearbeiten Sie diese Quelldatei nicht manuell,
 * da alle Aenderungen bei der naechsten Generierung
 * ueberschrieben werden!
 */

public class LegacyChannelLogInputSupervisionFireElem extends LegacyChannelLogInputSupervisionElem {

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
        "LegacyChannelLogInputSupervisionFireElem", "ApplicationObjectInterface", "ChannelLogInterface", "EposElement", "HostedElement", "LegacyChannelLogInputSupervisionElem", "LegacyElement", "ReferenceableInterface"
    };

    /**
     * Metadaten-Beschreibung des Typs LegacyChannelLogInputSupervisionFireElem
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Ausprogrammierte Version des Konstruktors
     * Dieser Konstruktor darf nur von den generierten Klassen aufgerufen werden
     */
    protected LegacyChannelLogInputSupervisionFireElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor builds LegacyChannelLogInputSupervisionElem's description first,
        // and this type's description depends on it.
        super(dsElementInitializerObject);
        // The description is built once per class and cached in the static field. Without
        // synchronization, simultaneous first instances may build it twice.
        if(elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * Dieser Konstruktor nimmt die Eigenschafts- und Faktenreferenzobjekte entgegen,
     * die im Parameter propertiesAndReferences uebergeben werden.
     */
    public LegacyChannelLogInputSupervisionFireElem(Map propertiesAndReferences) throws QuickletException {
        // The constructor chain has to finish before initArrays, so that the arrays this type
        // needs already exist.
        this(AbstractDsElement.dsElementInitializerObject);
        // This runs after the parent's own initArrays, if that was called, and the arrays set here
        // replace any earlier ones.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Dieser Konstruktor nimmt die Eigenschafts- und Faktenreferenzobjekte entgegen,
     * die im Puffer buffer uebergeben werden.
     */
    public LegacyChannelLogInputSupervisionFireElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The buffer is decoded into the arrays just created, so its content must match these
        // counts.
        decode(buffer);
    }

    /**
     * Dieser parameterlose Defaulkonstruktor erzeugt einen Objektkoerper ohne
     * Attribute- und Faktenbelegung.
     */
    public LegacyChannelLogInputSupervisionFireElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Die automatisch generierte Methode createElementTypeDescription()
     * liefert die Metadaten des Faktentyps LegacyChannelLogInputSupervisionFireElem inclusive
     * der geerbten Eigenschaften, Referenzen und Kindgruppen.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // This type adds no child groups of its own, so it inherits exactly the parent's three
        // incident groups at the same positions.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = new CommandInfo[0];
        // The accessor may build the parent's description on demand, so the parent's data is ready
        // before it is copied.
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
        // This call sets the FIRE discipline and the INPUT_FIRE category. The feature total is
        // 2+1+1+5+3 = 12, the same as in the parent, because this type adds no features.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.INPUT_FIRE, "LegacyChannelLogInputSupervisionFireElem", false /*isFunctAppl*/, INT_PROPERTIES_COUNT + SHORT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
    }


    /**
     * Die Methode initArrays() erzeugt alle Arrays, die
     * Elementvariablen sind.
     */
    private void initArrays(){
        // The counts here equal the parent's, so the arrays keep the same sizes as in the parent.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
          featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
         /* Objektarrays erzeugen */
          initDerivedPropertiesArrays();
    }

    /** 
     * Liefert die Beschreibung des Typs LegacyChannelLogInputSupervisionFireElem.
     *
     * @return die ElementTypeDescription zu dem Element.
     */
    public ElementTypeDescription getElementTypeDescription(){
      // This returns the cached static value and needs an earlier constructor call to have built
      // it.
      return elementTypeDescription;
    }

    /** 
     * Liefert die Beschreibung des Typs LegacyChannelLogInputSupervisionFireElem.
     *
     * @return die ElementTypeDescription zu dem Element.
     */
    public static ElementTypeDescription elementTypeDescription(){
      // The description is built the first time this is called, even if no instance exists yet.
      if (elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
    }

    /**
     * Liefert zum aktuellen Element die Typnamen aller Obertypen.
     */
    public String[] getSuperElements() {
        // A defensive copy is returned so that the shared static list cannot be changed.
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
