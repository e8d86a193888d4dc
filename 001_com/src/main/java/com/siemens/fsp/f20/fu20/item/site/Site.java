package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.File;

public interface Site extends BaseItem {

    /** file extension for application files */
    public static final String FILE_EXTENSION     = ".fsc";

    /**
     * name of the graphical representation of a banner of this site
     */
    public static final String BANNER_FILENAME    = "banner.gif";

    /**
     * to obtain site related information
     */
    SiteInfo getSiteInfo();

    /**
     * get the Commissioning instance for this site
     */
    Commissioning getCommissioning();
    
    /** In case that an encrypted BDV in this site, this method does not progress and will be finished
     *  successfully. No files will be extracted.
     */
    void extractPanelsInBinaryFiles(PanelFileFactory pnHandler);
    
    /**
     * The image is stored with the site under BANNER_FILENAME.
     */
    void setBanner(File imagefile) throws ItemException;
    File getBanner() throws ItemException;

    /** get the site/appl id */
    String getSystemId();
}
