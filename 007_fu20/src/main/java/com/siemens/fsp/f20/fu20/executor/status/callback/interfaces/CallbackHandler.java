package com.siemens.fsp.f20.fu20.executor.status.callback.interfaces;

import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.File;
import java.util.Collection;
import java.util.Map;

/**
 * Interface for callback hooks before important tasks like deleting or saving something.
 */
public interface CallbackHandler {

   /**
    * Except NONE, every result is a distinct single bit, so results can be combined and tested
    * with bitwise operators; NONE has no bit set.
    */
   public static final int NONE = 0;

   public static final int OK = 32;

   public static final int YES = 64;

   public static final int NO = 128;

   public static final int CANCEL = 256;

   public static final int ABORT = 512;

   public static final int RETRY = 1024;

   public static final int IGNORE = 2048;

   /**
    * The bit 8192 between YES_TO_ALL and NO_TO_ALL is not used.
    */
   public static final int YES_TO_ALL = 4096;

   public static final int NO_TO_ALL = 16384;

   /**
    * Asks after deleting several configuration elements.
    *
    * @param numberOfElements
    *           The number of elements to delete.
    * @param parent
    *           The parent configuration element from which the elements have to be deleted.
    * @return The result.
    */
   public int combiDeleteConfirmation(int numberOfElements, ConfigElement parent);

   /**
    * Shows that the requested command is not undoable and asks for confirmation.
    * 
    * @param message
    *           An optional extended message describing the command on a particular configuration element. May be <code>null</code>.
    * 
    * @return The result.
    */
   public int commandNotUndoable(String message);

   /**
    * Asks after deleting several configuration elements.
    *
    * @param numberOfElements
    *           The number of elements to delete.
    * @param parent
    *           The parent configuration element from which the elements have to be deleted.
    * @return The result.
    */
   public int deleteConfirmation(int numberOfElements, ConfigElement parent);

   /**
    * The default handler answers YES_TO_ALL regardless of the count or operation.
    */
   public int generateBDVConfirmation(int numberOfPartners, String operation);

   /**
    * Asks for a BDV version if the store holds several versions of BDV in the same time.
    *
    * @param bdvInfos
    *           A translation format may have more than one BDV version, such as S8.0, S8.1, etc.
    *
    * @return The selected BDV info, if any.
    */
   public BDVInfo incompatibleBDV(Collection<BDVInfo> bdvInfos);

   /**
    * Asks for the movement of some selected addresses.
    *
    * @return A flag indicating the proceedProgress.
    */
   public int moveAddressConfirmation();

   /**
    * Shows a dialog which allows re-import of a legacy site (including update of the BDV).
    * 
    * @return A flag indicating the user choice.
    */
   public int legacyReimportConfirmation();

   /**
    * Asks for previous version of BDV.
    *
    * @param newestBDV
    *           The newest BDV provided by the store.
    *
    * @param oldBDV
    *           The old BDV which the site is based on.
    *
    * @return A flag indicating the user choice.
    */
   public int oldBDV(BDVInfo newestBDV, BDVInfo oldBDV);

   /**
    * Asks before resetting the site related network configuration by the given network configurations.
    *
    * @return A flag indicating the proceedProgress.
    */
   public int resetNetworkConfigurationConfirmation();

   /**
    * Asks if an existing resource (e g file) may be overwritten or not.
    *
    * @param fileName
    *           The path or name of the existing resource.
    * @return A flag indicating the proceedProgress.
    */
   public int resourceExists(String fileName);

   /**
    * The parameter is named numberOfElements here but options in the default handler;
    * implementations may name it either way.
    */
   public int saveConfirmation(int numberOfElements);

   /**
    * When finished copying of a file as a .sbc.
    *
    * @return The file the site is saved to.
    */
   public File saveFileAfterCopy(Map<String, Object> siteProperties, Site site);

   /**
    * When finished uploading a file as a .sbc
    *
    * @return The file the site is saved to.
    */
   public File saveFileAfterUpload(Map<String, Object> siteProperties, Site site);

   /**
    * Asks user, if site should be saved in IBA sync folder.
    * 
    * @param numberOfPartners
    *           The number of partners.
    *
    * @return A flag indicating the user choice.
    */
   public int saveToIBASyncFolder(int numberOfPartners);

   /**
    * Perform site preloading.
    * 
    * @param site
    *           The site.
    */
   public void preloadSite(Site site);
}
