/*
 * Defines an incident element type whose shared type description is built lazily from the parent
 * incident type's description, with two of the parent's property descriptions replaced by local
 * ones for the event category and the event text. Every public constructor first runs the
 * protected constructor, which makes sure the static description exists. It then allocates the
 * per-instance property arrays and, where given, fills them from a name-to-value map or a decode
 * buffer. Instances return that shared description and add no commands beyond the parent's.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: IncidentFaultExtinguishing is the alarm for a fault at extinguishing group</p>
 */
public class IncidentFaultExtinguishingSectorElem extends IncidentElem
{
    // static ---------------------------------------------------------------------------
    private static ElementTypeDescription elementTypeDescription = null;
    
    // array sizes
    private final static int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of the per-instance object property array allocated in initArrays;
     * BOOLEAN_PROPERTIES_COUNT sizes the boolean array and also the local description array in
     * createElementTypeDescription.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 4 ;

    // class objects for property creation
    static Class eventCategoryClass = null;
    /**
     * Class objects handed to the property descriptions; each is resolved through loadClass only
     * while it is still null and reused on later builds.
     */
    static Class stringClass = null;
    
    // Constructors ---------------------------------------------------------------------

    /**
     * Indirect instantiation
     */
    protected IncidentFaultExtinguishingSectorElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);

        // the static part must be initialized first, before constructing the instance
        if( elementTypeDescription == null ){
            // The static field is assigned only at the very end of a successful build, so after a
            // failed attempt it is still null and the next construction tries again.
            createElementTypeDescription();
        }
    }

    /**
     * Creates a IncidentFaultExtinguishingSectorElem.
     * @param propertiesAndReferences the names and the values of the properties and references
     * @throws QuickletException in case of error
     */
    public IncidentFaultExtinguishingSectorElem(Map propertiesAndReferences) throws QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation must come before setFields: initArrays assigns brand-new arrays, so calling
        // it afterwards would throw away the values just set.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a IncidentFaultExtinguishingSectorElem.
     *
     * @param buffer the decode buffer containing the encoded data
     * @throws QuickletException if the element initialization
     * from the buffer fails
     */
    public IncidentFaultExtinguishingSectorElem(DecodeData buffer) throws QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Same order as the map constructor: fresh arrays first, then decode fills them from the
        // buffer, reporting failure as QuickletException.
        decode(buffer);
    }

    /**
     * Creates an empty IncidentFaultExtinguishingSectorElem.
     */
    public IncidentFaultExtinguishingSectorElem() throws QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        // An empty element only gets new arrays, so booleans start false and object slots null.
        initArrays();
    }

    // methods --------------------------------------------------------------------------
    private static void createElementTypeDescription(){
    
        // Indices of the parent's property descriptions passed as overwritten; each listed index
        // takes one slot off the merged count below.
        int[] overwrittenPropertyIndexList = new int[] {0,1};

        // BOOLEAN_PROPERTIES_COUNT is 2 here, which matches the two descriptions built in the try
        // block.
        PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT]; 
        // No local references or child groups, so the merged lists further down hold only the
        // parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0]; 
                
        // A RuntimeException from either description is logged and rethrown; the
        // NoClassDefFoundError that loadClass can raise is an Error and passes this catch
        // unlogged.
        try {
            // Event category description whose last argument is EventCategory.FAULT_OTHER; its
            // class argument is loaded on first use and cached in eventCategoryClass.
            propertyList[0] = 
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory"
                    ,ElementPropertyType.EVENTCATEGORY
                    ,FeatureCategory.CONFIG
                    ,   false
                    ,   false
                    ,   1
                    ,   1
                    ,   false
                    ,   2
                    ,   6
                    ,   (eventCategoryClass==null)?(eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass
                    ,   AbstractDsElement.elementServices.getFeatureCodecEventCategory()
                    ,   EventCategory.FAULT_OTHER
                );
                
            // Event text description of type TEXTID, using the String class, the string codec and
            // "incidents.FaultExtinguishingSector" as its last argument.
            propertyList[1] = 
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText"
                    ,ElementPropertyType.TEXTID
                    ,FeatureCategory.CONFIG
                    ,   false
                    ,   true
                    ,   1
                    ,   1
                    ,   false
                    ,   3
                    ,   7
                    ,   (stringClass==null)?(stringClass=loadClass("java.lang.String")):stringClass
                    ,   AbstractDsElement.elementServices.getFeatureCodecString()
                    ,   "incidents.FaultExtinguishingSector"
                );
        }catch (RuntimeException e){
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                               new String[] {IncidentFaultExtinguishingSectorElem.class.getSimpleName()}, e);
            AbstractDsElement.log.logp(Level.ERROR,IncidentFaultExtinguishingSectorElem.class.getSimpleName(),
                               "static()", msg.toString());
            // Throwing here skips the final assignment, so elementTypeDescription stays null and
            // the calling constructor or lookup fails with this exception.
            throw new RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = new CommandInfo[0];

        // merge father's properties and additional ones into one big array
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count + 2 local − 2 overwritten; with, say, 10 parent properties
        // that is 10 + 2 − 2 = 10, the same length as the parent's list.
        List  newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, 
                                                               propertyList, 
                                                               overwrittenPropertyIndexList,
                                                               (  fatherProperties.length 
                                                                + propertyList.length 
                                                                - overwrittenPropertyIndexList.length
                                                                )
                                                              );
            
        // The array passed to toArray has that same computed length, so when the list holds
        // exactly that many entries List.toArray fills and returns this array.
        PropertyDescription[] newPropertyList = 
        ( PropertyDescription[] )newPropertys.toArray ( 
                                                new PropertyDescription[  fatherProperties.length 
                                                                        + propertyList.length 
                                                                        - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references go into the first slots and the local ones are appended after them;
        // with zero local entries the second copy moves nothing.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are merged the same way: parent's first, then the empty local list.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        //create ElementTypeDescription
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList
                , newReferenceList
                , newChildGroupList
                , commandInfos
                , Discipline.FIRE
                , ElementCategory.UNDEFINED
                , IncidentFaultExtinguishingSectorElem.class.getSimpleName()
                , true
                , 8
                                                                                               );
    }
    
    /**
     * Initialize the property arrays.
     */
    private void initArrays(){
        // Each call replaces both arrays with new ones, so any stored values are lost; every
        // constructor here calls it once, before filling.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the description of the element type
     */
    public ElementTypeDescription getElementTypeDescription(){
        // Returns the shared static description, which is non-null on any constructed instance
        // because the protected constructor builds it or throws.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description
     * @return ElementTypeDescription of this class
     */
    public static ElementTypeDescription elementTypeDescription(){
        // the static part must be initialized first, before executing the remaining part
        if( elementTypeDescription == null ){
          createElementTypeDescription();
        }
        // Lets callers get the description without an instance; the first call builds it.
        return elementTypeDescription;
    }
    public boolean isShareable() {
        // Every instance reports itself as shareable, whatever its property values.
        return true;
    }
    static Class loadClass ( String className )
    {
      try
      {
        return Class.forName( className );
      }
      catch (ClassNotFoundException e)
      {
        // A missing class becomes a NoClassDefFoundError carrying the original message, so callers
        // need no checked-exception handling.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

   /**
    * Interface for access to commands.
    */
    public interface Commands extends IncidentElem.Commands
    {
        // no additional commands  
    }

}
