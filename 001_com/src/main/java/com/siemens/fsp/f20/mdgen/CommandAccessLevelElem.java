/*
 * Models a configurable element that pairs a command with an access level and two flags for using
 * that command in the incident and request command lists. Values live in the inherited
 * featureArray slots named by the index constants, so the getters and setters read and write those
 * slots directly. All instances share one lazily built ElementTypeDescription, which appends this
 * type's four property descriptions after the FC20Element lists. Each public constructor allocates
 * the slot arrays before filling them from a map or by decoding a buffer. Setters lock the
 * instance, write the slot, persist it and then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Diese Klasse modelliert das CommandAccessLevelElem
 */
public class CommandAccessLevelElem extends FC20Element {

    /**
     * These counts size the slot arrays in initArrays; the indices used here (boolean 0 and 1,
     * object 6 and 7) must stay below them.
     */
    private static final int  INT_PROPERTIES_COUNT     = 3;
    private static final int  LONG_PROPERTIES_COUNT    = 1;
    private static final int  BOOLEAN_PROPERTIES_COUNT = 2;
    protected static final int  BOOLEAN_useCmdInIncidentCommandList = 0;
    protected static final int  BOOLEAN_useCmdInRequestCommandList = 1;
    private static final int  OBJECT_PROPERTIES_COUNT  = 8;

    /**
     * The same index is passed to createPropertyDescription, so the description and the getters
     * refer to the same objectProperties slot.
     */
    protected static final int OBJECT_accessLevel = 6;
    protected static final int OBJECT_commandName = 7;
    private static final int  CHILD_GROUPS_COUNT = 2;

    /**
     * getSuperElements hands out a copy, so callers cannot change this shared list.
     */
    private static final String superElements[] =
    {
        "CommandAccessLevelElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances; it stays null until the first constructor call or the first call to
     * elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Filled on first use by loadClass while the description is built, and reused afterwards.
     */
    static Class accessLevelClass;
    static Class commandClass;
    /**
     * Initialisiert das Object
     * @param dsElementInitializerObject Alle zum Initialisieren notwendigen Objekte in einem Container.
     */
    protected CommandAccessLevelElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built only on the first construction; later instances reuse the
        // static one.
        if (elementTypeDescription == null) {
           createElementTypeDescription();
        }
    }
    
    /**
     * Erstellt ein neues Objekt
     * @param propertiesAndReferences Dekodierte Properties und Referenzen
     * @throws QuickletException
     */
    public CommandAccessLevelElem(Map propertiesAndReferences) throws QuickletException {

        // initArrays must run before setFields, because setFields writes into the arrays it
        // allocates.
        this(dsElementInitializerObject);
        initArrays();

        setFields(propertiesAndReferences);
    }
    
    /**
     * Erstellt ein neues Objekt
     * @param buffer Buffer mit kodierten Properties und Referenzen
     * @throws QuickletException
     */
    public CommandAccessLevelElem(DecodeData buffer) throws QuickletException {

        // The arrays are allocated first, so decode has slots to fill.
        this(dsElementInitializerObject);
        initArrays();

        decode(buffer);
    }

