/*
 * Describes one incident element type by placing two property descriptions of its own over the
 * description inherited from IncidentElem: an event category set to EventCategory.INFO_SYSTEM and
 * the text id "incidents.InfoSystemDeviceOpenLoop". The static description is built lazily, by the
 * first instance constructed or by the first call to the static elementTypeDescription(), and all
 * instances then share it. Each public constructor runs the protected one first, which makes sure
 * the description exists. It then allocates the instance's feature arrays and fills them from a
 * property map or an encoded buffer, or leaves them empty.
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

public class IncidentInfoSystemDeviceOpenLoopElem extends IncidentElem
{
    /**
     * Sizes both the boolean feature array of each instance and the list of this type's own
     * property descriptions, which holds exactly two entries.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of the object feature array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances, and stays null until createElementTypeDescription completes without
     * throwing.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class objects are cached after the first loadClass call, so later builds skip the lookup.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Every public constructor passes through here, and the type description is built only if no
     * earlier attempt has succeeded.
     */
    protected IncidentInfoSystemDeviceOpenLoopElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );

        if( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    }
     
    public IncidentInfoSystemDeviceOpenLoopElem( Map propertiesAndReferences ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        // The arrays are allocated before setFields, so the feature storage exists when the map is
        // applied.
        initArrays();
        setFields( propertiesAndReferences );
    }

    public IncidentInfoSystemDeviceOpenLoopElem( DecodeData buffer ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        // Same order as the map constructor: storage first, then decode reads the buffer into it.
        initArrays();
        decode( buffer );
    }

    public IncidentInfoSystemDeviceOpenLoopElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();
    }

    /**
     * Assigns the static field only at the very end, so a failure at any step leaves it null and
     * the next caller tries the whole build again.
     */
    private static void createElementTypeDescription() {
       // Inherited properties at these indices are replaced by this element's own definitions
       int[] overwrittenPropertyIndexList = {
       0,
       1};
                
       PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
       
       // A NoClassDefFoundError from loadClass is an Error, not a RuntimeException, so it passes
       // through this block uncaught.
       try {
           propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "eventCategory",
                ElementPropertyType.EVENTCATEGORY ,
                FeatureCategory.CONFIG ,
                false ,
                false ,
                1 ,
                1 ,
                false ,
                2,
                6,
                (eventCategoryClass == null ? eventCategoryClass = loadClass( "com.siemens.fsp.epos.tl.EventCategory" )
                                                : eventCategoryClass),
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.INFO_SYSTEM );
                
           propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( "eventText",
                ElementPropertyType.TEXTID ,
                FeatureCategory.CONFIG ,
                false ,
                true ,
                1 ,
                1 ,
                false ,
                3,
                7,
                (stringClass == null ? stringClass = loadClass( "java.lang.String" )
                                                : stringClass),
                AbstractDsElement.elementServices.getFeatureCodecString(),
                 "incidents.InfoSystemDeviceOpenLoop"
              );
       } catch( RuntimeException e ) {
            // The message is built from the class name and the cause, logged at ERROR and thrown
            // again as a new RuntimeException.
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                          new String[] {"IncidentInfoSystemDeviceOpenLoopElem"}, e );
            AbstractDsElement.log.logp( Level.ERROR, "IncidentInfoSystemDeviceOpenLoopElem", "static()",
                            msg.toString() );
            throw new java.lang.RuntimeException( msg );
      }

      CommandInfo[] commandInfos = new CommandInfo[0];
      
      // Merged size is the parent count plus the own count minus the replaced count; a parent with
      // 10 properties gives 10 + 2 - 2 = 10, so the list keeps the parent's length.
      PropertyDescription[] _fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
      List _newPropertys = AbstractDsElement.copyFeatureList( _fatherProperties ,
                                                        propertyList ,
                                                        overwrittenPropertyIndexList ,
                                                        _fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
                                                    );
   
       PropertyDescription[] newPropertyList = (PropertyDescription[])_newPropertys.toArray( new PropertyDescription[_fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        ReferenceDescription[] _fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // No own references exist, so the result holds exactly the parent's entries; 3 parent
        // references give a 3-element array.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[_fatherReferences.length + referenceList.length];
        System.arraycopy( _fatherReferences , 0 , newReferenceList , 0 , _fatherReferences.length );
        System.arraycopy( referenceList , 0, newReferenceList , _fatherReferences.length , referenceList.length );

        // Child groups are merged the same way and likewise add nothing beyond the parent's.
        ChildGroupDescription[] _fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[_fatherChildGroups.length + childGroupList.length];
        System.arraycopy( _fatherChildGroups , 0 , newChildGroupList , 0 , _fatherChildGroups.length );
        System.arraycopy( childGroupList , 0 , newChildGroupList , _fatherChildGroups.length , childGroupList.length );
        
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentInfoSystemDeviceOpenLoopElem",
            true,
            8
        );
    }

    private void initArrays() {
        // Replaced on every call, so any values already held are discarded.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the shared static description, which every constructor path has already built unless
     * building it threw.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor usable without an instance; builds the description on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError that keeps only the message text.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Declares no commands of its own, matching the empty commandInfos array used when the
     * description is built.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
