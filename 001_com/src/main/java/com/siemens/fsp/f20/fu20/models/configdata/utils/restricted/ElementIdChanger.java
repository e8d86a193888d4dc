package com.siemens.fsp.f20.fu20.models.configdata.utils.restricted;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 *
 * Helper class to change the ID of elements.
 *
 */
public final class ElementIdChanger {

	//-----------------------------------------------------------------------------

	private static final Log logger = LogFactory.getLog(ElementIdChanger.class);

	//-----------------------------------------------------------------------------

	/**
	 * Change the element id. this method has to be used to perform an element
	 * id change - calling the element's set method for "elementId" is
	 * not permissible.
	 *
	 * @param newElementId the new id to set
	 */
	public static final void changeElementId(ConfigElement configElement, ElementId newElementId) {

		// Elements of any other type are left unchanged, with no error or log entry.
		if (configElement instanceof ConfigElementImpl) {
			ElementId oldElementId = (ElementId) configElement.get("elementId");

			if (logger.isWarnEnabled()) {
				// A change away from a null or default ID is not logged; only replacing a real ID
				// warns.
				if (oldElementId != null && !ElementId.DEFAULT_VALUE.equals(oldElementId)) {
					logger.warn(new StringBuilder(".changeElementId: Element ID check bypassed to change element ID").
							append(" <").append(oldElementId).append("> to <").append(newElementId).append(">").toString());
				}
			}

			((ConfigElementImpl) configElement).setOverrideElementIdChangeCheck(true);

			// The finally block resets the override even when set throws, so the check is bypassed
			// only for this one call.
			try {
				configElement.set("elementId", newElementId);
			} finally {
				((ConfigElementImpl) configElement).setOverrideElementIdChangeCheck(false);
			}
		}
	}
}
