package com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;

import java.io.IOException;

@SuppressWarnings("nls")
public class IdentityManagementSecurityException extends ToolBaseException {

   /** Message keys for messages in properties */
   private static final String licenseSignatureFailedKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String icNotInitializedKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String noLicenseInICKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String cryptoProblemKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String unparseableExpiryDateKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String unknownLicenseTypeKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String loadICFailedKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String icStoreToCacheFailedKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));
   /** Message keys for messages in properties */
   private static final String lockToNodeFailedKey =
      IdentityServicesPlugin.getDefault().getFullKey(decode(""));

   private static final long serialVersionUID = 1L;

   /**
    * Reverses the character masking applied to the stored message keys.
    * 
    * @param encoded the masked string
    * @return the plain string
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 5) {
            case 0:
               mask = 44;
               break;
            case 1:
               mask = 82;
               break;
            case 2:
               mask = 44;
               break;
            case 3:
               mask = 49;
               break;
            default:
               mask = 76;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      return new String(chars).intern();
   }

   public IdentityManagementSecurityException(String messageKey, String messageParameter) {
      super(messageKey, messageParameter);
   }

   public IdentityManagementSecurityException(String messageKey, Throwable cause, String messageParameter) {
      super(messageKey, cause, messageParameter);
   }

   public IdentityManagementSecurityException(String messageKey) {
      super(messageKey);
   }

   public IdentityManagementSecurityException(Throwable cause, String messageParameter) {
      super(cause, messageParameter);
   }

   /**
    * Creates a new exception from another throwable.
    * 
    * @param cause
    */
   public IdentityManagementSecurityException(Throwable cause) {
      super(cause);
   }

   /**
    * Static factory indicating that an IC license signature verification failed.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createLicenseSignatureFailed() {
      return new IdentityManagementSecurityException(licenseSignatureFailedKey);
   }

   /**
    * Static factory indicating that the IC is not initialized.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createICnotInitialized() {
      return new IdentityManagementSecurityException(icNotInitializedKey);
   }

   /**
    * Static factory indicating there is no license in the IC.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createNoLicenseInIC(Exception e) {
      return new IdentityManagementSecurityException(e, noLicenseInICKey);
   }

   /**
    * Static factory indicating there is a Crypto problem.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createCryptoProblem(Exception e) {
      return new IdentityManagementSecurityException(e, cryptoProblemKey);
   }

   /**
    * Static factory indicating that the expiry date in the given IC is not parseable.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createUnableToParseExpiryDate(Exception e) {
      return new IdentityManagementSecurityException(e, unparseableExpiryDateKey);
   }

   /**
    * Static factory indicating that the license type of the given IC is unknown.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createUnknownLicenseType() {
      return new IdentityManagementSecurityException(unknownLicenseTypeKey);
   }

   /**
    * Static factory indicating that this IC could not be loaded.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createLoadICFailed(IOException e) {
      return new IdentityManagementSecurityException(e, loadICFailedKey);
   }

   /**
    * Indicates that the IC could not be stored in the cache.
    * 
    * @return the exception
    */
   public static IdentityManagementSecurityException createICStoreToCacheFailed(IOException e) {

      return new IdentityManagementSecurityException(e, icStoreToCacheFailedKey);
   }

   public static IdentityManagementSecurityException createLockToNodeFailed(Exception e) {
      return new IdentityManagementSecurityException(e, lockToNodeFailedKey);
   }

   public static IdentityManagementSecurityException createCatchedAsCause(Throwable throwable) {
      return new IdentityManagementSecurityException(throwable);
   }

}
