package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddressFormatter;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.runtime.Assert;

/**
 * Formatter for representing the address of the model element
 * having the given configuration element as one PMI compliant string.
 * 
 * The following definitions are used in this javadoc:
 * - Address: 
 *   The address of an element is the value of the element's attribute 'address'
 * - AddressLabel: 
 *   The addressLabel ist the value of the element's attribute 'addressLabel' (if set). If the
 *   addressLabel is empty or unset it is empty string ('')
 * - FormattedAddress:
 *   The address of an element can have an optional two-digit format for Sensors
 *   if two-digit detector addresses are enabled.
 * - FormattedAddressOrAddressLabel:
 *   The addressLabel is returned if it is not empty or unset. If the addressLabel
 *   is empty or unset the FormattedAddress is retured.
 * - AddressOrAddressLabel:
 *   The addressLabel is returned if it is not empty or unset. If the addressLabel
 *   is empty or unset the PlainAddress is retured.
 * 
 * If plan numbers are used and the relevant element has a plan number, the plan number
 * literal and the plan number replace the element category and its address.
 * 
 */
public final class PMICompliantFormatter extends ModelAddressFormatter {
	/**
	 * Decimal formatter.
	 */
	private final String _decimalIntegerFormatter = "%d";
	
    /**
     * If set sensor base addresses are formatted with two digits
     * (add '0' before digit if necessary). Otherwise no filling
     * is done (0 is 0, 1 is 1, 9 is 9, 15 is 15).
     */
    private final boolean _useTwoDigitDetectorAddress;

    /**
     * If set the plan number is rendered instead of the element category
     * and address, provided a plan number is available.
     */
    private final boolean _usePlanNumber;


	
    /**
     * Constructor.
     * 
     * @param configElement Model element of which the address is formatted.
     * @param useTwoDigitDetectorAddress use two digit detector addresses.
     * @param usePlanNumber use the plan number of the element as zone.
     */
    public PMICompliantFormatter(
        final ConfigElement configElement,
        final boolean useTwoDigitDetectorAddress,
        final boolean usePlanNumber) {
    	
        super(configElement);
        
        _useTwoDigitDetectorAddress = useTwoDigitDetectorAddress;
        _usePlanNumber = usePlanNumber;
    }
	
    /**
     * Searches in the tree starting at the given element for an element that is
     * a descendant of the given element category. The given element is passed
     * if it matches, otherwise the nearest matching ancestor.
     * Otherwise <code>null</code> is passed.
     * 
     * @return ModelElement or <code>null</code> if no matching element exists.
     */
    private ConfigElement getElementWithDescendantElementCategory(
    	final ConfigElement element, final ElementCategory elementCategory) {
    	
    	// The start element itself is checked first, so a zone formats with its own address.
    	if (element.getElementType().getCategory().isDescendantOf(elementCategory)) {
    		return element;
    	}
        
    	ConfigElement parent = element.getParent();
    	
        while (parent != null) {
        	if (parent.getElementType().getCategory().isDescendantOf(elementCategory)) {
        		return parent;
        	}
        	parent = parent.getParent();
        }
        
        return null;
    }

