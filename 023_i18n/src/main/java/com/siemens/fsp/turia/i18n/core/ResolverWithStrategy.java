/*
 * A Resolver whose parameter substitution strategy can be set after construction.
 */
package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.i18n.Resolver;

public interface ResolverWithStrategy extends Resolver {

	public abstract void setStrategy(DeparamStrategy deparametrizationStrategy);

}
