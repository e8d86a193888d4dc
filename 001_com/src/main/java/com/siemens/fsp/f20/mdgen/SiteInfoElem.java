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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class SiteInfoElem extends FC20Element implements LRCSiteInfoInterface, EquipmentNumberInterface {
    /**
     * This class declares no int properties of its own; the three slots are allocated for the
     * parent's features.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Slot 0 belongs to the parent, so creationDate and lastDownloadDate use slots 1 and 2.
     */
    private static final int LONG_PROPERTIES_COUNT = 3;
	protected static final int LONG_creationDate = 1;
	protected static final int LONG_lastDownloadDate = 2;
    /**
     * Slots 0 to 5 belong to the parent, so own object properties start at 6 and end at 50, giving
     * a count of 51. Adding a property means raising this count and the slot numbers that follow
     * it.
     */
    static private final int OBJECT_PROPERTIES_COUNT = 51;
	protected static final int OBJECT_bdvName = 6;
	protected static final int OBJECT_comment = 7;
	protected static final int OBJECT_contactEmail = 8;
	protected static final int OBJECT_contactFirstName = 9;
	protected static final int OBJECT_contactLastName = 10;
	protected static final int OBJECT_contactMobile = 11;
	protected static final int OBJECT_contactPhone = 12;
	protected static final int OBJECT_contactPosition = 13;
	protected static final int OBJECT_creatorCity = 14;
	protected static final int OBJECT_creatorCompany = 15;
	protected static final int OBJECT_creatorCountry = 16;
	protected static final int OBJECT_creatorEmail = 17;
	protected static final int OBJECT_creatorFirstName = 18;
	protected static final int OBJECT_creatorFunction = 19;
	protected static final int OBJECT_creatorLastName = 20;
	protected static final int OBJECT_creatorLicenceNumber = 21;
	protected static final int OBJECT_creatorOrganisation = 22;
	protected static final int OBJECT_creatorPhone = 23;
	protected static final int OBJECT_creatorSalesRegion = 24;
	protected static final int OBJECT_creatorZip = 25;
	protected static final int OBJECT_customerCity = 26;
	protected static final int OBJECT_customerCountry = 27;
	protected static final int OBJECT_customerEmail = 28;
	protected static final int OBJECT_customerName = 29;
	protected static final int OBJECT_customerPhone = 30;
	protected static final int OBJECT_customerStreet = 31;
	protected static final int OBJECT_customerStreetNumber = 32;
	protected static final int OBJECT_customerZip = 33;
	protected static final int OBJECT_equipmentNumber = 34;
	protected static final int OBJECT_fwPackageName = 35;
	protected static final int OBJECT_lrcSiteUsage = 36;
	protected static final int OBJECT_mdVersion = 37;
	protected static final int OBJECT_mdVersionConfigurationAppendix = 38;
	protected static final int OBJECT_mdVersionIntegratedExtinguishing = 39;
	protected static final int OBJECT_mdVersionIntegratedVoice = 40;
	protected static final int OBJECT_mdVersionIntegratedVoiceAudioLibrary = 41;
	protected static final int OBJECT_mdVersionLegacyDeExport = 42;
	protected static final int OBJECT_optionalText1 = 43;
	protected static final int OBJECT_optionalText2 = 44;
	protected static final int OBJECT_optionalText3 = 45;
	protected static final int OBJECT_optionalText4 = 46;
	protected static final int OBJECT_optionalText5 = 47;
	protected static final int OBJECT_siteName = 48;
	protected static final int OBJECT_siteNumber = 49;
	protected static final int OBJECT_siteUniqueId = 50;
    /**
     * Two child-group slots are allocated even though this class adds no child groups in its
     * description.
     */
    static private final int CHILD_GROUPS_COUNT = 2;
    /**
     * The first entry is this type, followed by every type it inherits from under Quickstep
     * inheritance.
     */
    static private final String superElements[] = { "SiteInfoElem", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement", "EquipmentNumberInterface",
            "FC20Element", "LRCSiteInfoInterface", "ReferenceableInterface" };

    /**
     * Built lazily on first construction or on the first elementTypeDescription() call, then
     * shared by all instances.
     */
    static private ElementTypeDescription elementTypeDescription = null;
    /**
     * Class objects are cached after the first loadClass call, so each name is resolved only once.
     */
    static Class stringClass;
    static Class siteUsageEnumClass;
    static Class versionClass;

    
    /**
     * Constructs a <code>SiteInfoElem</code> from initializer data for
     * <code>SiteInfoElem</code>.
     * 
     * @param dsElementInitializerObject
     *            the initializer data for <code>SiteInfoElem</code>
     */
    protected SiteInfoElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // This check ensures the shared description exists before any setter indexes into its
        // property list.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs a <code>SiteInfoElem</code> from a map.
     * 
     * @param propertiesAndReferences a map containing PropertyHandle - value and
     *                 ReferenceName - DsElement pairs from which the
     *                 <code>SiteInfoElem</code> may init its' fields
     * @throws QuickletException if properties and DsElements of references list don't match their types.
     */
    public SiteInfoElem(Map propertiesAndReferences) throws QuickletException {
        // The delegated constructor builds the description first. initArrays must run before
        // setFields, because setFields writes into the feature arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs a <code>SiteInfoElem</code> from provided data.
     * 
     * @param buffer
     *            Containing encoded field settings for this element.
     * @throws QuickletException if encoded properties or children don't match encoded element.
     */
    public SiteInfoElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated and defaulted before decoding, so decoded values overwrite the
        // defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructs a <code>SiteInfoElem</code>.
     * @throws QuickletException if properties and references list don't match their types.
     */
    public SiteInfoElem() throws QuickletException {
        // The new element holds only default values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    static private void createElementTypeDescription() {
        // Must equal the number of entries assigned below (0 to 46). A smaller array throws
        // ArrayIndexOutOfBoundsException, and a larger one leaves null entries in the merged list.
        PropertyDescription[] propertyList = new PropertyDescription[47];
        // This class adds no references or child groups of its own, so the merged lists contain
        // only the parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The two numbers before the class are the feature-array slot (6, read by
            // OBJECT_bdvName) and the merged property index (9, used by setBdvName). Both must
            // stay in step with the constants and setters when a property is added, removed or
            // reordered.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("bdvName", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 9, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("comment", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 10, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("contactEmail", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 8, 11, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("contactFirstName",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 9, 12, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("contactLastName",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 13, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("contactMobile", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 14, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("contactPhone", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 15, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("contactPosition", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 16, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            // The date properties are stored as long in the long-property slots, here slot 1,
            // matching LONG_creationDate. Their default argument is null; the real default is
            // written in initDerivedPropertiesArrays.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("creationDate", ElementPropertyType.DATETIME,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 1, 17, long.class, AbstractDsElement.elementServices
                    .getFeatureCodecDateTime(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("creatorCity", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 18, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("creatorCompany", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 19, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("creatorCountry", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 20, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("creatorEmail", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 17, 21, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("creatorFirstName",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 18, 22, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("creatorFunction",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 19, 23, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("creatorLastName",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 20, 24, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("creatorLicenceNumber",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 21, 25, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("creatorOrganisation",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 22, 26, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("creatorPhone",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 23, 27, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("creatorSalesRegion",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 24, 28, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("creatorZip", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 25, 29, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("customerCity",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 26, 30, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription("customerCountry",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 27, 31, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription("customerEmail",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 28, 32, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription("customerName", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 29, 33, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[25] = AbstractDsElement.elementServices.createPropertyDescription("customerPhone",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 30, 34, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[26] = AbstractDsElement.elementServices.createPropertyDescription("customerStreet",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 31, 35, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[27] = AbstractDsElement.elementServices.createPropertyDescription("customerStreetNumber",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 32, 36, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[28] = AbstractDsElement.elementServices.createPropertyDescription("customerZip", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 33, 37, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            // Unlike the string properties above, this description passes false as the fifth
            // argument, and the class has no setter for it. The same holds for lrcSiteUsage and
            // the mdVersion properties.
            propertyList[29] = AbstractDsElement.elementServices.createPropertyDescription("equipmentNumber", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 34, 38, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[30] = AbstractDsElement.elementServices.createPropertyDescription("fwPackageName", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 35, 39, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "F-FXS2001-XE_xx_x");
            propertyList[31] = AbstractDsElement.elementServices.createPropertyDescription("lastDownloadDate",
                    ElementPropertyType.DATETIME, FeatureCategory.CONFIG, false, true, 1, 1, false, 2, 40, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            // The enum class is resolved by name once and cached in siteUsageEnumClass. The
            // default is SiteUsageEnum.CUSTOMER_SITE.
            propertyList[32] = AbstractDsElement.elementServices.createPropertyDescription("lrcSiteUsage", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 36, 41, siteUsageEnumClass != null ? siteUsageEnumClass : (siteUsageEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SiteUsageEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), SiteUsageEnum.CUSTOMER_SITE);
            // Each version default is parsed from a dotted string by TypeLibrary.createVersion
            // when the description is first built.
            propertyList[33] = AbstractDsElement.elementServices.createPropertyDescription("mdVersion", ElementPropertyType.VERSION,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 37, 42, versionClass != null ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),
                    AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("81.9.1"));
            propertyList[34] = AbstractDsElement.elementServices.createPropertyDescription("mdVersionConfigurationAppendix",
                    ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, false, 1, 1, false, 38, 43, versionClass != null ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),
                    AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("70.28.8"));
            propertyList[35] = AbstractDsElement.elementServices.createPropertyDescription("mdVersionIntegratedExtinguishing",
                    ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, false, 1, 1, false, 39, 44, versionClass != null ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),
                    AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("81.9.0"));
            propertyList[36] = AbstractDsElement.elementServices.createPropertyDescription("mdVersionIntegratedVoice",
                    ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, false, 1, 1, false, 40, 45, versionClass != null ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),
                    AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("81.4.0"));
            propertyList[37] = AbstractDsElement.elementServices.createPropertyDescription("mdVersionIntegratedVoiceAudioLibrary",
                    ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, false, 1, 1, false, 41, 46, versionClass != null ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),
                    AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("60.8.0"));
            propertyList[38] = AbstractDsElement.elementServices.createPropertyDescription("mdVersionLegacyDeExport",
                    ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, false, 1, 1, false, 42, 47, versionClass != null ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),
                    AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("50.21.61"));
            propertyList[39] = AbstractDsElement.elementServices.createPropertyDescription("optionalText1", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 43, 48, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[40] = AbstractDsElement.elementServices.createPropertyDescription("optionalText2", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 44, 49, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[41] = AbstractDsElement.elementServices.createPropertyDescription("optionalText3", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 45, 50, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[42] = AbstractDsElement.elementServices.createPropertyDescription("optionalText4", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 46, 51, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[43] = AbstractDsElement.elementServices.createPropertyDescription("optionalText5", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 47, 52, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[44] = AbstractDsElement.elementServices.createPropertyDescription("siteName", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 48, 53, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[45] = AbstractDsElement.elementServices.createPropertyDescription("siteNumber", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 49, 54, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");
            propertyList[46] = AbstractDsElement.elementServices.createPropertyDescription("siteUniqueId", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 50, 55, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                    .getFeatureCodecString(), "");

            
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "SiteInfoElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "SiteInfoElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        
        // The command list for this type holds only rqSetCustomerText, which comes from
        // CommandPoolImpl.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };
        // The merged lists put the parent's entries first, so each own property's merged index is
        // the parent count plus its position here. The setters hard-code indices 9 to 55, which
        // holds only while the parent list has exactly 9 entries (9 + 47 = 56).
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The final argument is 59, and the merged property count shown here is 56. The value is
        // passed as is.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "SiteInfoElem", false, 59);
    }

    /**
     * Replaces all feature arrays, so it must run before any value is set or decoded. Running it
     * again discards the current values.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The parent's defaults are written first. This class then writes only its own long slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
    
		// 1104580800000 ms = 12784 days (1970 to 2004 with 9 leap days) × 86400000 + 43200000 (12
		// hours).
		featureArray.longProperties[LONG_creationDate] = 1104580800000L; // default value of creationDate = 2005-01-01T12:00:00Z
		featureArray.longProperties[LONG_lastDownloadDate] = 1104580800000L; // default value of lastDownloadDate = 2005-01-01T12:00:00Z
    }

	/**
	 * Returns the <code>ElementTypeDescription</code> for this
	 * <code>DsElement</code>.
	 * 
	 * @return the <code>ElementTypeDescription</code> for this
	 *         <code>DsElement</code>.
	 */
	public ElementTypeDescription getElementTypeDescription() {
	    return elementTypeDescription;
	}

	/**
	 * Static access path that builds the description on demand, so the description is available
	 * without an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
	    if (elementTypeDescription == null) {
	        createElementTypeDescription();
	    }
	    return elementTypeDescription;
	}

	/**
	 *  Returns the names of all DS-elements from which this DsElement inherits
	 *  according to Quickstep inheritance
	 *
	 *  @return array with the names of all DS-elements from which this DsElement
	 *          inherits
	 */
	public String[] getSuperElements() {
	  // A copy is returned so callers cannot change the shared static array.
	  String[] arrayToReturn = new String[superElements.length];
	  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	  return arrayToReturn;
	}


    /**
     * Returns the value of the property bdvName.
     * 
     * @return the value of the property bdvName.
     */
    public String getBdvName() {
        return (String) featureArray.objectProperties[OBJECT_bdvName];
    }
	/**
     * Returns the value of the property comment.
     * 
     * @return the value of the property comment.
     */
    public String getComment() {
        return (String) featureArray.objectProperties[OBJECT_comment];
    }
	/**
     * Returns the value of the property contactEmail.
     * 
     * @return the value of the property contactEmail.
     */
    public String getContactEmail() {
        return (String) featureArray.objectProperties[OBJECT_contactEmail];
    }
	/**
     * Returns the value of the property contactFirstName.
     * 
     * @return the value of the property contactFirstName.
     */
    public String getContactFirstName() {
        return (String) featureArray.objectProperties[OBJECT_contactFirstName];
    }
	/**
     * Returns the value of the property contactLastName.
     * 
     * @return the value of the property contactLastName.
     */
    public String getContactLastName() {
        return (String) featureArray.objectProperties[OBJECT_contactLastName];
    }
	/**
     * Returns the value of the property contactMobile.
     * 
     * @return the value of the property contactMobile.
     */
    public String getContactMobile() {
        return (String) featureArray.objectProperties[OBJECT_contactMobile];
    }
	/**
     * Returns the value of the property contactPhone.
     * 
     * @return the value of the property contactPhone.
     */
    public String getContactPhone() {
        return (String) featureArray.objectProperties[OBJECT_contactPhone];
    }
	/**
     * Returns the value of the property contactPosition.
     * 
     * @return the value of the property contactPosition.
     */
    public String getContactPosition() {
        return (String) featureArray.objectProperties[OBJECT_contactPosition];
    }
	/**
     * Returns the value of the property creationDate.
     * 
     * @return the value of the property creationDate.
     */
	public long getCreationDate() {
		// Defaults to the 2005-01-01T12:00:00Z value until set or decoded.
		return featureArray.longProperties[LONG_creationDate];
	}
	/**
     * Returns the value of the property creatorCity.
     * 
     * @return the value of the property creatorCity.
     */
    public String getCreatorCity() {
        return (String) featureArray.objectProperties[OBJECT_creatorCity];
    }
	/**
     * Returns the value of the property creatorCompany.
     * 
     * @return the value of the property creatorCompany.
     */
    public String getCreatorCompany() {
        return (String) featureArray.objectProperties[OBJECT_creatorCompany];
    }
	/**
     * Returns the value of the property creatorCountry.
     * 
     * @return the value of the property creatorCountry.
     */
    public String getCreatorCountry() {
        return (String) featureArray.objectProperties[OBJECT_creatorCountry];
    }
	/**
     * Returns the value of the property creatorEmail.
     * 
     * @return the value of the property creatorEmail.
     */
    public String getCreatorEmail() {
        return (String) featureArray.objectProperties[OBJECT_creatorEmail];
    }
	/**
     * Returns the value of the property creatorFirstName.
     * 
     * @return the value of the property creatorFirstName.
     */
    public String getCreatorFirstName() {
        return (String) featureArray.objectProperties[OBJECT_creatorFirstName];
    }
	/**
     * Returns the value of the property creatorFunction.
     * 
     * @return the value of the property creatorFunction.
     */
    public String getCreatorFunction() {
        return (String) featureArray.objectProperties[OBJECT_creatorFunction];
    }
	/**
     * Returns the value of the property creatorLastName.
     * 
     * @return the value of the property creatorLastName.
     */
    public String getCreatorLastName() {
        return (String) featureArray.objectProperties[OBJECT_creatorLastName];
    }
	/**
     * Returns the value of the property creatorLicenceNumber.
     * 
     * @return the value of the property creatorLicenceNumber.
     */
    public String getCreatorLicenceNumber() {
        return (String) featureArray.objectProperties[OBJECT_creatorLicenceNumber];
    }
	/**
     * Returns the value of the property creatorOrganisation.
     * 
     * @return the value of the property creatorOrganisation.
     */
    public String getCreatorOrganisation() {
        return (String) featureArray.objectProperties[OBJECT_creatorOrganisation];
    }
	/**
     * Returns the value of the property creatorPhone.
     * 
     * @return the value of the property creatorPhone.
     */
    public String getCreatorPhone() {
        return (String) featureArray.objectProperties[OBJECT_creatorPhone];
    }
	/**
     * Returns the value of the property creatorSalesRegion.
     * 
     * @return the value of the property creatorSalesRegion.
     */
    public String getCreatorSalesRegion() {
        return (String) featureArray.objectProperties[OBJECT_creatorSalesRegion];
    }
	/**
     * Returns the value of the property creatorZip.
     * 
     * @return the value of the property creatorZip.
     */
    public String getCreatorZip() {
        return (String) featureArray.objectProperties[OBJECT_creatorZip];
    }
	/**
     * Returns the value of the property customerCity.
     * 
     * @return the value of the property customerCity.
     */
    public String getCustomerCity() {
        return (String) featureArray.objectProperties[OBJECT_customerCity];
    }
	/**
     * Returns the value of the property customerCountry.
     * 
     * @return the value of the property customerCountry.
     */
    public String getCustomerCountry() {
        return (String) featureArray.objectProperties[OBJECT_customerCountry];
    }
	/**
     * Returns the value of the property customerEmail.
     * 
     * @return the value of the property customerEmail.
     */
    public String getCustomerEmail() {
        return (String) featureArray.objectProperties[OBJECT_customerEmail];
    }
	/**
     * Returns the value of the property customerName.
     * 
     * @return the value of the property customerName.
     */
    public String getCustomerName() {
        return (String) featureArray.objectProperties[OBJECT_customerName];
    }
	/**
     * Returns the value of the property customerPhone.
     * 
     * @return the value of the property customerPhone.
     */
    public String getCustomerPhone() {
        return (String) featureArray.objectProperties[OBJECT_customerPhone];
    }
	/**
     * Returns the value of the property customerStreet.
     * 
     * @return the value of the property customerStreet.
     */
    public String getCustomerStreet() {
        return (String) featureArray.objectProperties[OBJECT_customerStreet];
    }
	/**
     * Returns the value of the property customerStreetNumber.
     * 
     * @return the value of the property customerStreetNumber.
     */
    public String getCustomerStreetNumber() {
        return (String) featureArray.objectProperties[OBJECT_customerStreetNumber];
    }
	/**
     * Returns the value of the property customerZip.
     * 
     * @return the value of the property customerZip.
     */
    public String getCustomerZip() {
        return (String) featureArray.objectProperties[OBJECT_customerZip];
    }
	/**
     * Returns the value of the property equipmentNumber.
     * 
     * @return the value of the property equipmentNumber.
     */
    public String getEquipmentNumber() {
        // Read-only here; no setter is declared in this class.
        return (String) featureArray.objectProperties[OBJECT_equipmentNumber];
    }
	/**
     * Returns the value of the property fwPackageName.
     * 
     * @return the value of the property fwPackageName.
     */
    public String getFwPackageName() {
        return (String) featureArray.objectProperties[OBJECT_fwPackageName];
    }
	/**
     * Returns the value of the property lastDownloadDate.
     * 
     * @return the value of the property lastDownloadDate.
     */
	public long getLastDownloadDate() {
		return featureArray.longProperties[LONG_lastDownloadDate];
	}
	/**
     * Returns the value of the property lrcSiteUsage.
     * 
     * @return the value of the property lrcSiteUsage.
     */
    public SiteUsageEnum getLrcSiteUsage() {
        // Read-only here; no setter is declared in this class.
        return (SiteUsageEnum) featureArray.objectProperties[OBJECT_lrcSiteUsage];
    }
	/**
     * Returns the value of the property mdVersion.
     * 
     * @return the value of the property mdVersion.
     */
    public Version getMdVersion() {
        // Read-only here; no setter is declared in this class.
        return (Version) featureArray.objectProperties[OBJECT_mdVersion];
    }
	/**
     * Returns the value of the property mdVersionConfigurationAppendix.
     * 
     * @return the value of the property mdVersionConfigurationAppendix.
     */
    public Version getMdVersionConfigurationAppendix() {
        return (Version) featureArray.objectProperties[OBJECT_mdVersionConfigurationAppendix];
    }
	/**
     * Returns the value of the property mdVersionIntegratedExtinguishing.
     * 
     * @return the value of the property mdVersionIntegratedExtinguishing.
     */
    public Version getMdVersionIntegratedExtinguishing() {
        return (Version) featureArray.objectProperties[OBJECT_mdVersionIntegratedExtinguishing];
    }
	/**
     * Returns the value of the property mdVersionIntegratedVoice.
     * 
     * @return the value of the property mdVersionIntegratedVoice.
     */
    public Version getMdVersionIntegratedVoice() {
        return (Version) featureArray.objectProperties[OBJECT_mdVersionIntegratedVoice];
    }
	/**
     * Returns the value of the property mdVersionIntegratedVoiceAudioLibrary.
     * 
     * @return the value of the property mdVersionIntegratedVoiceAudioLibrary.
     */
    public Version getMdVersionIntegratedVoiceAudioLibrary() {
        return (Version) featureArray.objectProperties[OBJECT_mdVersionIntegratedVoiceAudioLibrary];
    }
	/**
     * Returns the value of the property mdVersionLegacyDeExport.
     * 
     * @return the value of the property mdVersionLegacyDeExport.
     */
    public Version getMdVersionLegacyDeExport() {
        return (Version) featureArray.objectProperties[OBJECT_mdVersionLegacyDeExport];
    }
	/**
     * Returns the value of the property optionalText1.
     * 
     * @return the value of the property optionalText1.
     */
    public String getOptionalText1() {
        return (String) featureArray.objectProperties[OBJECT_optionalText1];
    }
	/**
     * Returns the value of the property optionalText2.
     * 
     * @return the value of the property optionalText2.
     */
    public String getOptionalText2() {
        return (String) featureArray.objectProperties[OBJECT_optionalText2];
    }
	/**
     * Returns the value of the property optionalText3.
     * 
     * @return the value of the property optionalText3.
     */
    public String getOptionalText3() {
        return (String) featureArray.objectProperties[OBJECT_optionalText3];
    }
	/**
     * Returns the value of the property optionalText4.
     * 
     * @return the value of the property optionalText4.
     */
    public String getOptionalText4() {
        return (String) featureArray.objectProperties[OBJECT_optionalText4];
    }
	/**
     * Returns the value of the property optionalText5.
     * 
     * @return the value of the property optionalText5.
     */
    public String getOptionalText5() {
        return (String) featureArray.objectProperties[OBJECT_optionalText5];
    }
	/**
     * Returns the value of the property siteName.
     * 
     * @return the value of the property siteName.
     */
    public String getSiteName() {
        return (String) featureArray.objectProperties[OBJECT_siteName];
    }
	/**
     * Returns the value of the property siteNumber.
     * 
     * @return the value of the property siteNumber.
     */
    public String getSiteNumber() {
        return (String) featureArray.objectProperties[OBJECT_siteNumber];
    }
	/**
     * Returns the value of the property siteUniqueId.
     * 
     * @return the value of the property siteUniqueId.
     */
    public String getSiteUniqueId() {
        return (String) featureArray.objectProperties[OBJECT_siteUniqueId];
    }

	/**
  	  *  Sets the value of the property bdvName to value.
      *  
      *  @param value the desired value for the property bdvName.
     *  @return true if setting succeed.
     */
    public final boolean setBdvName(String value) {
        // Locks on this element, so concurrent setters on the same element are serialized while
        // they write, store and notify.
        synchronized (this) {
            // A null value throws NullPointerException here, so callers must pass a non-null
            // string. Setting an equal value returns true without storing or notifying.
            if (!value.equals(featureArray.objectProperties[OBJECT_bdvName])) {
                featureArray.objectProperties[OBJECT_bdvName] = value;
                // Index 9 must equal the merged index given in this property's description. The
                // value is written before storing, so on a false return the new value stays in the
                // array and no watch is notified.
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property comment to value.
      *  
      *  @param value the desired value for the property comment.
     *  @return true if setting succeed.
     */
    public final boolean setComment(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_comment])) {
                featureArray.objectProperties[OBJECT_comment] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property contactEmail to value.
      *  
      *  @param value the desired value for the property contactEmail.
     *  @return true if setting succeed.
     */
    public final boolean setContactEmail(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_contactEmail])) {
                featureArray.objectProperties[OBJECT_contactEmail] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property contactFirstName to value.
      *  
      *  @param value the desired value for the property contactFirstName.
     *  @return true if setting succeed.
     */
    public final boolean setContactFirstName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_contactFirstName])) {
                featureArray.objectProperties[OBJECT_contactFirstName] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property contactLastName to value.
      *  
      *  @param value the desired value for the property contactLastName.
     *  @return true if setting succeed.
     */
    public final boolean setContactLastName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_contactLastName])) {
                featureArray.objectProperties[OBJECT_contactLastName] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property contactMobile to value.
      *  
      *  @param value the desired value for the property contactMobile.
     *  @return true if setting succeed.
     */
    public final boolean setContactMobile(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_contactMobile])) {
                featureArray.objectProperties[OBJECT_contactMobile] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property contactPhone to value.
      *  
      *  @param value the desired value for the property contactPhone.
     *  @return true if setting succeed.
     */
    public final boolean setContactPhone(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_contactPhone])) {
                featureArray.objectProperties[OBJECT_contactPhone] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property contactPosition to value.
      *  
      *  @param value the desired value for the property contactPosition.
     *  @return true if setting succeed.
     */
    public final boolean setContactPosition(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_contactPosition])) {
                featureArray.objectProperties[OBJECT_contactPosition] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creationDate to value.
      *  
      *  @param value the desired value for the property creationDate.
     *  @return true if setting succeed.
     */
    public final boolean setCreationDate(long value) {
    	synchronized (this) {
    		// Primitive comparison, so an equal timestamp returns true with no store and no
    		// notification.
    		if (value != featureArray.longProperties[LONG_creationDate]) {
    			featureArray.longProperties[LONG_creationDate] = value;
                // Merged index 17 matches creationDate's description (long slot 1, merged index
                // 17).
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) return false;
    			notifyElementWatches();
    			return true;
    		}
    		return true;
    	}
    }	
	/**
  	  *  Sets the value of the property creatorCity to value.
      *  
      *  @param value the desired value for the property creatorCity.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorCity(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorCity])) {
                featureArray.objectProperties[OBJECT_creatorCity] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorCompany to value.
      *  
      *  @param value the desired value for the property creatorCompany.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorCompany(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorCompany])) {
                featureArray.objectProperties[OBJECT_creatorCompany] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorCountry to value.
      *  
      *  @param value the desired value for the property creatorCountry.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorCountry(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorCountry])) {
                featureArray.objectProperties[OBJECT_creatorCountry] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorEmail to value.
      *  
      *  @param value the desired value for the property creatorEmail.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorEmail(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorEmail])) {
                featureArray.objectProperties[OBJECT_creatorEmail] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorFirstName to value.
      *  
      *  @param value the desired value for the property creatorFirstName.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorFirstName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorFirstName])) {
                featureArray.objectProperties[OBJECT_creatorFirstName] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[22], 22)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorFunction to value.
      *  
      *  @param value the desired value for the property creatorFunction.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorFunction(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorFunction])) {
                featureArray.objectProperties[OBJECT_creatorFunction] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[23], 23)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorLastName to value.
      *  
      *  @param value the desired value for the property creatorLastName.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorLastName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorLastName])) {
                featureArray.objectProperties[OBJECT_creatorLastName] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[24], 24)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorLicenceNumber to value.
      *  
      *  @param value the desired value for the property creatorLicenceNumber.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorLicenceNumber(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorLicenceNumber])) {
                featureArray.objectProperties[OBJECT_creatorLicenceNumber] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[25], 25)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorOrganisation to value.
      *  
      *  @param value the desired value for the property creatorOrganisation.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorOrganisation(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorOrganisation])) {
                featureArray.objectProperties[OBJECT_creatorOrganisation] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorPhone to value.
      *  
      *  @param value the desired value for the property creatorPhone.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorPhone(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorPhone])) {
                featureArray.objectProperties[OBJECT_creatorPhone] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorSalesRegion to value.
      *  
      *  @param value the desired value for the property creatorSalesRegion.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorSalesRegion(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorSalesRegion])) {
                featureArray.objectProperties[OBJECT_creatorSalesRegion] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property creatorZip to value.
      *  
      *  @param value the desired value for the property creatorZip.
     *  @return true if setting succeed.
     */
    public final boolean setCreatorZip(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_creatorZip])) {
                featureArray.objectProperties[OBJECT_creatorZip] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerCity to value.
      *  
      *  @param value the desired value for the property customerCity.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerCity(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerCity])) {
                featureArray.objectProperties[OBJECT_customerCity] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerCountry to value.
      *  
      *  @param value the desired value for the property customerCountry.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerCountry(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerCountry])) {
                featureArray.objectProperties[OBJECT_customerCountry] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerEmail to value.
      *  
      *  @param value the desired value for the property customerEmail.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerEmail(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerEmail])) {
                featureArray.objectProperties[OBJECT_customerEmail] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerName to value.
      *  
      *  @param value the desired value for the property customerName.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerName])) {
                featureArray.objectProperties[OBJECT_customerName] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerPhone to value.
      *  
      *  @param value the desired value for the property customerPhone.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerPhone(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerPhone])) {
                featureArray.objectProperties[OBJECT_customerPhone] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerStreet to value.
      *  
      *  @param value the desired value for the property customerStreet.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerStreet(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerStreet])) {
                featureArray.objectProperties[OBJECT_customerStreet] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerStreetNumber to value.
      *  
      *  @param value the desired value for the property customerStreetNumber.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerStreetNumber(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerStreetNumber])) {
                featureArray.objectProperties[OBJECT_customerStreetNumber] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property customerZip to value.
      *  
      *  @param value the desired value for the property customerZip.
     *  @return true if setting succeed.
     */
    public final boolean setCustomerZip(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_customerZip])) {
                featureArray.objectProperties[OBJECT_customerZip] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property fwPackageName to value.
      *  
      *  @param value the desired value for the property fwPackageName.
     *  @return true if setting succeed.
     */
    public final boolean setFwPackageName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_fwPackageName])) {
                featureArray.objectProperties[OBJECT_fwPackageName] = value;
                // fwPackageName is at merged index 39. The indices jump from 37 to 39 because
                // equipmentNumber (38) has no setter in this class.
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property lastDownloadDate to value.
      *  
      *  @param value the desired value for the property lastDownloadDate.
     *  @return true if setting succeed.
     */
    public final boolean setLastDownloadDate(long value) {
    	synchronized (this) {
    		if (value != featureArray.longProperties[LONG_lastDownloadDate]) {
    			featureArray.longProperties[LONG_lastDownloadDate] = value;
                // lastDownloadDate is at merged index 40. lrcSiteUsage and the six mdVersion
                // properties (41 to 47) have no setters here, so optionalText1 continues at 48.
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[40], 40)) return false;
    			notifyElementWatches();
    			return true;
    		}
    		return true;
    	}
    }	
	/**
  	  *  Sets the value of the property optionalText1 to value.
      *  
      *  @param value the desired value for the property optionalText1.
     *  @return true if setting succeed.
     */
    public final boolean setOptionalText1(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_optionalText1])) {
                featureArray.objectProperties[OBJECT_optionalText1] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property optionalText2 to value.
      *  
      *  @param value the desired value for the property optionalText2.
     *  @return true if setting succeed.
     */
    public final boolean setOptionalText2(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_optionalText2])) {
                featureArray.objectProperties[OBJECT_optionalText2] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property optionalText3 to value.
      *  
      *  @param value the desired value for the property optionalText3.
     *  @return true if setting succeed.
     */
    public final boolean setOptionalText3(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_optionalText3])) {
                featureArray.objectProperties[OBJECT_optionalText3] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property optionalText4 to value.
      *  
      *  @param value the desired value for the property optionalText4.
     *  @return true if setting succeed.
     */
    public final boolean setOptionalText4(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_optionalText4])) {
                featureArray.objectProperties[OBJECT_optionalText4] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property optionalText5 to value.
      *  
      *  @param value the desired value for the property optionalText5.
     *  @return true if setting succeed.
     */
    public final boolean setOptionalText5(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_optionalText5])) {
                featureArray.objectProperties[OBJECT_optionalText5] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[52], 52)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property siteName to value.
      *  
      *  @param value the desired value for the property siteName.
     *  @return true if setting succeed.
     */
    public final boolean setSiteName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_siteName])) {
                featureArray.objectProperties[OBJECT_siteName] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[53], 53)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property siteNumber to value.
      *  
      *  @param value the desired value for the property siteNumber.
     *  @return true if setting succeed.
     */
    public final boolean setSiteNumber(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_siteNumber])) {
                featureArray.objectProperties[OBJECT_siteNumber] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[54], 54)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	
	/**
  	  *  Sets the value of the property siteUniqueId to value.
      *  
      *  @param value the desired value for the property siteUniqueId.
     *  @return true if setting succeed.
     */
    public final boolean setSiteUniqueId(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_siteUniqueId])) {
                featureArray.objectProperties[OBJECT_siteUniqueId] = value;
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[55], 55)) return false;
                notifyElementWatches();
        		return true;
            }
    		return true;
        }
    }	

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so it is not caught by the
     * RuntimeException handler in createElementTypeDescription.
     */
    static Class loadClass(String className) {
        Class loadedClass;
        try {
            loadedClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loadedClass;
    }

    /**
     * Combines the command sets of the parent class and both interfaces this type implements.
     */
    public interface Commands extends FC20Element.Commands,
            LRCSiteInfoInterface.Commands,
            EquipmentNumberInterface.Commands {

    }
}
