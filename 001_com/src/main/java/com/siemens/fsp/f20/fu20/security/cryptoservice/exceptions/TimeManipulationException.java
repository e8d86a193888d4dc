/*
 * Builds runtime exceptions for time manipulation and license check failures, each carrying
 * localizable text that the plugin creates from a message key. Each key is decoded once at class
 * load with the same per-character XOR scheme as FS20CryptoServiceException, but with its own five
 * mask values.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions;

import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * <p>
 * Exception for time manipulation and license check errors.
 * </p>
 */
public class TimeManipulationException extends BaseRuntimeException {

   /**
    * serialVersionUID
    */
   private static final long serialVersionUID = 1L;
	private static final String timeErrorMessage;
	private static final String licenseErrorMessage;
	/**
	 * Incremented only by createLicenseCheckError, and only while
	 * FS20CryptoServiceException.errorCount is non-zero; that class reads this counter in the same
	 * way.
	 */
	public static int errorCount;


   /**
    * @param localizableText
    *           error message with key
    */
   public TimeManipulationException(LocalizableText localizableText) {
      super(localizableText);
   }
   
   public static TimeManipulationException createTimeError(){
	   return new TimeManipulationException(
			   FS20CryptoServicePlugin.getDefault()
			   .createLocalizableText(timeErrorMessage));
   }
   
   public static TimeManipulationException createLicenseCheckError(){
	   TimeManipulationException timeException = new TimeManipulationException(
			   FS20CryptoServicePlugin.getDefault()
			   .createLocalizableText(licenseErrorMessage));
	   
	   if (FS20CryptoServiceException.errorCount != 0){
		   errorCount++;
	   }
	   return timeException;
	   
   }

   /**
    * Decodes the message keys
    */
   static {
		FS20CryptoServicePlugin plugin = FS20CryptoServicePlugin.getDefault();
	   // toCharArray returns a new array, so the in-place XOR in unscrambleString changes only
	   // that copy before getFullKey turns the decoded key into the plugin's full key.
	   timeErrorMessage = plugin.getFullKey(unscrambleString("".toCharArray()));
	   licenseErrorMessage = FS20CryptoServicePlugin.getDefault().getFullKey(unscrambleString("".toCharArray()));
   }
   
   private static String unscrambleString(char[] key){
	   int i = 0, n = key.length;
       while (i < n) {
           // unscramble the character
           key[i] ^= expand(i % 5);
           i = i + 1;
       }
       
       return new String(key).intern();
   }

   /**
    * Gives the mask value for positions 0 to 4 of each five-character cycle; for example, index 7
    * uses expand(2) = 0x73, and any other argument throws.
    */
   private static final int expand(int v) {
       switch (v) {
           case 4:
               return 0x4e;
           case 3:
               return 0x68;
           case 0:
               return 0x7a;
           case 1:
               return 0x11;
           case 2:
               return 0x73;
       }
       throw new RuntimeException();
   }


}
