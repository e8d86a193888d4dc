package com.siemens.fsp.f20.fu20.services.utils.base;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.utils.plugin.UtilsPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * A helper class responsible for localization logic
 */
public abstract class LocalizationUtils
{
   /**
    * The default identification as Null. This must be used, if there is no
    * identification available.
    */
   private static final String DEFAULT_IDENTIFICATION_AS_NULL = "NULL"; //$NON-NLS-1$

   /**
    * Provides the element identification which can be displayed to the user.
    * 
    * @param someElement The element for which the identification is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned. For a Graph Node,
    *           an object which implements a valid <code>toString()</code> method
    *           is returned. For a bdv this would be a
    *           {@link LocalizableText} object.
    * @return An {@link Object} which identifies a element, its type, etc. This
    *         is usually a {@link LocalizableText}.
    */
   public static final Object getElementIdentification(Object someElement, BDVResourceManager aResourceManager)
   {
      // When the element is null the caller gets the literal "NULL" string, not a LocalizableText,
      // so callers must accept either type.
      Object result = DEFAULT_IDENTIFICATION_AS_NULL;
      if (someElement != null)
      {
         // Just the toString object is always a usable solution.
         result = someElement.toString();

         // The instanceof order matters only if a type could be both; each branch overwrites the
         // toString() fallback only when a better identification exists.
         if (someElement instanceof ConfigElement)
         {
            ConfigElement element = (ConfigElement) someElement;

            // Types declaring an "elementId" property show that id, and the resource manager is
            // then not consulted at all; only types without one fall back to the localized type
            // name.
            if (element.getElementType().getProperty("elementId") != null) //$NON-NLS-1$
               result = element.get("elementId").toString(); //$NON-NLS-1$
            else if (aResourceManager != null)
               result = getElementTypeName(element, aResourceManager);
         }
         else if (someElement instanceof ConfigElementID)
         {
            ConfigElementID element = (ConfigElementID) someElement;

            // Same rule as for ConfigElement, but the id is read through getElementId() instead of
            // the generic get().
            if (element.getElementType().getProperty("elementId") != null) //$NON-NLS-1$
               result = element.getElementId().toString();
            else if (aResourceManager != null)
               result = getElementTypeName(element, aResourceManager);
         }
      }
      return result;
   }

