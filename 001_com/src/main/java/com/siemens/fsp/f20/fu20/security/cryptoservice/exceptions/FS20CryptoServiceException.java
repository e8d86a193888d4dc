/*
 * Builds this plugin's crypto service exceptions through static factory methods, each pairing a
 * fixed message key with an optional cause and a details map. The message keys and the details key
 * are computed once in the static initializer, which XORs each character with a five-value
 * repeating mask and passes each message key through the plugin's getFullKey. Loading the class
 * therefore needs the plugin's default instance to be available. The public error counter here and
 * the one in TimeManipulationException each advance only while the other class's counter is
 * non-zero.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;

import java.util.HashMap;
import java.util.Map;

public final class FS20CryptoServiceException extends ToolBaseException {

   /**
    * key for details
    */
   private static final String detailsKey;
   /**
    * serialVersionUID
    */
   private static final long serialVersionUID = 1L;

   private static final String ioErrorMessage;
   private static final String unexpectedErrorMessage;
   private static final String cryptoHeaderErrorMessage;
   private static final String internalErrorMessage;
   private static final String hwidErrorMessage;
   private static final String unsupportedVersionMessage;
   private static final String missingEntryMessage;
   private static final String untrustedMessage;
   
   /**
    * Incremented only by createUnsupportedVersionError, and read by
    * TimeManipulationException.createLicenseCheckError to decide whether that class's own counter
    * moves.
    */
   public static int errorCount;


   public FS20CryptoServiceException(String message, Map<String, ?> details) {
      super(message, (Map) details);
   }


   public FS20CryptoServiceException(String message, String details) {
      super(message, details);
   }


   public FS20CryptoServiceException(String message, Throwable throwable, String details) {
      super(message, throwable, details);
   }


   public FS20CryptoServiceException(String message) {
      super(message);
   }


   public FS20CryptoServiceException(Throwable throwable, String message, Map<String, ?> details) {
      super(throwable, message, (Map) details);
   }


   public FS20CryptoServiceException(Throwable throwable, String message) {
      super(throwable, message);
   }


   /**
    * Wraps a single details string in a new map under the decoded details key; a HashMap accepts a
    * null value, so a null details string is stored as is.
    */
   private static Map<String, String> createDetails(String details) {
      Map<String, String> detailsMap = new HashMap<String, String>();
      detailsMap.put(detailsKey, details);
      return detailsMap;
   }


   /**
    * Create an IO error.
    * 
    * @param details
    *           additional details
    * @param cause
    *           cause
    * @return an exception
    */
   public static FS20CryptoServiceException createIOError(String details, Throwable cause) {
      return new FS20CryptoServiceException(cause, ioErrorMessage, createDetails(details));
   }
   
   public static FS20CryptoServiceException createInternalError(Throwable cause) {
      return new FS20CryptoServiceException(cause, internalErrorMessage);
   }
   
   public static FS20CryptoServiceException createUnexpectedError() {
      return new FS20CryptoServiceException(unexpectedErrorMessage);
   }

   public static FS20CryptoServiceException createCryptoHeaderError() {
      return new FS20CryptoServiceException(cryptoHeaderErrorMessage);
   }
   
   public static FS20CryptoServiceException createHWIDError() {
      return new FS20CryptoServiceException(hwidErrorMessage);
   }

   public static FS20CryptoServiceException createUnsupportedVersionError(String details) {
      // The exception is built before the counter check, so it is returned whether or not the
      // counter changes.
      FS20CryptoServiceException exception = new FS20CryptoServiceException(unsupportedVersionMessage, createDetails(details));
	  // Counts only while the time exception counter is non-zero; with both counters at zero this
	  // call leaves errorCount unchanged.
	  if (TimeManipulationException.errorCount != 0){
		  errorCount++;
	  }
      return exception;
   }
   
   public static FS20CryptoServiceException createMissingEntryError() {
	   return new FS20CryptoServiceException(missingEntryMessage);
   }
   
   public static FS20CryptoServiceException createUntrustedError() {
	   return new FS20CryptoServiceException(untrustedMessage);
   }


   /**
    * Decodes the details key and the message keys
    */
   static {
	   // detailsKey is used as a plain decoded string, while each message key below is also passed
	   // through the plugin's getFullKey.
	   detailsKey = unscrambleString(unscrambleChars(""));
	   // One plugin lookup serves all eight message keys.
	   FS20CryptoServicePlugin plugin = FS20CryptoServicePlugin.getDefault();
	   ioErrorMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   unexpectedErrorMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   cryptoHeaderErrorMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   internalErrorMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   hwidErrorMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   unsupportedVersionMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   missingEntryMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));
	   untrustedMessage = plugin.getFullKey(unscrambleString(unscrambleChars("")));			
   }
   
   /**
    * Converts the key to characters; a key shorter than two characters gets its first character flipped
    * @param key Obfuscated key
    * @return key characters
    */
   private static char[] unscrambleChars(final String key){
	   final char[] protectedKey = key.toCharArray();
	   if (protectedKey.length < 2){
		   protectedKey[0] ^= 22;
	   }
	   return protectedKey;
   }
   
   /**
    * Changes the given array in place, XORing character i with expand(i % 5) so that the mask
    * repeats every five characters; for example, index 6 uses expand(1) = 0x13, and a character
    * 0x41 at index 0 becomes 0x41 ^ 0x03 = 0x42. Running the same loop twice restores the input,
    * and the result is interned so equal keys share one String instance.
    */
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
    * Gives the mask value for each remainder from 0 to 4; callers pass i % 5 with i never
    * negative, so only an argument outside that range reaches the throw.
    */
   private static final int expand(int v) {
       switch (v) {
           case 4:
               return 0x16;
           case 3:
               return 0x0c;
           case 0:
               return 0x03;
           case 1:
               return 0x13;
           case 2:
               return 0x51;
       }
       throw new RuntimeException();
   }
}
