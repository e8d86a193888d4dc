package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implements specific behavior required for SiBX
 * I.e. conversion of date time
 */
public abstract class SibxTemplateVariableHandler extends FS20TemplateVariableHandler {

	 /** Format for the date time as used in SiBX UTC */
		private static final DateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

		
		static {
			// Without the GMT time zone the literal 'Z' suffix would label local time as UTC.
			DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("GMT"));
		}

		
		/**
		 * Convert the plain long date time value to a UTC value acc. to ISO 8601
		 * @param dateTime The date and time to convert
		 * @return The date and time as string representation to UTC
		 */
		protected String getDateTimeStringUTC(long dateTime) {
		    
			// SimpleDateFormat keeps mutable state and is shared by all handlers, so every format
			// call must hold this lock.
			synchronized (DATE_FORMATTER) {
			    // For example, 0 formats as "1970-01-01T00:00:00Z".
			    return DATE_FORMATTER.format(new Date(dateTime));
			}
		}
		
		
		/**
		 * Retrieves the maximum/minimum supported bacnet address range.
		 * 
		 * @param value specifies whether the maximum or minimum of the range should be retrieved
		 * @return the min. or max. supported address range value
		 */
		protected String getAddressRange(VALUE_RANGE value) {

		   String returnValue = null;		   
		   ConfigElement element = getElement();		   		   		   
		   
		   // Panel elements take their range from the panel's BACnet device "address" property; a
		   // null element or any other element uses the global BACnet type.
		   if (element != null && element.isInstanceOf("PanelElem")) {
		      
		      ElementType type = getBACnetHelper().getBACnetDeviceElement(element).getElementType();		
            Property addressProperty = type.getProperty("address");		          
            
            // Any value other than MAX_VALUE, including null, selects the minimum.
            returnValue = Long.toString((value == VALUE_RANGE.MAX_VALUE)? addressProperty.getMaxValue() : addressProperty.getMinValue());
            
		   } else {		      		      		   		   
		   
		      ElementType type = getElementType("GlobalBACnetElem"); 
		      
		      // The global maximum comes from the max of "addressRangeMax" and the minimum from
		      // the min of "addressRangeMin", two separate properties.
		      returnValue = Long.toString((value == VALUE_RANGE.MAX_VALUE)? type.getProperty("addressRangeMax").getMaxValue() : 
		         type.getProperty("addressRangeMin").getMinValue());
		   }
		   
		   return returnValue;
		}
}
