package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.identitymanagement.ICStoreLocationProvider.ICStoreLocation;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

/**
 * Allows access to the general settings of the identity management.
 * 
 */
@SuppressWarnings("nls")
public abstract class IdentitiesConfiguration {

   private static final Log logger = LogFactory.getLog(IdentityServicesPlugin.getDefault(), IdentitiesConfiguration.class);

   /** Period for the license expiry warning. */
   public static final int LICENSE_EXPIRYWARNING = 60;

   /** Filename for local copy of IC. */
   public static final String ICCACHEFILE_DEFAULT = decode("");

   /** Filename for a temporary copy of the cachefile. */
   public static final String ICCACHEFILE_TEMP = decode("");

   /** Filename for the backup copy of the cachefile. */
   public static final String ICCACHEFILE_BACKUP = decode("");

   /**
    * ID of the extension point implementation which checks whether ICs are stored for a user or globally
    */
   public static final String STORE_LOCATION_PROVIDER_ID = decode("");

   /**
    * Reverses the character masking applied to the stored string constants.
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
               mask = 111;
               break;
            case 1:
               mask = 30;
               break;
            case 2:
               mask = 76;
               break;
            case 3:
               mask = 68;
               break;
            default:
               mask = 43;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      return new String(chars).intern();
   }

   /**
    * Signals the kind of IC store we are currently working with.
    * 
    * @return the location which shows where the ICs are stored
    */
   private static ICStoreLocation currentStoreLocation() {
      return ICStoreLocationResolver.getStoreLocation();
   }

   /**
    * Returns the directory where the IC installations are located; the location depends on whether ICs are handled
    * globally across multiple Turia users or not.
    * 
    * @return the directory where the installations are located
    */
   public static File getICInstallationDirectory() {

      switch (currentStoreLocation()) {
         case USER:
            return new File(CommonUtils.getTechnicalUserHomePath());
         default:
            return new File(CommonUtils.getSharedTechnicalRootPath());
      }
   }

   /**
    * Gives classes of this package access to the logger.
    * 
    * @return the logger of this configuration
    */
   static Log getLogger() {
      return logger;
   }
}
