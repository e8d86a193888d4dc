package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementIDManager;
import com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Utility class to provide generally used methods for the
 * <code>ConfigElement</code>-manipulation for different tasks.
 */
public final class ConfigDataUtils {

	/**
	 * constant for the empty string to be used for value check or initialization.
	 */
	public static final String EMPTY_STRING = "";

	private static RecoveryManager recoveryManager;

	/**
	 * Empty private constructor for utility class.
	 */
	private ConfigDataUtils() {
	}

	/**
	 * The method returns the used recoveryManager for the restoring action.
	 * 
	 * @return manager to be used.
	 */
	public static RecoveryManager getRecoveryManager() {
		return recoveryManager;
	}

	/**
	 * The method sets the recoveryManager for the restoring support.
	 * 
	 * @param manager
	 *            to be used for restoring.
	 */
	public static void setRecoveryManager(final RecoveryManager manager) {
		recoveryManager = manager;
	}

	/**
	 * Returns existing {@code ConfigElementID}.
	 * 
	 * @param configElement
	 *            {@code ConfigElement}
	 * @return null if {@code ConfigElementID} is not initialized otherwise initialized one
	 */
	public static ConfigElementID getExistingConfigElementID(final ConfigElement configElement) {
		// Only works for ConfigElementImpl; any other ConfigElement implementation fails with a
		// ClassCastException.
		return ((ConfigElementImpl) configElement).getConfigElementId();
	}

	/**
	 * Returns the comparison result of two enum values: true if the names are equal.
	 * 
	 * @param firstValue
	 *            left side of the comparison.
	 * @param secondValue
	 *            right side of the comparison.
	 * @return result
	 */
	public static final boolean compareValue(final EnumValue firstValue, final EnumValue secondValue) {
		// Both values must be non-null; only names are compared, not the owning enum types.
		return firstValue.getName().equals(secondValue.getName());
	}

	/**
	 * Returns the comparison result of two objects: true if they are equal or both null.
	 * 
	 * @param firstValue
	 *            left side of the comparison.
	 * @param secondValue
	 *            right side of the comparison.
	 * @return result
	 */
	public static final boolean compareValue(final Object firstValue, final Object secondValue) {
		// Two nulls compare equal; a null and a non-null value never do.
		return firstValue != null ? firstValue.equals(secondValue) : secondValue == null;
	}

	/**
	 * Checks if the given <code>ConfigElement</code> can have an elementId or not.
	 * 
	 * @param element
	 *            to check
	 * @return <code>true</code> if element can have an elementId.
	 * @see ElementId
	 */
	public static boolean hasElementIdFeature(final ConfigElement element) {
		final Feature elementId = element.getElementType().getFeature("elementId");
		return elementId != null;
	}

	/**
	 * Returns the root of the given {@code ConfigElement}.
	 * 
	 * @param element
	 *            {@code ConfigElement}
	 * @return root
	 */
	public static ConfigElement getRootElement(final ConfigElement element) {
		ConfigElement rootElement = element;
		// Walks parent links up to the element with no parent; the argument itself must not be
		// null.
		while (rootElement.getParent() != null) {
			rootElement = rootElement.getParent();
		}
		return rootElement;
	}

	/**
	 * Returns the {@link ConfigElement} that is identified by the given {@link ConfigElementID}.
	 * 
	 * @param ceid
	 *            {@code ConfigElementID}
	 * @return <code>ConfigElement</code> if found, otherwise <code>null</code>
	 */
	public static ConfigElement getConfigElement(final ConfigElementID ceid) {
		return getConfigElement(ceid, null);
	}

	/**
	 * Returns the {@link ConfigElement} that is identified by the given {@link ConfigElementID}.
	 * 
	 * @param ceid
	 *            {@code ConfigElementID}
	 * @param scope
	 *            {@link ConfigElement} scope or {@code null}
	 * @return <code>ConfigElement</code> if found, not invalid and in scope (OR if scope is <code>null</code>), otherwise <code>null</code>
	 */
	public static ConfigElement getConfigElement(final ConfigElementID ceid, final ConfigElement scope) {
		// Elements in INVALID status are treated like missing ones, so a stale id never resolves
		// to them.
		final ConfigElement elem = ConfigElementIDManager.INSTANCE.getElement(ceid);

		if (elem == null || ConfigElement.Status.INVALID.equals(elem.getStatus())) {
			return null;
		}

		if (scope == null) {
			return elem;
		}

		// With a scope, the element must lie inside the scope's containment tree, otherwise null
		// is returned even if the id exists.
		if (EcoreUtil.isAncestor(scope, elem)) {
			return elem;
		}

		return null;
	}

