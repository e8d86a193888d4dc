/*
 * Answers every confirmation hook of CallbackHandler without asking anyone, so callers get a fixed
 * decision for each question. Deletions, saves, overwrites and resets are confirmed, an older BDV
 * is declined, no BDV is chosen from a list, and the legacy re-import prompt gets OK. The only
 * method with real logic finds the file for a copied or uploaded site: the site name read from the
 * site's info element, placed under the site manager's storage location.
 */
package com.siemens.fsp.f20.fu20.executor.status.callback;

import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.io.File;
import java.util.Collection;
import java.util.Map;

public class DefaultCallbackHandler implements CallbackHandler {

   @Override
   public int combiDeleteConfirmation(int numberOfDeletedElements, ConfigElement parent) {
      // Combined deletions get the same answer as plain deletions, so changing deleteConfirmation
      // changes both.
      return deleteConfirmation(numberOfDeletedElements, parent);
   }

   @Override
   public int commandNotUndoable(String message) {
      return CallbackHandler.YES;
   }

   @Override
   public int deleteConfirmation(int count, ConfigElement parent) {

      // A count of 3 gives YES_TO_ALL, while a count of 1, 0 or less gives YES.
      return count > 1 ? CallbackHandler.YES_TO_ALL : CallbackHandler.YES;
   }

   @Override
   public int generateBDVConfirmation(int numberOfSites, String operation) {

      return CallbackHandler.YES_TO_ALL;
   }

   @Override
   public BDVInfo incompatibleBDV(Collection<BDVInfo> bdvInfos) {

      // Returns null, so no BDV version is ever selected from the offered collection.
      return null;
   }

   @Override
   public int moveAddressConfirmation() {

      return CallbackHandler.YES;
   }

   @Override
   public int oldBDV(BDVInfo latestBDVInfo, BDVInfo oldBDVInfo) {

      // Declines the old BDV whatever the two infos contain.
      return CallbackHandler.NO;
   }

   @Override
   public int resetNetworkConfigurationConfirmation() {

      return CallbackHandler.YES;
   }

   @Override
   public int resourceExists(String fileName) {

      return CallbackHandler.YES;
   }

   @Override
   public int saveConfirmation(int options) {

      return CallbackHandler.YES;
   }

   @Override
   public File saveFileAfterCopy(final Map<String, Object> siteProperties, final Site site) {

      File itemFile = null;
      // The site name comes from the "siteName" entry of the info element under the site's root,
      // and the siteProperties map is not used.
      ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(site.getRootElement());
      String siteName = (String) siteInfoElem.get("siteName");
      itemFile = new File(SiteManager.getDefault().getStorageLocation(), siteName);

      return itemFile;
   }

   @Override
   public File saveFileAfterUpload(final Map<String, Object> siteProperties, final Site site) {

      // Uploaded sites are stored at the same file as copied sites.
      return saveFileAfterCopy(siteProperties, site);
   }

   @Override
   public int saveToIBASyncFolder(int options) {

      return CallbackHandler.YES;
   }

   @Override
   public int legacyReimportConfirmation() {

      return CallbackHandler.OK;
   }

   @Override
   public void preloadSite(Site site) {

      // do nothing
   }

}
