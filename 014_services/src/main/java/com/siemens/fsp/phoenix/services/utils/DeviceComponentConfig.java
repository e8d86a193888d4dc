package com.siemens.fsp.phoenix.services.utils;

import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoElement;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Device component specific configuration extension stored in the DeviceModel
 */
public class DeviceComponentConfig
{

   private static final String FW_UPDATING_CONFIG_EXTENSION_NAME = "FWUpdatingConfig";

   private static final String DEVICE_COMPONENT_CONFIG_EXTENSION_NAME = "DeviceComponentConfig";

   private static final String BACKUP_COMPONENTS_INFO_NAME = "backupComponents";

   private static final String UPDATE_COMPONENTS_INFO_NAME = "updateComponents";

   private static final String RESTORE_COMPONENTS_INFO_NAME = "restoreComponents";

   private static final String COMPONENT_SIZE_INFO_NAME = "componentSize";

   private static final String ESTIMATED_COMPONENT_UPDATE_TIME_INFO_NAME = "estimatedComponentUpdateTime";

   private static final String COMPONENTS_ATTRIBUTE = "components";

   private static final String GENERAL_CONFIGURATION_INFO_NAME = "generalConfiguration";

   private static final String UPDATE_DELAY_ATTRIBUTE = "updateDelay";

   private static final String FINISH_ON_EMPTY_DATA_ATTRIBUTE = "finishOnEmptyData";

   private static final String LIST_SEPARATOR = ";";

   private static final String KEY_VALUE_SEPARATOR = ":";

   private final BaseDevice _device;

   private final MetaInfoExtension _extension;

   /**
    * Integer lists and maps parsed from the extension. They stay empty when the extension is
    * absent or does not define them.
    */
   private final List<Integer> _updateComponents = new ArrayList<Integer>(3);

   private final List<Integer> _backupComponents = new ArrayList<Integer>(3);

   private final List<Integer> _restoreComponents = new ArrayList<Integer>(3);

   private final Map<Integer, Integer> _componentSize = new HashMap<Integer, Integer>(3);

   private final Map<Integer, Long> _estimatedUpdateTime = new HashMap<Integer, Long>(3);

   /**
    * Null means the attribute is not configured, which callers can tell apart from false.
    */
   private Boolean _finishBackupOnEmptyData = null;

   private Long _updateDelay = null;

   /**
    * Constructor.
    * @param device device instance
    */
   public DeviceComponentConfig(BaseDevice device)
   {
      Assert.isNotNull(device, "device must not be null");

      this._device = device;

      // Decide whether to use the DeviceComponentConfig MetaInfoExtension or the FWUpdatingConfig extension
      Map<MetaInfoExtension, MetaInfoExtendable> extensions = this._device.getDeviceModel()
            .getMetaInfoExtensions(DEVICE_COMPONENT_CONFIG_EXTENSION_NAME);
      if (extensions.size() == 0)
      {
         extensions = this._device.getDeviceModel().getMetaInfoExtensions(FW_UPDATING_CONFIG_EXTENSION_NAME);
      }

      // Exactly one extension is required. If there are none or several, nothing is parsed and
      // isExtensionDefined() returns false.
      if (extensions.size() == 1)
      {
         this._extension = extensions.keySet().iterator().next();
         parseExtension();
      }
      else
      {
         this._extension = null;
      }

   }