	/**
	 * return if the object is type of the given eoi.
	 * 
	 * @param obj
	 *            to check.
	 * @param eoiTypeName
	 *            type description (simple name).
	 * @return true if the object is the same or child of the expected eoi.
	 */
	public static boolean isInstanceOf(final Object obj, final String eoiTypeName) {
		// Non-ConfigElement objects, including null, always give false.
		if (obj instanceof ConfigElement) {
			if (((ConfigElement) obj).isInstanceOf(eoiTypeName)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Release config element id from the given element.
	 * 
	 * @param element
	 *            config element to give from
	 * @param context
	 *            release context
	 */
	public static void releaseCeid(final ConfigElement element, final Object context) {
		((CeidSupported) element).releaseConfigElementID(context);
	}

	/**
	 * Resolve the config element id for the given element.
	 * 
	 * @param element
	 *            config element to give from
	 * @param context
	 *            resolve context
	 */
	public static void resolveCeid(final ConfigElement element, final Object context) {
		((CeidSupported) element).resolveConfigElementID(context);
	}

	/**
	 * Set parental UID (for previously released elements) to reference the correct element in the parent.
	 * 
	 * @param configElement
	 *            configElement to isolate.
	 * @param puid
	 *            new ParentalUID to assign.
	 */
	public static void setParentalUID(final ConfigElement configElement, final int puid) {
		// Other implementations are silently left unchanged.
		if (configElement instanceof ConfigElementImpl) {
			((ConfigElementImpl) configElement).setParentalUID(puid);
		}
	}

	/**
	 * Clones the specific config element.
	 * 
	 * @param configElement
	 *            The element to clone.
	 * @return the cloned element
	 */
	public static ConfigElement clone(final ConfigElement configElement) {
		// Returns null rather than throwing for implementations other than ConfigElementImpl.
		if (configElement instanceof ConfigElementImpl) {
			return ((ConfigElementImpl) configElement).clone();
		}
		return null;
	}

	/**
	 * Clones the specific config element AND the proxies for the given element.
	 * 
	 * @param configElement
	 *            The element which proxies have to be cloned.
	 * @return the cloned element
	 */
	public static ConfigElement cloneWithProxies(final ConfigElement configElement) {
		if (configElement instanceof ConfigElementImpl) {
			return ((ConfigElementImpl) configElement).cloneWithProxies();
		}
		return null;
	}

	/**
	 * Returns the command parameter type of the given {@link ConfigElement}.
	 * 
	 * @param element
	 *            {@link ConfigElement} which holds the command.
	 * @param isInverse
	 *            flag if the inverse command should be checked.
	 * @return {@link CommandParamType}, null if there is no or no unique command parameter type.
	 */
	public static final CommandParamType getCommandParamType(final ConfigElement element, final boolean isInverse) {
		CommandParamType paramType = null;

		String commandName = null;
		List<Parameter> parameters = Collections.emptyList();
		if (element != null) {
			final String commandPropertyName = isInverse ? "inverseCommand" : "command";

			final Feature commandFeature = element.getElementType().getFeature(commandPropertyName);
			if (commandFeature != null) {
				try {
					// A failed conversion is reported and commandName stays null, and the metadata
					// lookup below still runs with that null name.
					commandName = (String) TypeConverterService.getInstance().convertToType(element.get(commandFeature.getName()), "");
				} catch (final ConvertException convertException) {
					ExceptionHandlerService.getInstance().handleException(convertException);
				}

				final CommandType command = element.getConfigMetadata().getCommandType(commandName);

				if (command != null) {
					parameters = command.getParameters();
				}

				// currently only one parameter is expected
				if (parameters.size() == 1) {
					paramType = parameters.get(0).getParamType();
				}
			}
		}
		return paramType;
	}

	/**
	 * Returns a short {@link String} representation of the given {@link EObject}s.
	 * 
	 * @param eObject
	 *            The {@link EObject} (instance of {@link ConfigElement})
	 * @return The {@link String} representation of the <code>eObject</code>.
	 */
	public static String toString(final EObject eObject) {
		// null is routed to the ConfigElement overload so it prints as "<null>" rather than
		// "null".
		if ((eObject instanceof ConfigElement) || (eObject == null)) {
			return toString((ConfigElement) eObject);
		}
		return String.valueOf(eObject);
	}

	/**
	 * Returns a short {@link String} representation of the given {@link ConfigElement}s.
	 * 
	 * @param configElement
	 *            The configuration element that requires to be converted to string
	 * @return The {@link String} representation of the <code>configElement</code>.
	 */
	public static String toString(final ConfigElement configElement) {
		final StringBuilder builder;
		if (configElement != null) {
			builder = new StringBuilder(200);

			// set the type name
			final ElementType elementType = configElement.getElementType();
			if (elementType != null) {
				builder.append(elementType.getTypeName());
			} else {
				builder.append("[unknown type]");
			}

			// proxies show their reference descriptor instead of the elementId
			final ReferenceDescriptor elementIdOrXPath;
			if (configElement.isProxy()) {
				builder.append(" [proxy]");
				elementIdOrXPath = ProxyUtils.getReferenceDescriptor(configElement);
			} else {
				// Example output: "SomeElem (id) VALID @12345"; the hash code tells apart elements
				// with the same id.
				elementIdOrXPath = (ElementId) configElement.get("elementId");
			}
			builder.append(" (").append(String.valueOf(elementIdOrXPath)).append(")");

			builder.append(" ").append(String.valueOf(configElement.getStatus()));
			builder.append(" @").append(configElement.hashCode());
		} else {
			builder = new StringBuilder("<null>");
		}
		return builder.toString();
	}
}
