package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.security.KeyStore;

/**
 * A site whose configuration is stored encrypted for one business channel.
 */
public interface EncryptedSite extends Site {

    /** The site will be encrypted for the primary business channel. All users from the
     *  business channel will be able to access the site. Primary business channel has to be selected.
     */
	void handover() throws ItemException;
	
    /** Encrypts the site for a specific business channel. */
	void handover(KeyStore identity, String bcid) throws ItemException;
}
