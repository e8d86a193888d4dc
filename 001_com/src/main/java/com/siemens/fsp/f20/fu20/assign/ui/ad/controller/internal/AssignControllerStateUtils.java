/*
 * Turns an assign model and a data-matrix flag into a controller state, and turns that state into
 * the set of dialog components the view needs. calculateControllerStateReason picks the state. The
 * data-matrix flag wins; otherwise the model's state reason is looked up in the first map, and a
 * null reason falls back to INFO_ONLY. getRequiredAssignViewComponents then looks that state up in
 * the second map. Both maps are built once during class initialization, checked by size against
 * their enums and wrapped as unmodifiable. The component collections they return are shared
 * unmodifiable constants.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.AssignControllerStateReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Maps the model states to the controller states and the controller states to
 * the view components they require.
 */
public abstract class AssignControllerStateUtils {

	private static final String ASSERT_MESSAGE_ASSIGN_MODEL_SHOULD_BE_GIVEN =
			"An assign model should be given";

	/** Components if only the data matrix has to be used. */
	public static final Collection<AssignViewComponents> DATA_MATRIX =
			Collections.singleton(AssignViewComponents.DATA_MATRIX);

	/** Components if info only is needed. */
	public static final Collection<AssignViewComponents> INFO_ONLY = Collections
			.unmodifiableList(Arrays.asList(AssignViewComponents.ASSIGN_DIALOG, AssignViewComponents.INFO_AREA));

	/** Components if no assign possible. */
	public static final Collection<AssignViewComponents> NO_ASSIGNABLE_ELEMENTS = Collections
			.unmodifiableList(new ArrayList<AssignViewComponents>(Arrays.asList(AssignViewComponents.ASSIGN_DIALOG,
					AssignViewComponents.TYPE_SELECTOR, AssignViewComponents.INFO_AREA)));

	/** Components if single assign possible. */
	public static final Collection<AssignViewComponents> SINGLE_ASSIGN =
			Collections.unmodifiableList(Arrays.asList(AssignViewComponents.ASSIGN_DIALOG,
					AssignViewComponents.TYPE_SELECTOR, AssignViewComponents.DESTINATION_SELECTOR));

	/** Components if double assign possible. */
	public static final Collection<AssignViewComponents> DOUBLE_ASSIGN =
			Collections.unmodifiableList(Arrays.asList(AssignViewComponents.ASSIGN_DIALOG,
					AssignViewComponents.TYPE_SELECTOR, AssignViewComponents.DESTINATION_SELECTOR,
					AssignViewComponents.SUB_DESTINATION_SELECTOR));

	/** Components if create assign possible. */
	public static final Collection<AssignViewComponents> CREATE_ASSIGN =
			Collections.unmodifiableList(Arrays.asList(AssignViewComponents.ASSIGN_DIALOG,
					AssignViewComponents.TYPE_SELECTOR, AssignViewComponents.TEMPLATE_SELECTOR));

	/** Components if only types available. */
	public static final Collection<AssignViewComponents> ONLY_TYPES_AVAILABLE =
			Collections.unmodifiableList(new ArrayList<AssignViewComponents>(Arrays.asList(AssignViewComponents.ASSIGN_DIALOG,
					AssignViewComponents.TYPE_SELECTOR, AssignViewComponents.INFO_AREA)));

	/**
	 * Components if invalid multi types; the same as NO_ASSIGNABLE_ELEMENTS.
	 */
	public static final Collection<AssignViewComponents> INVALID_MULTI_TYPE = NO_ASSIGNABLE_ELEMENTS;

	/**
	 * Map used to identify the exact {@link AssignControllerStateReason} based on
	 * the {@link ModelStateReason} of the model.
	 */
	@SuppressWarnings("boxing")
	private static final Map<ModelStateReason, AssignControllerStateReason> MODEL_STATE_TO_CONTROLLER_STATE_MAP =
			initModelStateToControllerStateMapping();

	/**
	 * Map used to identify the required set of UI elements depending on
	 * {@link AssignControllerStateReason} of the controller.
	 */
	private static final Map<AssignControllerStateReason, Collection<AssignViewComponents>> CONTROLLER_STATE_TO_VIEW_COMPONENTS_MAP =
			initControllerStateToViewComponentsMapping();

	/**
	 * Example: a model whose reason is NO_TYPE_INPUT, with the flag false, maps to
	 * ONLY_TYPES_AVAILABLE and returns dialog, type selector and info area. With the flag true,
	 * the same model returns only the data matrix. The returned collection is shared, so callers
	 * must copy it before changing it.
	 */
	public static Collection<AssignViewComponents> getRequiredAssignViewComponents(final AssignModel assignModel,
			final boolean isDataMatrixActive) {

		final AssignControllerStateReason controllerState =
				calculateControllerStateReason(assignModel, isDataMatrixActive);

		return CONTROLLER_STATE_TO_VIEW_COMPONENTS_MAP.get(controllerState);
	}

	/**
	 * Gives the same state that getRequiredAssignViewComponents uses internally, so callers can
	 * branch on the state instead of on the component list.
	 */
	public static AssignControllerStateReason getControllerStateReason(final AssignModel assignModel,
			final boolean isDataMatrixActive) {

		return calculateControllerStateReason(assignModel, isDataMatrixActive);
	}