    /**
     * Erstellt ein Objekt  
     * @throws QuickletException
     */
    public CommandAccessLevelElem() throws QuickletException {
        // Without a map or buffer, the element keeps the defaults set in
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Erstellt die ElementTypeDescription fuer das Element
     */
    private static void createElementTypeDescription() {
        // This type adds four properties and no references or child groups of its own.
        PropertyDescription properties[]         = new PropertyDescription[4];
        ReferenceDescription references[]        = new ReferenceDescription[0];
        ChildGroupDescription childGroups[]      = new ChildGroupDescription[0];

        try {
            // The number after the slot index (9 to 12) is also the position the setters use to
            // look up the description in getPropertyList(); for example, commandName is 10 and
            // setCommandName reads getPropertyList()[10].
            properties[0] = elementServices.createPropertyDescription(
                "accessLevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
                false, 1, 1, false, OBJECT_accessLevel, 9,
                accessLevelClass == null ? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass,
                elementServices.getFeatureCodecEnum(), AccessLevel.NO_ACCESS);

            properties[1] = elementServices.createPropertyDescription(
                "commandName", ElementPropertyType.COMMANDNAME, FeatureCategory.CONFIG, false,
                true, 1, 1, false, OBJECT_commandName, 10,
                commandClass == null ? (commandClass = loadClass("com.siemens.fsp.epos.tl.Command")) : commandClass,
                elementServices.getFeatureCodecCommand(), Command.valueOf("UNDEFINED"));

            properties[2] = elementServices.createPropertyDescription(
                "useCmdInIncidentCommandList", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,
                true, 1, 1, false, BOOLEAN_useCmdInIncidentCommandList, 11, boolean.class,
                elementServices.getFeatureCodecBoolean(), null );

            properties[3] = elementServices.createPropertyDescription(
                "useCmdInRequestCommandList", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,
                true, 1, 1, false, BOOLEAN_useCmdInRequestCommandList, 12, boolean.class,
                elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e) {
            // Any RuntimeException raised while building the descriptions is logged and rethrown
            // as a new RuntimeException that carries only the formatted message.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String []  {"CommandAccessLevelElem"}, e);
            log.logp(Level.ERROR, "CommandAccessLevelElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        // The only command listed for this element type is rqSetCustomerText.
        CommandInfo commands[] = {CommandPoolImpl.rqSetCustomerText};
        // The inherited properties come first and this type's follow. If FC20Element lists N
        // properties, accessLevel ends up at index N and useCmdInRequestCommandList at N+3.
        PropertyDescription properties2[] = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription properties3[] = new PropertyDescription[properties2.length + properties.length];
        
        System.arraycopy(properties2, 0, properties3, 0, properties2.length);
        System.arraycopy(properties, 0, properties3, properties2.length, properties.length);
        properties = properties3;

        // The own reference array is empty, so the combined list holds the same entries as the
        // FC20Element list.
        ReferenceDescription references2[] = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription references3[] = new ReferenceDescription[references2.length + references.length];
        
        System.arraycopy(references2, 0, references3, 0, references2.length);
        System.arraycopy(references, 0, references3, references2.length, references.length);
        references = references3;

        // Likewise, the combined child group list holds only the FC20Element entries.
        ChildGroupDescription childGroups2[] = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription childGroups3[] = new ChildGroupDescription[childGroups2.length + childGroups.length];
        
        System.arraycopy(childGroups2, 0, childGroups3, 0, childGroups2.length);
        System.arraycopy(childGroups, 0, childGroups3, childGroups2.length, childGroups.length);
        childGroups = childGroups3;
            
        // The merged lists are registered as a FIRE-discipline element of category COMMAND.
        elementTypeDescription = elementServices.createElementTypeDescription(properties,
              references,
              childGroups,
              commands,
              Discipline.FIRE,
              ElementCategory.COMMAND,
              "CommandAccessLevelElem",
              false,
              16);
    }

    /**
     * The arrays must be allocated before initDerivedPropertiesArrays runs, because it writes into
     * booleanProperties.
     */
    private void initArrays () {
        featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * super runs first so the parent's defaults are in place. Then the incident-list flag defaults
     * to false and the request-list flag to true.
     */
    protected void initDerivedPropertiesArrays() 
    {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_useCmdInIncidentCommandList] = false;
        featureArray.booleanProperties[BOOLEAN_useCmdInRequestCommandList] = true;
    }
    
    /**
     * The setters call this to find the property description they persist.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return(elementTypeDescription);
    }

    /**
     * Liefert eine Beschreibung des Elements (Properties, Referenzen, Childgruppen ...)
     * @return ElementTypeDescription des Objekts
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
      // Lets callers get the description without creating an instance.
      if (elementTypeDescription == null) { 
        createElementTypeDescription();
      }

      return(elementTypeDescription);    
    }
        
    public String[] getSuperElements()
    {
        // A fresh array on each call keeps the static superElements untouched.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;            
    }
   /**
   * GETTER
   */
    

    /**
     * Get access level
     * 
     * @return Returns the accessLevel.
     */
    public AccessLevel getAccessLevel() { 
         // The cast relies on setFields, decode or a setter having put an AccessLevel into this
         // slot.
         return (AccessLevel) featureArray.objectProperties[OBJECT_accessLevel]; 
    }
        
    /**
     * Get command
     * 
     * @return Returns the commandName.
     */
    public Command getCommandName() { 
         return (Command) featureArray.objectProperties[OBJECT_commandName]; 
    }
        
    /**
     * Get use command in incident command list
     * 
     * @return Returns the useCmdInIncidentCommandList.
     */
    public boolean getUseCmdInIncidentCommandList() { 
         return featureArray.booleanProperties[BOOLEAN_useCmdInIncidentCommandList]; 
    }
        
    /**
     * Get use command in request command list
     * 
     * @return Returns the useCmdInRequestCommandList.
     */
    public boolean getUseCmdInRequestCommandList() { 
         return featureArray.booleanProperties[BOOLEAN_useCmdInRequestCommandList]; 
    }
        


   /**
   * SETTER
   */
    
    /**
    * Set the commandName.
    * 
    * @param value
    * @return <code>false</code>, if the changed command could not be stored persistent. 
    */
    public final boolean setCommandName( Command value ){

        // Locking the instance makes the compare, write, persist and notify steps one unit against
        // other synchronized setters on the same element.
        synchronized( this ){

            // value must be non-null, since calling equals on null throws NullPointerException. An
            // equal value skips persisting and notification.
            if (!value.equals( featureArray.objectProperties[OBJECT_commandName] )) {
                featureArray.objectProperties[OBJECT_commandName] = value;

                // If persisting fails, false is returned while the new value stays in memory and
                // watchers are not notified.
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[10], 10 )) 
                    return false;

                notifyElementWatches();
            }
            // true is returned both after a successful change and when the value was already
            // equal.
            return true;
        }
    }

    /**
    * Set the useCmdInIncidentCommandList.
    * 
    * @param value
    * @return <code>false</code>, if the changed bit could not be stored persistent. 
    */
    public final boolean setUseCmdInIncidentCommandList( boolean value ){

        synchronized( this ){

            // The same compare, write, persist and notify sequence as setCommandName, using
            // property position 11.
            if (value != featureArray.booleanProperties[BOOLEAN_useCmdInIncidentCommandList]) {
                featureArray.booleanProperties[BOOLEAN_useCmdInIncidentCommandList] = value;

                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[11], 11 )) 
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
    * Set the useCmdInRequestCommandList.
    * 
    * @param value
    * @return <code>false</code>, if the changed bit could not be stored persistent. 
    */
    public final boolean setUseCmdInRequestCommandList( boolean value ){

        synchronized( this ){

            // The same sequence, using property position 12.
            if (value != featureArray.booleanProperties[BOOLEAN_useCmdInRequestCommandList]) {
                featureArray.booleanProperties[BOOLEAN_useCmdInRequestCommandList] = value;

                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[12], 12 )) 
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }


    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError. Because that is an
     * Error, the RuntimeException handler in createElementTypeDescription does not log it.
     */
    static Class loadClass (String className) 
    {
      try {
        return Class.forName (className);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError (e.getMessage ());
      }
    }
    
       
    //********************************************** COMMANDS ************************************************/
    
    public interface Commands extends FC20Element.Commands {
    
    
    }


}