    /**
     * Returns the formatted address (if format is required and allowed by the
     * <code>_useTwoDigitDetectorAddress</code> setting) of the passed elemnet
     * if no address label is set.
     * If both address an address label are set, the address label is returned.
     * 
     * @param element The selected element.
     * @return string representation of the element (not null!)
     */
    private String getFormattedAddressOrAddressLabelAsString(final ConfigElement element) {
    	// Two-digit padding only applies when it is enabled and the element lies under SENSOR.
    	// This is used for the sensor and sounder addresses.
    	return doGetPlainOrFormattedAddressOrAddressLabelAsString(element, true);
    }
    
    
    /**
     * Returns the plain address (without formatting) of the passed elemnet
     * if no address label is set.
     * If both address an address label are set, the address label is returned.
     * 
     * @param element The selected element.
     * @return string representation of the element (not null!)
     */
    private String getAddressOrAddressLabelAsString(final ConfigElement element) {
    	// Plain form, used for zone addresses and the generic address chain, which are never
    	// padded.
    	return doGetPlainOrFormattedAddressOrAddressLabelAsString(element, false);
    }
    
    
    /**
     * Returns the plain or formatted address (if format is required and allowed by
     * the <code>_useTwoDigitDetectorAddress</code> setting) of the passed elemnet
     * if no address label is set.
     * If both address an address label are set, the address label is returned.
     * 
     * @param element The selected element.
     * @param formatAddress The address needs to be formatted if set to <code>true</code>.
     * @return string representation of the element (not null!)
     */
    private String doGetPlainOrFormattedAddressOrAddressLabelAsString(
    	final ConfigElement element, final boolean formatAddress) {
    	
    	String addressString;
    	
    	addressString =  (String) element.get("addressLabel");
    	// A blank or whitespace-only label counts as unset. A non-blank label is returned exactly
    	// as stored, without being trimmed.
    	if (StringUtils.stripToNull(addressString) == null) {
    		// addressLabel is not set -> use address
    		Integer address = (Integer) element.get("address");
    		if (address != null) {
	    		if (formatAddress && (_useTwoDigitDetectorAddress && this.isDescendantOf(element, "SENSOR"))) {
	    			// Note: at this point, it is known that element is a descendant of the sensor element category
	    			addressString = String.format("%02d", address);
	    		} else {
	    			addressString = address.toString();
	    		}
    		} else {
    			// If neither a label nor an address is set, the result is an empty string, so a
    			// part can be empty but never null.
    			addressString = "";
    		}
    	}
    	
        return addressString;
    }