   /**
    * Provides a element type name as a UIText (local-independent).
    * 
    * @param anElement The element whose name is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getElementTypeName(ConfigElement anElement, BDVResourceManager aResourceManager)
   {
      // A null element leaves the type name null, so the String overload returns "NULL" instead of
      // throwing.
      String typeName = null;
      if (anElement != null)
      {
         typeName = anElement.getElementType().getTypeName();
      }
      return getElementTypeName(typeName, aResourceManager);
   }

   /**
    * Provides a element type name as a UIText (local-independent).
    * 
    * @param anElement The element whose name is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getElementTypeName(ConfigElementID anElement, BDVResourceManager aResourceManager)
   {
      String typeName = null;
      if (anElement != null)
      {
         typeName = anElement.getElementType().getTypeName();
      }
      return getElementTypeName(typeName, aResourceManager);
   }

   /**
    * Provides a element type name as a UIText (local-independent).
    * 
    * @param anElementType The element type whose name is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getElementTypeName(ElementType anElementType, BDVResourceManager aResourceManager)
   {
      String typeName = null;
      if (anElementType != null)
      {
         typeName = anElementType.getTypeName();
      }
      return getElementTypeName(typeName, aResourceManager);
   }

   /**
    * Provides a element type name as a UIText (local-independent).
    * 
    * @param aTypeName The element type name whose name as UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getElementTypeName(String aTypeName, BDVResourceManager aResourceManager)
   {
      Object result = DEFAULT_IDENTIFICATION_AS_NULL;
      // Both the name and the resource manager must be present; either one null yields the "NULL"
      // string, so this method never throws for missing input.
      if (aTypeName != null && aResourceManager != null)
      {
         // The key prefix must match the one ModelLocalizationHelper produces for element types,
         // e.g. type "Panel" gives "elementtypes:Panel".
         result = createLocalizableText("elementtypes:" + aTypeName, aResourceManager); //$NON-NLS-1$
      }
      return result;
   }

   /**
    * Provides a localised feature name.
    * 
    * @param aFeature The feature whose name as UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getFeatureName(Feature aFeature, BDVResourceManager aResourceManager)
   {
      Object result = DEFAULT_IDENTIFICATION_AS_NULL;
      if (aFeature != null)
      {
         // Feature subtypes not covered below keep their raw, unlocalized name as the result.
         result = aFeature.getName();

         if (aFeature instanceof Property)
         {
            // Properties are always keyed under "properties_config" here, even for process or
            // metadata categories that ModelLocalizationHelper keys differently.
            result = getPropertyName((Property) aFeature, aResourceManager);
         }
         else if (aFeature instanceof ChildGroup)
         {
            result = getChildGroupName((ChildGroup) aFeature, aResourceManager);
         }
         else if (aFeature instanceof Reference)
         {
            result = getReferenceName((Reference) aFeature, aResourceManager);
         }
      }
      return result;
   }

   /**
    * Provides a localised name for a child group.
    * 
    * @param aChildGroup The child group whose name as UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getChildGroupName(ChildGroup aChildGroup, BDVResourceManager aResourceManager)
   {
      String name = null;
      if (aChildGroup != null)
      {
         name = aChildGroup.getName();
      }
      return getChildGroupName(name, aResourceManager);
   }

   /**
    * Provides a localised name for a child group.
    * 
    * @param aChildGroupName The child group name whose UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getChildGroupName(String aChildGroupName, BDVResourceManager aResourceManager)
   {
      Object result = DEFAULT_IDENTIFICATION_AS_NULL;
      if (aChildGroupName != null && aResourceManager != null)
      {
         result = createLocalizableText("childgroups:" + aChildGroupName, aResourceManager); //$NON-NLS-1$
      }
      return result;
   }

   /**
    * Provides a localised name for a property.
    * 
    * @param aProperty The Property whose name as UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getPropertyName(Property aProperty, BDVResourceManager aResourceManager)
   {
      String name = null;
      if (aProperty != null)
      {
         name = aProperty.getName();
      }
      return getPropertyName(name, aResourceManager);
   }

   /**
    * Provides a localised name for a property.
    * 
    * @param aPropertyName The property name whose UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getPropertyName(String aPropertyName, BDVResourceManager aResourceManager)
   {
      Object result = DEFAULT_IDENTIFICATION_AS_NULL;
      if (aPropertyName != null && aResourceManager != null)
      {
         // Uses the config prefix for every property name, matching
         // getLocalizationKeyForConfigurationProperty.
         result = createLocalizableText("properties_config:" + aPropertyName, aResourceManager); //$NON-NLS-1$
      }
      return result;
   }

   /**
    * Provides a localised name for a reference.
    * 
    * @param aReference The reference whose name as UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getReferenceName(Reference aReference, BDVResourceManager aResourceManager)
   {
      String name = null;
      if (aReference != null)
      {
         name = aReference.getName();
      }
      return getReferenceName(name, aResourceManager);
   }

   /**
    * Provides a localised name for a reference.
    * 
    * @param aReferenceName The reference name whose UIText is requested.
    * @param aResourceManager The resource manager of the bdv. If this manager
    *           is null, an useful object is always returned.
    * @return a {@link Object} which should normally be a {@link LocalizableText}.
    *         In case of error conditions, you will get a {@link String}
    *         object.
    */
   public static final Object getReferenceName(String aReferenceName, BDVResourceManager aResourceManager)
   {
      Object result = DEFAULT_IDENTIFICATION_AS_NULL;
      if (aReferenceName != null && aResourceManager != null)
      {
         result = createLocalizableText("references:" + aReferenceName, aResourceManager); //$NON-NLS-1$
      }
      return result;
   }

   /**
    * Convenience method for the creation of a
    * {@link LocalizableText} object.
    * 
    * @param someFullKey The key for localisation.
    * @param aResourceManager The resource manager of the bdv.
    * @return The {@link LocalizableText} created for the given key.
    */
   private static LocalizableText createLocalizableText(final String someFullKey, BDVResourceManager aResourceManager)
   {
      // The resource manager must not be null here; every caller checks it first. The trailing
      // null is passed as the third argument of createLocalizableText.
      LocalizableText localizable = UtilsPlugin.getDefault().createLocalizableText(aResourceManager.getLocalizerId(),
         someFullKey, null);
      return localizable;
   }
}
