package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Simple annotation for marking classes that need to be instantiated only under particular configuration paths of model manager.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@interface LimitUsage {
	/**
	 * Chooses which configuration path may create the annotated service.
	 */
	To value();

	/**
	 * Enumeration storing the destination of the service.
	 */
	static enum To {
		/**
		 * A service can be limited to one path only.
		 */
		SITE_ONLY, BDV_ONLY
	};

}