	private static AssignControllerStateReason calculateControllerStateReason(final AssignModel assignModel,
			final boolean isDataMatrixActive) {
		// The check runs before the flag is read, so a null model fails with
		// AssertionFailedException even when the data matrix is active.
		Assert.isNotNull(assignModel, ASSERT_MESSAGE_ASSIGN_MODEL_SHOULD_BE_GIVEN);

		// Init with "INFO_ONLY" (dialog and info area).
		AssignControllerStateReason controllerState = AssignControllerStateReason.INFO_ONLY;

		// The data-matrix flag overrides any model state; DATA_MATRIX is reached only here,
		// because no model reason maps to it.
		if (isDataMatrixActive) {
			controllerState = AssignControllerStateReason.DATA_MATRIX;

		} else if (assignModel.getModelStateReason() != null) {
			controllerState = MODEL_STATE_TO_CONTROLLER_STATE_MAP.get(assignModel.getModelStateReason());
		}

		return controllerState;
	}

	@SuppressWarnings("boxing")
	private static Map<ModelStateReason, AssignControllerStateReason> initModelStateToControllerStateMapping() {
		final Map<ModelStateReason, AssignControllerStateReason> mapping =
				new HashMap<ModelStateReason, AssignControllerStateReason>(ModelStateReason.values().length);

		// @formatter:off
		mapping.put(ModelStateReason.INVALID_MULTI_TYPE_INPUT, AssignControllerStateReason.INVALID_MULTI_TYPE);
		// NO_ASSIGNABLE_SOURCE shares the INFO_ONLY state, which shows no type selector, whereas
		// NO_ASSIGNABLE_ELEMENTS keeps the type selector visible.
		mapping.put(ModelStateReason.NO_ASSIGNABLE_SOURCE, AssignControllerStateReason.INFO_ONLY);
		mapping.put(ModelStateReason.SINGLE_ASSIGN, AssignControllerStateReason.SINGLE_ASSIGN);
		mapping.put(ModelStateReason.DOUBLE_ASSIGN, AssignControllerStateReason.DOUBLE_ASSIGN);
		mapping.put(ModelStateReason.CREATE_ASSIGN, AssignControllerStateReason.CREATE_ASSIGN);
		mapping.put(ModelStateReason.NO_TYPE_INPUT, AssignControllerStateReason.ONLY_TYPES_AVAILABLE);
		// The size check below throws AssertionFailedException during class initialization,
		// leaving the class unusable, if a ModelStateReason constant gets no entry here or a key
		// is repeated.
		mapping.put(ModelStateReason.NO_ASSIGNABLE_ELEMENTS, AssignControllerStateReason.NO_ASSIGNABLE_ELEMENTS);
		// @formatter:on

		Assert.isTrue(mapping.size() == ModelStateReason.values().length,
				"Mapping ModelState to ControllerState is not initialized in a consistent way");

		// Wrapped so that no caller can alter the mapping after the size check.
		return Collections.unmodifiableMap(mapping);
	}

	/**
	 * Reads the collection constants declared above, so the field that calls it must stay below
	 * them. Moved higher, it would store null for every state, because static fields initialize in
	 * declaration order.
	 */
	private static Map<AssignControllerStateReason, Collection<AssignViewComponents>> initControllerStateToViewComponentsMapping() {

		final Map<AssignControllerStateReason, Collection<AssignViewComponents>> mapping =
				new HashMap<AssignControllerStateReason, Collection<AssignViewComponents>>(AssignControllerStateReason.values().length);

		// @formatter:off
		mapping.put(AssignControllerStateReason.DATA_MATRIX, DATA_MATRIX);
		// Invalid multi-type input gets the very same collection instance as
		// NO_ASSIGNABLE_ELEMENTS: dialog, type selector and info area.
		mapping.put(AssignControllerStateReason.INVALID_MULTI_TYPE, INVALID_MULTI_TYPE);
		mapping.put(AssignControllerStateReason.INFO_ONLY, INFO_ONLY);
		mapping.put(AssignControllerStateReason.SINGLE_ASSIGN, SINGLE_ASSIGN);
		mapping.put(AssignControllerStateReason.DOUBLE_ASSIGN, DOUBLE_ASSIGN);
		mapping.put(AssignControllerStateReason.CREATE_ASSIGN, CREATE_ASSIGN);
		mapping.put(AssignControllerStateReason.ONLY_TYPES_AVAILABLE, ONLY_TYPES_AVAILABLE);
		// Eight entries; as above, a missing or repeated controller state fails the size check
		// when the class loads.
		mapping.put(AssignControllerStateReason.NO_ASSIGNABLE_ELEMENTS, NO_ASSIGNABLE_ELEMENTS);
		// @formatter:on

		Assert.isTrue(mapping.size() == AssignControllerStateReason.values().length,
				"Mapping ControllerState to RequiredViewComponents is not initialized in a consistent way");

		return Collections.unmodifiableMap(mapping);
	}

}
