package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordGenerator;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreConfProvider;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * <p>
 * Provides the crypto store configuration for the tool. Initializes the usage of the crypto store.
 * </p>
 */
public class ToolCryptoStoreConfProvider implements CryptoStoreConfProvider, Runnable {

   private static final Log log = LogFactory.getLog(FS20CryptoServicePlugin.getDefault(), ToolCryptoStoreConfProvider.class);
   private volatile CryptoStoreContainer sharedStoreContainer = null;
   private volatile CryptoStoreContainer userStoreContainer = null;
   private static final String userStoreFileName;
   private static final String sharedStoreFileName;
   private static final String[] messages = new String[3];


   /**
    * Initializes the used crypto stores for user and shared store.
    */
   @Override
   public void run() {
	   log.debug(messages[2]);
	   
      initUserCryptoStore();
      initSharedCryptoStore();
   }


   @Override
   public CryptoStoreContainer getUserStoreConfiguration() {
      if (userStoreContainer != null) {
         return userStoreContainer;
      }
      synchronized (this) {
         if (userStoreContainer == null) {
            CryptoStoreContainer container = new ToolCryptoStoreContainer(this, getUserStorePath(), PasswordGenerator
                  .generateUserNodeLockPassword().getBytes(), null);
            userStoreContainer = container;
         }
         return userStoreContainer;
      }
   }


   @Override
   public CryptoStoreContainer getSharedStoreConfiguration() {
      if (sharedStoreContainer != null) {
         return sharedStoreContainer;
      }
      synchronized (this) {
         if (sharedStoreContainer == null) {
            CryptoStoreContainer container = new ToolCryptoStoreContainer(this, getSharedStorePath(), PasswordGenerator
                  .generateNodeLockPassphrase().getBytes(), null);
            sharedStoreContainer = container;
         }
      }
      return sharedStoreContainer;
   }


   /**
    * @return the path to the shared crypto store file
    */
   private String getSharedStorePath() {
      return CommonUtils.getSharedTechnicalRootPath() + File.separator + sharedStoreFileName;
   }


   /**
    * @return the path to the user specific crypto store
    */
   private String getUserStorePath() {
      return CommonUtils.getTechnicalUserHomePath() + File.separator + userStoreFileName;
   }


   /**
    * Ensures that the specified file exists. If not the file is created.
    * 
    * @param filename
    *           name of the file
    * @return the file, or null if it could not be created
    */
   private File ensureFile(String filename) {
      File file = new File(filename);
      try {
         if (!file.exists()) {
            file.createNewFile();
         }
         return file;
      } catch (IOException e) {
         return null;
      }
   }


   /**
    * Derive a secret key from the given bytes.
    * 
    * @param secret
    *           the secret which should be used to create a key
    * @return a secret key derived from the secret, or null if it could not be generated
    * 
    */
   private SecretKey deriveKey(byte[] secret) {
      // ensure that secret has some useable size
      byte[] realSecret;
      try {
         if ((secret != null) && (secret.length < 32)) {
            realSecret = Arrays.copyOf(secret, 32);
         } else {
            realSecret = secret;
         }
         return CryptoServiceFactory.getCryptoService().generateKey(realSecret);
      } catch (CryptoServiceException e) {
         return null;
      }
   }


   /**
    * Initialize shared crypto store
    */
   private void initSharedCryptoStore() {
      try {
         // initialize shared crypto store
         CryptoStoreFactory.getSharedCryptoStore();
      } catch (RuntimeException e) {
         log.error(messages[0] + e.getMessage());
      }
   }


   /**
    * Initialize the user crypto store
    */
   private void initUserCryptoStore() {
      try {
         // initialize user crypto store
         CryptoStoreFactory.getUserCryptoStore();
      } catch (RuntimeException e) {
         log.error(messages[1] + e.getMessage());
      }
   }


   /**
    * Decodes the store file names and the log messages
    */
   static {
      userStoreFileName = unscramble("");
      sharedStoreFileName = unscramble("");
      messages[0] = unscramble("");
      messages[1] = unscramble("");
      messages[2] = unscramble("");
   }


   private static String unscramble(String scrambled) {
      char[] data = scrambled.toCharArray();
      int i = 0, n = data.length;
      while (i < n) {
         // unscramble next character
         data[i] ^= expand(i % 5);
         i = i + 1;
      }
      // intern the string
      return new String(data).intern();
   }


   private static final int expand(int v) {
      switch (v) {
         case 4:
            return 0x1e;
         case 3:
            return 0x03;
         case 0:
            return 0x38;
         case 1:
            return 0x5b;
         case 2:
            return 0x77;
      }
      throw new RuntimeException();
   }

}
