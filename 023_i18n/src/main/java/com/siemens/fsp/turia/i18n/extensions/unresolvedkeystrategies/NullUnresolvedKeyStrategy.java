package com.siemens.fsp.turia.i18n.extensions.unresolvedkeystrategies;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.core.UnresolvedKeyStrategy;

import java.util.Map;

/**
 * <code>NullUnresolvedKeyStrategy</code> handles unresolved keys by
 * returning null.
 * 
 */
public class NullUnresolvedKeyStrategy implements UnresolvedKeyStrategy
{
	/**
	 * Created eagerly at class load and holds no state, so sharing it is harmless.
	 */
	private static final NullUnresolvedKeyStrategy INSTANCE = new NullUnresolvedKeyStrategy();
	
	/**
	 * Returns the shared instance.
	 * 
	 * A strategy doesn't require more than a single instance for an application
	 */
	public static UnresolvedKeyStrategy getInstance(){
		return INSTANCE;
	}
	
	/**
	 * Always returns null.
	 * 
	 * @return null
	 * 
	 * @see UnresolvedKeyStrategy#keyNotResolved(com.siemens.fsp.turia.common.i18n.Key, Map)
	 */
	public String keyNotResolved(Key key, Map<String, ?> params){
		// Callers must handle a null result; key and params are never read.
		return null;
	}
}
