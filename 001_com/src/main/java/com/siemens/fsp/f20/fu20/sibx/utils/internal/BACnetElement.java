package com.siemens.fsp.f20.fu20.sibx.utils.internal;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of all BACnet element kinds. Each constructed instance registers itself in
 * ALL_BACNET_ELEMENTS, so subclasses are meant to be created once, as shared constants.
 */
public abstract class BACnetElement
{
   public static class VersionRange
   {
      private Version _validFrom;
      private Version _validTo;

      /**
       * Create a VersionRange with the given validFrom and validTo Version
       * @param validFrom
       * @param validTo
       */
      public VersionRange(final Version validFrom, final Version validTo)
      {
         _validFrom = validFrom;
         _validTo = validTo;
      }

      /**
       * Check if the given version is part of this version range
       * @param version Version to check if it is in the version range of the BACnetElement
       * @return true if the version is part of this version range - false if the version is outside of the version range
       */
      public boolean isOfRange(final Version version)
      {
         // Inclusive or exclusive bounds depend on Version.isBetween. A null version is passed
         // through to that call.
         return version.isBetween(_validFrom, _validTo);
      }
   }

   public static enum MainParamName
   {
      /**
       * The values are the BACnet property names used as each element's main parameter.
       */
      SystemStatus("System_Status"), RecipientList("Recipient_List"), PresentValue("Present_Value");

      private final String _value;

      /**
       * Create MainParameterName with the given value
       * @param value string value of the MainParameterName object
       */
      private MainParamName(final String value)
      {
         _value = value;
      }

      /**
       * Return the value for the MainParameterName object
       * @return string value of the MainParameterName object
       */
      public String getValue()
      {
         return _value;
      }
   }

   /**
    * Lower and upper sentinels, used so that a range can be open on one side.
    */
   protected static final Version BDV_VERSION_BIG_BANG                             = new Version(0, 0, 0);
   protected static final Version BDV_VERSION_ETERNITY                             = new Version(99, 99, 99);

   protected static final Version BDV_VERSION_FIRST_BINARY_VALUE                   = new Version(61, 0, 8);

   /**
    * The single multistate range 1 ends at 61.0.7 and the double range 1 starts at 61.0.8, so the
    * old and new multistate elements do not share a version inside 61.x.
    */
   protected static final Version BDV_VERSION_END_SINGLE_MULTISTATEVALUE_1         = new Version(61, 0, 7);
   protected static final Version BDV_VERSION_START_SINGLE_MULTISTATEVALUE_2       = new Version(62, 0, 0);
   protected static final Version BDV_VERSION_END_SINGLE_MULTISTATEVALUE_2         = new Version(69, 99, 99);

   protected static final Version BDV_VERSION_START_DOUBLE_MULTISTATE_VALUE_1      = new Version(61, 0, 8);
   protected static final Version BDV_VERSION_END_DOUBLE_MULTISTATE_VALUE_1        = new Version(61, 99, 99);

   protected static final Version BDV_VERSION_START_DOUBLE_MULTISTATE_VALUE_2      = new Version(70, 0, 0);

   /**
    * Shared immutable-size lists; adding or removing entries throws, because Arrays.asList is
    * fixed-size.
    */
   protected static final List<VersionRange> ALWAY_VALID_RANGE     = Arrays
                                                                         .asList(new VersionRange(BDV_VERSION_BIG_BANG,
                                                                                                  BDV_VERSION_ETERNITY));

   protected static final List<VersionRange> BINARY_VALUE_VALID_RANGE = Arrays
                                                                         .asList(new VersionRange(BDV_VERSION_FIRST_BINARY_VALUE,
                                                                                                  BDV_VERSION_ETERNITY));

   /**
    * Two ranges: up to 61.0.7, then 62.0.0 to 69.99.99. For example, 61.5.0 and 70.0.0 fall
    * outside both.
    */
   protected static final List<VersionRange> OLD_MULTIVALUE_RANGE  = Arrays.asList(new VersionRange(BDV_VERSION_BIG_BANG,
                                                                                                    BDV_VERSION_END_SINGLE_MULTISTATEVALUE_1),
                                                                                    new VersionRange(BDV_VERSION_START_SINGLE_MULTISTATEVALUE_2,
                                                                                                     BDV_VERSION_END_SINGLE_MULTISTATEVALUE_2));

