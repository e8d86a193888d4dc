package com.siemens.fsp.f20.fu20.converter.scripts;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;

import java.util.Map;

/**
 * Each action script class implements the method <i>invoke(...)</i> of this
 * abstract class, which is intended to do some action with the source element
 * and to modify the content of the partner target element or other elements in
 * the target site.
 */
public abstract class ActionMethodDefinition extends MethodPrototype {

	public static final String PRM_EXECUTION_ORDER = "@EXECUTION_ORDER"; //$NON-NLS-1$
	protected static final String LAST_EXECUTION_ORDER = "last"; //$NON-NLS-1$
	protected static final String FIRST_EXECUTION_ORDER = "first"; //$NON-NLS-1$

	/**
	 * @param context
	 *            the context of scripts execution at the time
	 * @param parameters
	 *            the actual parameters of the caller
	 */
	public abstract void invoke(ActionContext context, Map<String, String> parameters);

	/**
	 * A missing order parameter means "first"; any other value is passed back as given, without
	 * checking it against "first" or "last".
	 */
	protected final String getExecutionOrder(Map<String, String> parameters) {
		String executionOrder = parameters.get(PRM_EXECUTION_ORDER);
		if (executionOrder == null) {
			executionOrder = FIRST_EXECUTION_ORDER;
		}
		return executionOrder;
	}

	protected final void setElementIDAndAddressIfRequired(
			ConfigElement elt, ActionContext context) throws ModelManagerException {

		// Only identified elements get a fresh id and address; all other elements are left
		// unchanged.
		if (elt.isInstanceOf("IdentifiedElement")) { //$NON-NLS-1$
			// Id and address services come from the target site's root model manager, so they are
			// unique within the target site rather than the source site.
			ModelManager targetMm = context.getTargetSite().getModelManager(context.getTargetSite().getRootElement());

			ElementId eid = targetMm.getElementIdService().proposeElementId(elt);
			elt.set("elementId", eid); //$NON-NLS-1$

			Integer curAddr = (Integer) elt.get("address"); //$NON-NLS-1$
			if (curAddr != null) {
				// Math.abs lets a negative source address reserve the same slot number; if nothing
				// is reserved (null), the original address is kept.
				ModelAddress adr = targetMm.getAddressService().reserveAddress(elt, Math.abs(curAddr.intValue()), false);
				if (adr != null) {
					elt.set("address", adr.getLastAddressPart()); //$NON-NLS-1$
				}
			}
		}
	}
}
