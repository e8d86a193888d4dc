/*
 * Extends the common key factory with key creation from a StringForm and reporting of the key
 * class.
 */
package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.i18n.Key;

public interface KeyFactory extends com.siemens.fsp.turia.common.i18n.KeyFactory {

	public Key createKey(StringForm id);

	public Class<? extends Key> getKeyClass();
}