   /**
    * Complements OLD_MULTIVALUE_RANGE: 61.0.8 to 61.99.99, then 70.0.0 onward. For example, 61.5.0
    * is valid here but not for the old element.
    */
   protected static final List<VersionRange> NEW_MULTIVALUE_RANGE  = Arrays.asList(new VersionRange(BDV_VERSION_START_DOUBLE_MULTISTATE_VALUE_1,
                                                                                                    BDV_VERSION_END_DOUBLE_MULTISTATE_VALUE_1),
                                                                                    new VersionRange(BDV_VERSION_START_DOUBLE_MULTISTATE_VALUE_2,
                                                                                                     BDV_VERSION_ETERNITY));

   protected static final int BACNET_TYPE_BINARY_VALUE = 5;
   protected static final int BACNET_TYPE_DEVICE_ELEMENT = 8;
   protected static final int BACNET_TYPE_NOTIFICATION_CLASS_ELEMENT = 15;
   protected static final int BACNET_TYPE_MULTI_STATE_VALUE = 19;
   protected static final int BACNET_TYPE_LIFE_SAFETY_POINT_ELEMENT = 21;
   protected static final int BACNET_TYPE_LIFE_SAFETY_ZONE_ELEMENT = 22;
   protected static final int BACNET_TYPE_POSITIVE_INTEGER_VALUE = 48;
   protected static final int BACNET_TYPE_ISA_TIMER_ELEMENT = 318;

   /**
    * Filled as a side effect of every constructor call. It is mutable and unsynchronized, so
    * creating the same element twice lists it twice.
    */
   public static final List<BACnetElement>   ALL_BACNET_ELEMENTS = new ArrayList<>();

   protected static final String UNDERSCORE = "_";

   private final int         _typeId;
   private final String      _shortName;
   private final String      _name;
   private final String      _eoTemplate;
   private final String      _eoParamTemplate;
   private final String      _eoTypeHierarchyTemplate;
   private final String      _svoTypeHierarchyTemplate;
   private final MainParamName     _mainParamName;
   private final List<VersionRange> _validRanges;

   /**
    * Stays null until initialize sets it, and may remain null, for example under model V1. A null
    * value makes isAssignableFrom return false.
    */
   private EOIType _elementType;

   /**
    * Create a BACnetElement with the given properties
    * @param typeId type_id of the BACnetElement
    * @param shortName short_name of the BACnetElement
    * @param name name of the BACnetElement
    * @param eoTemplate name of the property containing the location of the EO template to use for BACnetElements
    * @param eoParamTemplate name of the property containing the location of the EOParamTemplate to use for BACnet Elements
    * @param eoTypeHierarchyTemplate name of the property containing the location of the EOTypeHierarchyTemplate to use for BACnet elements
    * @param svoTypeHierarchyTemplate name of the property containing the location of the SVOTypeHierarchyTemplate to use for BACnet elements
    * @param mainParamName MainParameterName of the BACnet element
    * @param validRanges List of valid version ranges fore the BACnet element
    */
   BACnetElement(final int typeId,
                 final String shortName,
                 final String name,
                 final String eoTemplate,
                 final String eoParamTemplate,
                 final String eoTypeHierarchyTemplate,
                 final String svoTypeHierarchyTemplate,
                 final MainParamName mainParamName,
                 final List<VersionRange> validRanges)
   {
      _typeId = typeId;
      _shortName = shortName;
      _name = name;
      _eoTemplate = eoTemplate;
      _eoParamTemplate = eoParamTemplate;
      _eoTypeHierarchyTemplate = eoTypeHierarchyTemplate;
      _svoTypeHierarchyTemplate = svoTypeHierarchyTemplate;
      _mainParamName = mainParamName;
      _validRanges = validRanges;

      // Leaks this before subclass constructors finish. This is harmless here only because
      // subclasses set no fields of their own.
      ALL_BACNET_ELEMENTS.add(this);
   }

   /**
    * Initialize the elementType which represents the BACnetElement. Subclasses load it from the metadata; the default
    * does nothing.
    * @param configMetadata ConfigMetadata from which the elementType or interface is loaded
    * @param bacnetHelper BACnetHelper necessary to know which BACnet model should be used
    */
   public void initialize(final ConfigMetadata configMetadata, final BACnetHelper bacnetHelper)
   {
      // do nothing per default
   }

