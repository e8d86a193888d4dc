/*
 * Models the incident element for an invalid topology reported by the info system, as a subclass
 * of IncidentElem. Its type metadata is one static ElementTypeDescription, created once, when a
 * constructor or the static accessor first sees the field null. That metadata is the parent's
 * property list with eventCategory and eventText standing at parent positions 0 and 1, plus the
 * parent's reference and child-group lists unchanged. Public constructors pass through the
 * protected one, which ensures the metadata exists, then allocate feature arrays, then load values
 * from a map, decode them from a buffer, or load none.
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

public class IncidentInfoSystemInvalidTopoElem extends IncidentElem
{

    /**
     * Declares nothing, so its commands are just those inherited from IncidentElem.Commands; the
     * built description also lists no CommandInfo.
     */
    public interface Commands extends IncidentElem.Commands
    {

    }

    /**
     * Per-instance array sizes applied in initArrays: two booleans and four objects.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT  = 4;

    /**
     * One description for the whole class, written only in the final statement of
     * createElementTypeDescription, so any exception during the build leaves it null and a later
     * call builds again.
     */
    private static ElementTypeDescription elementTypeDescription;

    /**
     * Lazily filled by the ternary in createElementTypeDescription; when it already holds a value,
     * later builds do not call Class.forName for it.
     */
    static Class                          eventCategoryClass;

    static Class                          stringClass;

    /**
     * Constructor
     * @param initObject 
     **/
    protected IncidentInfoSystemInvalidTopoElem(DsElementInitializerObject initObject)
    {
        // Java requires the parent constructor to run first, so the description check comes after
        // it.
        super(initObject);
        // Only construction while the field is null builds the description; all other instances
        // reuse it.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Initialize from a map of features.
     * @param objects A map of feature identifications and their values.
     * @throws QuickletException When objects are not as expected.
     **/
    public IncidentInfoSystemInvalidTopoElem(Map objects) throws QuickletException
    {
        // Goes through the protected constructor with the inherited dsElementInitializerObject,
        // ensuring the description before anything else.
        this(dsElementInitializerObject);
        // Precedes setFields so the map's values go into arrays sized for this type.
        initArrays();
        setFields(objects);
    }

    /**
     * Constructor
     * @param buffer 
     * @throws QuickletException 
     **/
    public IncidentInfoSystemInvalidTopoElem(DecodeData buffer)
                                                               throws QuickletException
    {
        // Shares its opening steps with the map constructor; only where values come from differs.
        this(dsElementInitializerObject);
        initArrays();
        // A QuickletException from decoding propagates out, so no instance is produced when the
        // buffer cannot be read.
        decode(buffer);
    }

    /**
     * Constructor
     * @throws QuickletException 
     **/
    public IncidentInfoSystemInvalidTopoElem() throws QuickletException
    {
        // Results in allocated arrays holding no applied values.
        this(dsElementInitializerObject);
        initArrays();

    }

    /**
     * Assembles the shared description from two local property descriptions and the lists of
     * IncidentElem's description, then lets elementServices create it.
     */
    private static void createElementTypeDescription()
    {
        // Parent positions given over to the two local properties. Subtracting its length in the
        // size keeps the merged list at the parent's length; 5 parent properties give 5 + 2 - 2 =
        // 5.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};

        // initialize static members
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // With no local references, the merged reference list holds only the parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Likewise empty, so the merged child-group list holds only the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Only RuntimeException is handled here. The NoClassDefFoundError that loadClass may throw
        // is an Error and leaves without being logged.
        try
        {

            // Configuration property typed EVENTCATEGORY with the event-category codec, ending
            // with EventCategory.INFO_SYSTEM. The class is loaded only when its cached field is
            // still null.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                                                                        ElementPropertyType.EVENTCATEGORY,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        false,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        2,
                                                                        6,
                                                                        (eventCategoryClass !=
                                                                            null)
                                                                            ? eventCategoryClass
                                                                            : (eventCategoryClass =
                                                                                loadClass("com.siemens.fsp.epos.tl.EventCategory")),
                                                                        elementServices.getFeatureCodecEventCategory(),
                                                                        EventCategory.INFO_SYSTEM);
            // Configuration property typed TEXTID, held as a String with the string codec, ending
            // with the key incidents.InfoSystemInvalidTopo. Its class object is cached like
            // eventCategory's.
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                                                                        ElementPropertyType.TEXTID,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        3,
                                                                        7,
                                                                        (stringClass !=
                                                                            null) ? stringClass
                                                                                     : (stringClass =
                                                                                         loadClass("java.lang.String")),
                                                                        elementServices.getFeatureCodecString(),
                                                                        "incidents.InfoSystemInvalidTopo");
        }

        catch (RuntimeException e)
        {
            // Builds the message from a fixed error id, this class's name and the caught
            // exception.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[]
                                         {"IncidentInfoSystemInvalidTopoElem"},
                                         e);
            // Written at ERROR with "static()" as the method name, so the cause is recorded even
            // if the rethrown exception is later ignored.
            log.logp(Level.ERROR,
                     "IncidentInfoSystemInvalidTopoElem",
                     "static()",
                     msg.toString());
            // Leaves elementTypeDescription null, so whichever constructor or accessor began the
            // build fails too.
            throw new RuntimeException(msg);
        }
        // No commands are contributed by this type.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // Each of the three parent lists is fetched through its own call to
        // IncidentElem.elementTypeDescription().
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The last argument gives the merged size: parent entries plus local entries minus those
        // taken over.
        List newPropertys = copyFeatureList(fatherProperties,
                                            propertyList,
                                            overwrittenPropertyIndexList,
                                            fatherProperties.length +
                                                propertyList.length -
                                                overwrittenPropertyIndexList.length);
        // Sized identically, so toArray fills and returns this very array when the list matches
        // that size, which keeps the cast valid.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                                 propertyList.length -
                                                                                                 overwrittenPropertyIndexList.length]);
        // Parent references first, then local ones; with none locally, 2 parent references make an
        // array of 2.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
            referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copies zero elements as long as referenceList is empty.
        System.arraycopy(referenceList,
                         0,
                         newReferenceList,
                         fatherReferences.length,
                         referenceList.length);

        // The child-group merge mirrors the reference merge, with parent groups first.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
            childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,
                         0,
                         newChildGroupList,
                         fatherChildGroups.length,
                         childGroupList.length);
        // Only reached once all lists are built, so the static field never holds an incomplete
        // description. The name passed matches the one used in the log call.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
                                                                              commandInfos,
                                                                              Discipline.FIRE,
                                                                              ElementCategory.UNDEFINED,

                                                                              "IncidentInfoSystemInvalidTopoElem",
                                                                              true,
                                                                              8);
    }

    /**
     * Gives the instance its own feature storage from the two constants; every public constructor
     * calls it before applying values.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Called last, after the boolean and object arrays exist.
        initDerivedPropertiesArrays();
    }

    /**
     * Gets static class information
     * @return Static class information
     **/
    public ElementTypeDescription getElementTypeDescription()
    {
        // Can skip a null check, since any instance was created through the protected constructor
        // that ensures the description.
        return elementTypeDescription;
    }

    /**
     * Gets static class information
     * @return Static class information
     **/
    public static ElementTypeDescription elementTypeDescription()
    {
        // Gives access to the description without an instance; the first call triggers the build.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * See base class.
     **/
    public boolean isShareable()
    {
        // Always true for this type, whatever the instance's feature values.
        return true;
    }

    /**
     * Wrapper around Class.forName used to fill the cached Class fields.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Replaces the checked ClassNotFoundException with an Error, which escapes the
            // RuntimeException handler in createElementTypeDescription and so is not logged there.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