   /**
    * Parses the extension and stores the values in the variables of this object.
    */
   private void parseExtension()
   {
      // Read in components to be updated
      String[] updateComponents = readList(UPDATE_COMPONENTS_INFO_NAME);
      if (updateComponents != null)
      {
         for (String updateComponent : updateComponents)
         {
            this._updateComponents.add(Integer.valueOf(updateComponent));
         }
      }
      // Read in components to be backupped
      String[] backupComponents = readList(BACKUP_COMPONENTS_INFO_NAME);
      if (backupComponents != null)
      {
         for (String backupComponent : backupComponents)
         {
            this._backupComponents.add(Integer.valueOf(backupComponent));
         }
      }
      // Read in components to be restored. If not defined, use the backupComponents.
      String[] restoreComponents = readList(RESTORE_COMPONENTS_INFO_NAME);
      // If restoreComponents is missing, the backup list is reused, so "1;2" for backup restores 1
      // and 2 as well.
      if (restoreComponents == null)
      {
         restoreComponents = backupComponents;
      }
      if (restoreComponents != null)
      {
         for (String restoreComponent : restoreComponents)
         {
            this._restoreComponents.add(Integer.valueOf(restoreComponent));
         }
      }
      // Read in sizes of all components that can be backupped
      String[] componentSizes = readList(COMPONENT_SIZE_INFO_NAME);
      if (componentSizes != null)
      {
         for (String componentSize : componentSizes)
         {
            // Entries are hwType:size pairs, for example "3:1024;5:2048" gives {3=1024, 5=2048}. A
            // repeated hwType keeps the last value.
            String[] hwTypeAndSize = componentSize.split(KEY_VALUE_SEPARATOR);
            Assert.isTrue(hwTypeAndSize.length == 2, "backupable components must provide hwType and buffer size");
            String hwType = hwTypeAndSize[0].trim();
            String hwSize = hwTypeAndSize[1].trim();
            this._componentSize.put(Integer.valueOf(hwType), Integer.valueOf(hwSize));
         }
      }
      // Read in estimated update times for all components that can be backupped
      String[] estimatedComponentUpdateTimes = readList(ESTIMATED_COMPONENT_UPDATE_TIME_INFO_NAME);
      if (estimatedComponentUpdateTimes != null)
      {
         for (String estimatedComponentUpdateTime : estimatedComponentUpdateTimes)
         {
            String[] hwTypeAndTime = estimatedComponentUpdateTime.split(KEY_VALUE_SEPARATOR);
            Assert.isTrue(hwTypeAndTime.length == 2, "backupable components must provide hwType and update time");
            String hwType = hwTypeAndTime[0].trim();
            String updateTime = hwTypeAndTime[1].trim();
            this._estimatedUpdateTime.put(Integer.valueOf(hwType), Long.valueOf(updateTime));
         }
      }
      // Read in backup options
      MetaInfoElement backupComponentsElement = this._extension.getMetaInfoElement(BACKUP_COMPONENTS_INFO_NAME);
      if (backupComponentsElement != null)
      {
         String finishBackupOnEmptyDataString = backupComponentsElement.getValue(FINISH_ON_EMPTY_DATA_ATTRIBUTE);
         if (finishBackupOnEmptyDataString != null)
         {
            // Any string other than a case-insensitive "true" becomes false.
            this._finishBackupOnEmptyData = Boolean.valueOf(finishBackupOnEmptyDataString);
         }
      }

      // Read in miscellaneous values
      MetaInfoElement generalConfigurationElement = this._extension
            .getMetaInfoElement(GENERAL_CONFIGURATION_INFO_NAME);
      if (generalConfigurationElement != null)
      {
         String updateDelayString = generalConfigurationElement.getValue(UPDATE_DELAY_ATTRIBUTE);
         if (updateDelayString != null)
         {
            this._updateDelay = Long.valueOf(updateDelayString);
         }
      }
   }

   /**
    * Parses a list of components.
    * @param infoElementName name of the xml element
    * @return array containing the components
    */
   private String[] readList(String infoElementName)
   {
      String[] list = null;
      MetaInfoElement listElement = this._extension.getMetaInfoElement(infoElementName);
      if (listElement != null)
      {
         String listString = listElement.getValue(COMPONENTS_ATTRIBUTE);
         if (listString != null)
         {
            list = listString.split(LIST_SEPARATOR);
            if (list.length > 0)
            {
               for (int i = 0; i < list.length; i++)
               {
                  list[i] = list[i].trim();
               }
            }
         }
      }
      return list;
   }