   /**
    * Check if the provided EO interface type is assignable from the elementType defined for this BACnet element.
    * @param eoiType EO interface type to check
    * @param bacnetHelper BACnetHelper used to implement the assignable check
    * @return true if the elementType is not null and it is assignable from the provided EO interface type object
    */
   public boolean isAssignableFrom(EOIType eoiType, BACnetHelper bacnetHelper)
   {
      // With a null element type, nothing is assignable, and the fallback below is skipped too,
      // because null is not an instance of ElementType.
      boolean isAssignable = (_elementType != null && _elementType.isAssignableFrom(eoiType));

      if (!isAssignable && (_elementType instanceof ElementType)) {
         // for an elementType also check whether the interface type is one of all its implemented interfaces
         isAssignable = ((ElementType) _elementType).getAllImplements().contains(eoiType);
      }

      return isAssignable;
   }

   /**
    * Checks if the given version is a valid version for this BACnetElement. Each BACnetElement has a list of valid
    * VersionRanges. The version is checked if it is in one of those version ranges
    * @param version Version of the BDV to check for validity for this BACnetElement
    * @return true if the version is valid for the BACnetElement and false if it is not valid for the BACnetElement
    */
   public boolean isValid(final Version version)
   {
      boolean isValid = false;
      // The loop does not stop at the first match. The result is true if any range contains the
      // version; an empty list gives false.
      for (VersionRange versionRange : _validRanges) {
         if (versionRange.isOfRange(version)) {
            isValid = true;
         }
      }

      return isValid;
   }

   /**
    * Return the EO object identifier of the given configElement for the BACnetElement. The default returns an empty
    * string; subclasses override it, e.g. BACnetDevice elements use the address and BACnetLifeSafetyPoints and
    * BACnetLifeSafetyZones use the type id and the element sequence number.
    * @param configElement configElement for which to get the eo object identifier
    * @return default EO object identifier
    */
   public String getEOObjectIdentifier(final ConfigElement configElement)
   {
      return "";
   }

   /**
    * Return the EO instance number of the given configElement for the BACnetElement. The default returns an empty string.
    * For BACnetDevice elements the bacNetDeviceInstanceNumber (if available) or the address is returned.
    * @param configElement configElement for which to get the BACnet instance number
    * @return default EO instance number
    */
   public String getEOInstanceNumber(final ConfigElement configElement)
   {
      return "";
   }

   /**
    * Returns the bacnet type id of the BACnetElement
    * @return bacnet type id of the BACnetElement
    */
   public int getTypeId()
   {
      return _typeId;
   }

   /**
    * Returns the bacnet short name of the BACnetElement
    * @return bacnet short name of the BACnetElement
    */
   public String getShortName()
   {
      return _shortName;
   }

   /**
    * Returns the bacnet name of the BACnetElement
    * @return bacnet name of the BACnetElement
    */
   public String getName()
   {
      return _name;
   }

   /**
    * Returns the location of the EO template for this BACnetElement to be used.
    * @return location of the eo tempate
    */
   public String getEOTemplate()
   {
      return _eoTemplate;
   }

   /**
    * Returns the location of the EO param template for this BACnetElement to be used.
    * @return location of the EO param template
    */
   public String getEOParamTemplate()
   {
      return _eoParamTemplate;
   }

   /**
    * Returns the location of the EO type hierarchy template for this BACnetElement to be used.
    * @return location of the EO type hierarchy template for this BACnetElement to be used.
    */
   public String getEOTypeHierarchyTemplate()
   {
      return _eoTypeHierarchyTemplate;
   }

   /**
    * Returns the location of the SVO type hierarchy template for this BACnetElement to be used.
    * @return location of the SVO type hierarchy template for this BACnetElement to be used.
    */
   public String getSVOTypeHierarchyTemplate()
   {
      return _svoTypeHierarchyTemplate;
   }

   /**
    * Returns MainParameterName for this BACnetElement
    * @return MainParameterName for this BACnetElement
    */
   public MainParamName getMainParamName()
   {
      return _mainParamName;
   }

   /**
    * Returns the valid version ranges for this BACnetElement
    * @return valid version ranges for this BACnetElement
    */
   public List<VersionRange> getValidRanges()
   {
      return _validRanges;
   }

   /**
    * Returns the EO Interface type for this BACnetElement
    * @return EO Interface type for this BACnetElement
    */

   public EOIType getElementType()
   {
      return _elementType;
   }

   public void setElementType(final EOIType elementType)
   {
      _elementType = elementType;
   }
}
