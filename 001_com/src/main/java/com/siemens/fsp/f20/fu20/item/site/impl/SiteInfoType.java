/*
 * Maps a metadata Version to a SiteInfoImpl subclass by reflection. Each constant stores its
 * implementing class and, if that class declares one, its static canProcessVersion(Version)
 * method. createFromMetaDataVersion walks the constants in declaration order and instantiates the
 * first one whose method returns true.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Method;

enum SiteInfoType {
	/**
	 * Site info implementation for single encrypted file persistence.
	 */
	ENCRYPTED_SITE_INFO_SINGLE_FILE("Encrypted Site in single file", EncryptedSiteInfoImpl.class), //$NON-NLS-1$

	/*
	 * Plain Site info implementation for single file persistence.
	 */
	PLAIN_SITE_SINGLE_INFO_FILE("Plain Site in single file", PlainSiteInfoImpl.class); //$NON-NLS-1$

	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(),SiteInfoType.class);

    private static final String MAGIC_METHOD = "canProcessVersion"; //$NON-NLS-1$

    private String _msName;

    @Override
	public String toString() {
		return this._msName;
	}
    
	private Method _mCanProcessVersion;

	private Class<? extends SiteInfoImpl> _mClassImplementing;

	static SiteInfoImpl createFromMetaDataVersion(Version version) {
		if (version != null) {
			// Declaration order matters: the encrypted type is tried before the plain one, so a
			// version both accept resolves to encrypted. Any exception from the invocation or the
			// cast is logged at debug level, and the loop moves on to the next constant.
			for (SiteInfoType t : SiteInfoType.values()) {
				try {
					// invoke the static magic method
					if ((t._mCanProcessVersion != null)
							&& ((Boolean)t._mCanProcessVersion.invoke(null, new Object[] { version }))) {
						
						// create the Implementation
						return t.createNewInstance();
					}
				} catch (Exception e) {
					LOGGER.debug(".createFromMetaDataVersion has an Exception",e);
				}
			}
		}
		// Reached for a null version or when no constant accepts it, so callers receive null
		// rather than an exception.
		return null;
	}

	private SiteInfoImpl createNewInstance() {
		try {
			return this._mClassImplementing.newInstance();
		} catch (InstantiationException e) {
			LOGGER.debug(".createNewInstance has a InstantiationException",e); //$NON-NLS-1$
		} catch (IllegalAccessException e) {
			LOGGER.debug(".createNewInstance has a IllegalAccessException",e); //$NON-NLS-1$
		}
		return null;
	}

	private SiteInfoType(String name, Class<? extends SiteInfoImpl> classImplementing) {
		this._msName = name;
		this._mClassImplementing = classImplementing;
		try {
			// getDeclaredMethod finds only methods declared on the class itself, not inherited
			// ones. When the method is missing, the field stays null and the lookup loop skips
			// this constant.
			this._mCanProcessVersion = classImplementing.getDeclaredMethod(MAGIC_METHOD, Version.class);
		} catch (NoSuchMethodException e) {
			LogFactory.getLog(ItemPlugin.getDefault(),SiteInfoType.class).debug(".SiteInfoType has NoSuchMethodException",e);
			this._mCanProcessVersion = null;
		}
	}

}