   /**
    * Is the extension defined for the device.
    * @return <code>true</code> if the extension is defined
    */
   public boolean isExtensionDefined()
   {
      if (this._extension != null)
      {
         return true;
      }

      return false;
   }

   /**
    * Return the device.
    * @return the device
    */
   public BaseDevice getDevice()
   {
      return _device;
   }

   /**
    * Gets the estimated component update time for the requested hwType.
    * @param hwType hwType of the requested component
    * @param fallback default value
    * @return estimated component update time for the requested hwType, or <code>fallback</code> if the hwType is not
    * contained.
    */
   public long getEstimatedComponentUpdateTime(int hwType, long fallback)
   {
      long estimatedComponentUpdateTime;
      Long estimatedComponentUpdateTimeObj = this._estimatedUpdateTime.get(hwType);
      if (estimatedComponentUpdateTimeObj != null)
      {
         estimatedComponentUpdateTime = estimatedComponentUpdateTimeObj;
      }
      else
      {
         estimatedComponentUpdateTime = fallback;
      }

      return estimatedComponentUpdateTime;
   }

   /**
    * Get the component sizes for all provided components.
    * @param components showing a list of components
    * @return a linked Map of component sizes. If component size is not defined the component won't be in the map. If
    * component list is null or empty, an empty Map is returned.
    */
   public Map<Integer, Integer> getComponentSize(List<Integer> components)
   {
      Map<Integer, Integer> componentSize = Collections.emptyMap();

      if (components != null)
      {
         componentSize = new LinkedHashMap<Integer, Integer>(components.size());

         for (Integer component : components)
         {
            Integer size = this._componentSize.get(component);
            if (size != null)
            {
               componentSize.put(component, size);
            }
         }
      }

      return componentSize;
   }

   /**
    * Sorts HW components, based on the information defined in UpdateComponents meta info element.
    * @param unsortedComponents HW components to be sorted
    * @return <code>List</code> of sorted HW components
    */
   public List<Integer> sortedUpdateComponents(Collection<Integer> unsortedComponents)
   {
      List<Integer> sortedComponents = Collections.emptyList();

      if (unsortedComponents != null)
      {
         sortedComponents = new ArrayList<Integer>(unsortedComponents.size());

         if (!this._updateComponents.isEmpty())
         {
            // Gather all update components in desired order
            for (Integer sortedUpdatedComponent : this._updateComponents)
            {
               // remove() changes the caller's collection, so after this call it holds only the
               // components that were not listed in updateComponents.
               if (unsortedComponents.remove(sortedUpdatedComponent))
               {
                  sortedComponents.add(sortedUpdatedComponent);
               }
            }

            // Add components, which weren't defined in the meta info element
            sortedComponents.addAll(unsortedComponents);
         }
         else
         {
            // Use initial order
            sortedComponents.addAll(unsortedComponents);
         }
      }

      return sortedComponents;
   }

   /**
    * Get the hw components to update.
    * @return the update components
    */
   public List<Integer> getUpdateComponents()
   {
      return _updateComponents;
   }

   /**
    * Get if backup finishes on empty data.
    * @return <code>true</code> if the backup finishes on an empty data
    */
   public Boolean getFinishBackupOnEmptyData()
   {
      return _finishBackupOnEmptyData;
   }

   /**
    * Get the components to backup.
    * @return the backup components
    */
   public List<Integer> getBackupComponents()
   {
      return _backupComponents;
   }

   /**
    * Get the components to restore.
    * @return the restore components
    */
   public List<Integer> getRestoreComponents()
   {
      return _restoreComponents;
   }

   /**
    * Get the component sizes.
    * @return the component sizes
    */
   public Map<Integer, Integer> getComponentSize()
   {
      return _componentSize;
   }

   /**
    * Get the estimated update time.
    * @return the estimated update time
    */
   public Map<Integer, Long> getEstimatedUpdateTime()
   {
      return _estimatedUpdateTime;
   }

   /**
    * Get the update delay.
    * @return the update delay
    */
   public Long getUpdateDelay()
   {
      return _updateDelay;
   }

}