    /**
     * Returns the plan number of the passed element. For a zone with plan
     * number 0 the plan number of its parent is used.
     * 
     * @return the plan number, or <code>null</code> if it is unset or 0
     */
    private Integer getPlanNumber(final ConfigElement element) {
        
    	// The zone category is looked up through the formatted element's metadata, not through the
    	// element passed in.
    	ConfigMetadata cmd = this.getElement().getConfigMetadata();
    	ElementCategory zoneElementCategory = cmd.getElementCategory("ZONE");
    	
        // Special handling of different origins of planNumber.
        Integer planNo = (Integer) element.get("planNumber");
        
        // An unset plan number ends the lookup at once, even for a zone.
        if (planNo == null) {
        	return null;
        }
        
        // A planNo of 0 is empty too
        if (planNo == 0 &&
     	   element.getElementType().getCategory().equals(zoneElementCategory)) {

        	// There is a special rule to use the plan number of the parent if
        	// the plan number of a zone is 0.
        	planNo = (Integer) element.getParent().get("planNumber");
        } 
        
        // 0 is treated as having no plan number, so the caller falls back to rendering addresses.
        if (planNo == null || planNo == 0) {
        	return null;
        } else {
        	return planNo;
        }    	
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
    	
    	ConfigMetadata cmd = this.getElement().getConfigMetadata();
    	
        List<String> addressParts = new ArrayList<String>(5);
        
        ElementCategory elementCategory = getElement().getElementType().getCategory();
        
        // Element category elements required for calculation of address
        ElementCategory ecSensor = cmd.getElementCategory("SENSOR");
        ElementCategory ecSounder = cmd.getElementCategory("SOUNDER_BASE");
        
        // Order matters: SENSOR is tested before SOUNDER_BASE, so any element under both is
        // rendered as a sensor.
        if (elementCategory.isDescendantOf(ecSensor)) {
        	
            ElementCategory ecZone = cmd.getElementCategory("ZONE");
            String textZone = getElementCategoryText(ecZone);
            
           ConfigElement zone = this.getElementWithDescendantElementCategory(this.getElement(), ecZone);
           // Sensors must lie in a zone; this fails if the element lies outside one.
           Assert.isNotNull(zone, "Element <" + ConfigDataUtils.toString(this.getElement()) + "> is expected to be contained in a zone, but isn't!");
           
           // getPlanNumber is evaluated twice; both calls give the same value for an unchanged
           // model. The plan number replaces the zone part, but the sensor address is still
           // appended.
           if (_usePlanNumber && getPlanNumber(zone) != null) {
        	   // Render plan number
               addressParts.add(
            		   ConfigdataPlugin.getDefault().getResourceString(ConfigdataResourceKeys.PLAN_NUMBER_LITERAL));
               addressParts.add(getElementCategoryAddressSeparator());
               addressParts.add(String.format(_decimalIntegerFormatter, getPlanNumber(zone)));        		

           } else {            
	           // No plan number -> render zone address preceded by zone identifier.
               addressParts.add(textZone);
               addressParts.add(getElementCategoryAddressSeparator());
               addressParts.add(getAddressOrAddressLabelAsString(zone));
           }

           // Render address of sensor base
           addressParts.add(getAddressSeparator());
           addressParts.add(getFormattedAddressOrAddressLabelAsString(getElement()));
                   
            
        } else if (elementCategory.isDescendantOf(ecSounder)) {

          // The zone address is labelled with the sounder base category text, not the zone text.
          String textSounderBase = getElementCategoryText(ecSounder);
            
          ElementCategory ecZone = cmd.getElementCategory("ZONE");
          ConfigElement zone = this.getElementWithDescendantElementCategory(this.getElement(), ecZone);
           
          ElementCategory ecLogChannel = cmd.getElementCategory("SENSOR");
          // This looks up the nearest SENSOR ancestor, used as the logical channel. It is not
          // null-checked, and it is used only when no plan number is rendered.
          ConfigElement logChannel = this.getElementWithDescendantElementCategory(this.getElement(), ecLogChannel);

          Assert.isNotNull(zone, "Element <" + ConfigDataUtils.toString(this.getElement()) + "> is expected to be contained in a zone, but isn't!");

          // With a plan number, the logical channel address is left out and the sounder address
          // follows the plan number directly.
          if (_usePlanNumber && getPlanNumber(zone) != null) {
        	   // Render plan number
               addressParts.add(
            		   ConfigdataPlugin.getDefault().getResourceString(ConfigdataResourceKeys.PLAN_NUMBER_LITERAL));
               addressParts.add(getElementCategoryAddressSeparator());
               addressParts.add(String.format(_decimalIntegerFormatter, getPlanNumber(zone)));
          } else {
        	   // No plan number -> render zone address preceded by sounder base identifier.
               addressParts.add(textSounderBase);
               addressParts.add(getElementCategoryAddressSeparator());
               addressParts.add(getAddressOrAddressLabelAsString(zone));

        	   // Render address of log channel 
               addressParts.add(getAddressSeparator());
               addressParts.add(getFormattedAddressOrAddressLabelAsString(logChannel));
          }
        
          // Render address of sounder
          addressParts.add(getAddressSeparator());
          addressParts.add(getFormattedAddressOrAddressLabelAsString(getElement()));
               
          
        } else {
        	
            String textElemntCategory = getElementCategoryText(elementCategory);
     	   
	           if (_usePlanNumber && getPlanNumber(this.getElement()) != null) {
	        	   // Render plan number
	               addressParts.add(
	            		   ConfigdataPlugin.getDefault().getResourceString(ConfigdataResourceKeys.PLAN_NUMBER_LITERAL));
	               addressParts.add(getElementCategoryAddressSeparator());
	               addressParts.add(String.format(_decimalIntegerFormatter, getPlanNumber(this.getElement())));
	           } else {            
			   // No plan number -> render addresses of the address relevant elements preceded by the element category.
	               addressParts.add(textElemntCategory);
	               addressParts.add(getElementCategoryAddressSeparator());
			  
          
	               // This gives addresses from the elcat unique element down to this element,
	               // joined by the address separator and never padded.
	               List<ConfigElement> addrRelElems = this.collectAddressRelevantElementsFromElcatUniqueElementTo(this.getElement());
	               
	               if (!addrRelElems.isEmpty()) {
	            	   
	            	   for (int i = 0; i < addrRelElems.size(); i++) {
	            		   addressParts.add(getAddressOrAddressLabelAsString(addrRelElems.get(i)));
	            		  
	            		   if (i < addrRelElems.size() - 1) {
	            			   addressParts.add(getAddressSeparator());
	            		   }
	            	   }
	            	   
	               } else {
	            	   // Doesn't make sense, but should not cause an error!
	            	   addressParts.add("0");
	               }                    
	        	}
        }

        // The parts already hold every separator, so they are joined with nothing between them.
        StringBuilder modelAddress = new StringBuilder();
            
        for (String addressPart : addressParts) {
                    modelAddress.append(addressPart);
        }
        
        return modelAddress.toString();
    }
}
