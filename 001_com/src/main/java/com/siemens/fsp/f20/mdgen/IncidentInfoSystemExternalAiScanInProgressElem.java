/*
 * Builds incident element metadata by merging the IncidentElem description with two replacement
 * properties: eventCategory fixed to EventCategory.INFO_SYSTEM and eventText tied to
 * "incidents.InfoSystemExternalAiScanInProgress". The merged description lives in a static field
 * that is filled lazily and then shared by every instance. Each constructor goes through the
 * protected one, so the metadata is ready before instance setup. Setup allocates two feature
 * arrays and then optionally fills them by applying a map or decoding a buffer.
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

public class IncidentInfoSystemExternalAiScanInProgressElem extends IncidentElem
{
    /**
     * Used for both the per-instance boolean array and the own property description list, which
     * has two entries.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Size of the object feature array each instance receives.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Null until a complete build succeeds; all instances read the same value.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Lazily populated through loadClass and kept for later builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Builds the type metadata only while it is still missing; the public constructors all
     * delegate here.
     */
    protected IncidentInfoSystemExternalAiScanInProgressElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );

        if( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    }
     
    public IncidentInfoSystemExternalAiScanInProgressElem( Map propertiesAndReferences ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        // setFields runs only once the feature arrays are in place.
        initArrays();
        setFields( propertiesAndReferences );
    }

    public IncidentInfoSystemExternalAiScanInProgressElem( DecodeData buffer ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        // The arrays exist before decode starts reading from the buffer.
        initArrays();
        decode( buffer );
    }

    public IncidentInfoSystemExternalAiScanInProgressElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();
    }

    /**
     * The result is stored only in the final statement, so an exception anywhere leaves the field
     * null and a retry happens on the next access.
     */
    private static void createElementTypeDescription() {
       // Inherited properties at these indices are replaced by this element's own definitions
       int[] overwrittenPropertyIndexList = {
       0,
       1};
                
       PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
       
       // The catch covers RuntimeException only; an Error such as NoClassDefFoundError from
       // loadClass escapes it.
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
                 "incidents.InfoSystemExternalAiScanInProgress"
              );
       } catch( RuntimeException e ) {
            // The error message, which names this class and the cause, is logged at ERROR and
            // thrown as a new RuntimeException.
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                          new String[] {"IncidentInfoSystemExternalAiScanInProgressElem"}, e );
            AbstractDsElement.log.logp( Level.ERROR, "IncidentInfoSystemExternalAiScanInProgressElem", "static()",
                            msg.toString() );
            throw new java.lang.RuntimeException( msg );
      }

      CommandInfo[] commandInfos = new CommandInfo[0];
      
      // The merged property count equals the parent's: with 8 parent properties the size is 8 + 2
      // - 2 = 8, since both own entries replace inherited ones.
      PropertyDescription[] _fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
      List _newPropertys = AbstractDsElement.copyFeatureList( _fatherProperties ,
                                                        propertyList ,
                                                        overwrittenPropertyIndexList ,
                                                        _fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
                                                    );
   
       PropertyDescription[] newPropertyList = (PropertyDescription[])_newPropertys.toArray( new PropertyDescription[_fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        ReferenceDescription[] _fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // With no own references the new array mirrors the parent's; 2 parent references yield
        // length 2.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[_fatherReferences.length + referenceList.length];
        System.arraycopy( _fatherReferences , 0 , newReferenceList , 0 , _fatherReferences.length );
        System.arraycopy( referenceList , 0, newReferenceList , _fatherReferences.length , referenceList.length );

        ChildGroupDescription[] _fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same pattern and come out equal to the parent's list.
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
            "IncidentInfoSystemExternalAiScanInProgressElem",
            true,
            8
        );
    }

    private void initArrays() {
        // Reallocated on every call, so previously stored values do not survive.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the static description that construction has already ensured.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static route to the metadata that creates it on first call.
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
     * A ClassNotFoundException is rethrown as a NoClassDefFoundError that keeps only its message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Empty, like the commandInfos array used when the description is built, so only the inherited
     * commands apply.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
