package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Comparator;

/**
 * This class represents the comparator class for elements addresses.
 */
public class AddressComparator implements Comparator<ConfigElement>
{
   // ===========================================================================
   // Methods required by interfaces.
   // ===========================================================================

   /**
    * This method compares two configuration elements by their addresses.
    * 
    * In the case of comparing elements which don't both have the address property it reports a match
    * in the case that neither element has the address property and no match in the case that only one
    * of elements has it.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The base default is that two elements don't match.
      int comparisonResult = ComparatorUtils.convertComparisonResult(false);

      // A null on either side skips all checks, so the result stays the no-match value.
      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         Property baseAddressProperty = baseConfigurationElement.getElementType().getProperty("address");
         Property selectedAddressProperty = selectedConfigurationElement.getElementType().getProperty("address");

         // Both element types must declare the property before any values are read.
         if (baseAddressProperty != null && selectedAddressProperty != null)
         {
            // In this case we can do comparison only if both properties have a value, if not then the elements are not matched
            Object baseAddress = baseConfigurationElement.get(baseAddressProperty.getName());
            // Each value is read under the property's own name as declared by its element type.
            Object selectedAddress = selectedConfigurationElement.get(selectedAddressProperty.getName());

            // Only Integer addresses are ordered; any other or missing value leaves the no-match
            // default in place.
            if (baseAddress instanceof Integer && selectedAddress instanceof Integer)
            {
               // Unlike the other checks this returns an ordering, e.g. 3 against 7 gives a
               // negative value and 7 against 7 gives zero.
               comparisonResult = ((Integer) baseAddress).compareTo((Integer) selectedAddress);
            }
         }
         else
         {
            // In this case at least one element has no address; they match only if both have none.
            comparisonResult = ComparatorUtils.convertComparisonResult(baseAddressProperty == selectedAddressProperty);
         }
      }

      // Zero means a match; the no-match value comes from the shared conversion helper.
      return comparisonResult;
   }
}
