/*
 * Maps configuration elements of one exported site to BACnet object descriptors (BACnetElement)
 * and derives their export values, such as type id, type name, identifiers and template locations.
 * createBACnetHelper builds a helper for a site. The constructor keeps only the descriptors in
 * BACnetElement.ALL_BACNET_ELEMENTS that are valid for the site's metadata version, then
 * initializes each kept descriptor with the metadata and this helper. The lookup methods walk that
 * filtered list and use the first descriptor whose type the element's type is assignable to. When
 * none matches, they return the UNDEFINED constants. The static property tables are shared by
 * every helper instance.
 */
package com.siemens.fsp.f20.fu20.sibx.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxProperties;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetBinaryValueCommandElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetBinaryValueElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetBinaryValueEventElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetDeviceElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetISATimerElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetLifeSafetyPointElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetLifeSafetyZoneElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetMultiStateValue;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetMultiStateValueCommand;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetMultiStateValueEvent;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetNotificationClassElement;
import com.siemens.fsp.f20.fu20.sibx.utils.internal.BACnetPositiveIntegerValue;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Helper class to process data from the SIDOR model regarding BACnet device
 */
public final class BACnetHelper {

	/**
	 * Fallback results of the lookup methods below when no descriptor matches an element's type:
	 * an empty string, or 0 for the numeric object type id.
	 */
	public static final String UNDEFINED_EO_OBJECT_IDENTIFIER         = ""; //$NON-NLS-1$
	public static final String UNDEFINED_EO_INSTANCE_NUMBER           = ""; //$NON-NLS-1$
	public static final int    UNDEFINED_BACNET_OBJECT_TYPE_ID        = 0;
	public static final String UNDEFINED_BACNET_OBJECT_TYPE_NAME      = ""; //$NON-NLS-1$
	public static final String UNDEFINED_EO_TEMPLATE                  = ""; //$NON-NLS-1$
	public static final String UNDEFINED_EO_PARAM_TEMPLATE            = ""; //$NON-NLS-1$
	public static final String UNDEFINED_EO_TYPE_HIERARCHY_TEMPLATE   = ""; //$NON-NLS-1$
	public static final String UNDEFINED_SVO_HIERARCHY_TEMPLATE       = ""; //$NON-NLS-1$
	public static final String UNDEFINED_MAIN_PARAM_NAME              = ""; //$NON-NLS-1$

	/**
	 * The constructor's type names "BACnetLifeSafetyElem" and "BACnetLifeSafetyInterface" follow
	 * this suffix pattern, though it spells them out literally.
	 */
	public  static final String ELEMENT_SUFFIX      = "Elem";      //$NON-NLS-1$
	public  static final String INTERFACE_SUFFIX    = "Interface"; //$NON-NLS-1$

	/**
	 * Array-valued BACnet properties, each pairing a model attribute name with the property name
	 * used on export, for example "bacnetPriority" exported as "Priority".
	 */
	public  static enum BACNET_ARRAY_PROPS {
		BACNET_PRIORITY("bacnetPriority", "Priority"), ACK_REQUIRED("ackRequired", "Ack_Required"); //$NON-NLS-1$ //$NON-NLS-2$
		private String _name       = null;
		private String _exportName = null;
		BACNET_ARRAY_PROPS(final String name, final String exportName) {
			this._name = name;
			this._exportName = exportName;
		}

		public String getName() {
			return this._name;
		}

		public String getExportName() {
			return this._exportName;
		}

		/**
		 * Returns the model name, not the export name, so string concatenation with ACK_REQUIRED
		 * yields "ackRequired".
		 */
		@Override
		public String toString() {
			return this._name;
		}

		/**
		 * Linear, case-sensitive search by model name; a null name returns false because
		 * equals(null) is false.
		 */
		public static boolean contains(final String name) {
			for (final BACNET_ARRAY_PROPS el : BACNET_ARRAY_PROPS.values()) {
				if (el.getName().equals(name)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Matches by model name only, so getExportName("Priority") returns null while
		 * getExportName("bacnetPriority") returns "Priority".
		 */
		public static String getExportName(final String name) {
			for (final BACNET_ARRAY_PROPS el : BACNET_ARRAY_PROPS.values()) {
				if (el.getName().equals(name)) {
					return el.getExportName();
				}
			}
			return null;
		}
	}

	/**
	 * Static descriptor instances shared by all helpers; the type accessors and the life-safety
	 * and multi-state checks query them directly instead of going through the version-filtered
	 * list.
	 */
	private static final BACnetElement                 DEVICE_ELEMENT                         = new BACnetDeviceElement();
	private static final BACnetElement                 NOTIFICATION_CLASS_ELEMENT             = new BACnetNotificationClassElement();

	public static final  BACnetElement                 LIFE_SAFETY_POINT_ELEMENT              = new BACnetLifeSafetyPointElement();
	private static final BACnetElement                 LIFE_SAFETY_ZONE_ELEMENT               = new BACnetLifeSafetyZoneElement();

	public static final  BACnetElement                 MULTI_STATE_VALUE_COMMAND_ELEMENT      = new BACnetMultiStateValueCommand();
	public static final  BACnetElement                 MULTI_STATE_VALUE_EVENT_ELEMENT        = new BACnetMultiStateValueEvent();
	private static final BACnetElement                 MULTI_STATE_VALUE_ELEMENT              = new BACnetMultiStateValue();

	public static final  BACnetElement                 BINARY_VALUE_COMMAND_ELEMENT           = new BACnetBinaryValueCommandElement();
	public static final  BACnetElement                 BINARY_VALUE_EVENT_ELEMENT             = new BACnetBinaryValueEventElement();
	private static final BACnetElement                 BINARY_VALUE_ELEMENT                   = new BACnetBinaryValueElement();

	private static final BACnetElement                 ISA_TIMER_ELEMENT                      = new BACnetISATimerElement();
	private static final BACnetElement                 POSITIVE_INTEGER_VALUE_ELEMENT         = new BACnetPositiveIntegerValue();

	/**
	 * Mutable static collections handed out by reference through getBACnetSpecialProperties and
	 * getBACnetPropertyEventStateMappings, so any change a caller makes is seen by every helper.
	 */
	private static final List<String>                  SPECIAL_BACNET_PROPERTIES              = new ArrayList<String>();
	private static final Map<String/*eventState*/, String/*bacnetProperty*/>   BACNET_PROPERTY_EVENT_STATE_MAPPINGS = new HashMap<String, String>();

	static { // init special bacnet properties
		SPECIAL_BACNET_PROPERTIES.add("Alarm_Values"); //$NON-NLS-1$
		SPECIAL_BACNET_PROPERTIES.add("Life_Safety_Alarm_Values"); //$NON-NLS-1$
		SPECIAL_BACNET_PROPERTIES.add("Fault_Values"); //$NON-NLS-1$
		SPECIAL_BACNET_PROPERTIES.add("Accepted_Modes"); //$NON-NLS-1$

		// Each mapped property also appears in SPECIAL_BACNET_PROPERTIES; "Accepted_Modes" is
		// special but has no event state mapped to it.
		BACNET_PROPERTY_EVENT_STATE_MAPPINGS.put("ALARM", "Alarm_Values"); //$NON-NLS-1$ //$NON-NLS-2$
		BACNET_PROPERTY_EVENT_STATE_MAPPINGS.put("LIFE_SAFETY_ALARM", "Life_Safety_Alarm_Values"); //$NON-NLS-1$ //$NON-NLS-2$
		BACNET_PROPERTY_EVENT_STATE_MAPPINGS.put("FAULT", "Fault_Values"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Holds the element type if the metadata defines one, otherwise the interface type; null when
	 * neither exists, which is why every use checks for null first.
	 */
	private final EOIType               bacnetLifeSafteyElementOrInterfaceType;

	private final BACnetModelVersion    _bacnetModelVersion;
	/**
	 * Descriptors valid for this site's metadata version, kept in ALL_BACNET_ELEMENTS order; that
	 * order decides which descriptor wins when a type is assignable to several.
	 */
	private List<BACnetElement>         filteredBACnetElements = new ArrayList<BACnetElement>();

	public static BACnetHelper createBACnetHelper(final ConfigElement site, final BACnetModelVersion bacnetModelVersion) {
		return new BACnetHelper(site, bacnetModelVersion);
	}

	/**
	 * 
	 * @param site the site that we export
	 */
	private BACnetHelper(final ConfigElement site, final BACnetModelVersion bacnetModelVersion) {
		Assert.isNotNull(site, "site == null"); //$NON-NLS-1$

		this._bacnetModelVersion = bacnetModelVersion;

		final ConfigMetadata metadata = site.getConfigMetadata();

		// The element type takes precedence, and the interface type is looked up only when the
		// element type is absent.
		final EOIType bacNetLifeSafetyElementOrInterfaceType = metadata.getElementType("BACnetLifeSafetyElem"); //$NON-NLS-1$
		this.bacnetLifeSafteyElementOrInterfaceType = bacNetLifeSafetyElementOrInterfaceType != null ? bacNetLifeSafetyElementOrInterfaceType :
			metadata.getInterfaceType("BACnetLifeSafetyInterface"); //$NON-NLS-1$

		final Version metadataVersion = metadata.getMetadataVersion();

		// Filtering finishes before any descriptor is initialized, so each descriptor gets this
		// helper only after the filtered list is complete.
		for (BACnetElement element : BACnetElement.ALL_BACNET_ELEMENTS) {
			if (element.isValid(metadataVersion)) {
				this.filteredBACnetElements.add(element);
			}
		}

		for (BACnetElement element : this.filteredBACnetElements) {
			element.initialize(metadata, this);
		}

	}

	public BACnetModelVersion getBacnetModelVersion() {
		return this._bacnetModelVersion;
	}


	/**
	 * Returns the value of the 'bacnetDevice' attribute of the given {@link ConfigElement}.
	 * @param element
	 * @return the BACnet device element, or null if none is set
	 */
	public ConfigElement getBACnetDeviceElement(final ConfigElement element) {
		// The cast fails with ClassCastException if the attribute holds anything other than a
		// ConfigElement.
		return (ConfigElement) element.get("bacnetDevice"); //$NON-NLS-1$
	}

	/**
	 * Returns the bacnet object type name.
	 *
	 * @return bac net object type name, short or full
	 */
	public String getBACnetObjTypeName(final ConfigElement configElement, final boolean shortName) {
		// Nested ternary: with a match, shortName chooses getShortName over getName; without one,
		// the empty UNDEFINED name is returned.
		BACnetElement bacNetElement = this.findBACnetElement(configElement);
		return bacNetElement != null ?
				shortName ? bacNetElement.getShortName() : bacNetElement.getName() : UNDEFINED_BACNET_OBJECT_TYPE_NAME;
	}

	public EOIType getLifeSafetyPointElementType() {
		return LIFE_SAFETY_POINT_ELEMENT.getElementType();
	}

	public EOIType getLifeSafetyZoneElementType() {
		return LIFE_SAFETY_ZONE_ELEMENT.getElementType();
	}

	public EOIType getBACnetNotificationElementType() {
		return NOTIFICATION_CLASS_ELEMENT.getElementType();
	}

	/**
	 * The cast assumes the device descriptor's type is an ElementType rather than another kind of
	 * EOIType.
	 */
	public ElementType getBACnetDeviceElementType() {
		return (ElementType) DEVICE_ELEMENT.getElementType();
	}

	public EOIType getBACnetISATimerElementType() {
		return ISA_TIMER_ELEMENT.getElementType();
	}

	public EOIType getBACnetPositiveIntegerValueElementType() {
		return POSITIVE_INTEGER_VALUE_ELEMENT.getElementType();
	}

	/**
	 * True when the type fits the generic life-safety element or interface, or the zone or point
	 * descriptor; the generic check is skipped when the metadata defines neither.
	 */
	public boolean isLifeSafetyType(final ElementType type) {
		if ((this.bacnetLifeSafteyElementOrInterfaceType != null && this.bacnetLifeSafteyElementOrInterfaceType.isAssignableFrom(type)) ||
				LIFE_SAFETY_ZONE_ELEMENT.isAssignableFrom(type, this) ||
				LIFE_SAFETY_POINT_ELEMENT.isAssignableFrom(type, this)) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the given element type is a MultiStateValue element.
	 * 
	 * @param type
	 *          the element type to check
	 * 
	 * @return true if the given element type is a MultiStateValue element false otherwise
	 */
	public boolean isMultiStateValueType(final ElementType type) {
		// The non-short-circuit |= evaluates all three descriptor checks even after one has
		// matched.
		boolean isMultiStateType = MULTI_STATE_VALUE_ELEMENT.isAssignableFrom(type, this);
		isMultiStateType |= MULTI_STATE_VALUE_COMMAND_ELEMENT.isAssignableFrom(type, this);
		isMultiStateType |= MULTI_STATE_VALUE_EVENT_ELEMENT.isAssignableFrom(type, this);
		return isMultiStateType;
	}

	/**
	 * Asserts a non-null type, then counts only descriptors valid for the site's metadata version,
	 * unlike the checks above that use the static descriptors directly.
	 */
	public boolean isBACnetType(final ElementType type) {
		Assert.isNotNull(type, "type == null"); //$NON-NLS-1$

		final BACnetElement bacNetElement = this.findBACnetElement(type);
		if (bacNetElement != null) {
			return true;
		}
		return false;
	}

	public List<String> getBACnetSpecialProperties() {
		return SPECIAL_BACNET_PROPERTIES;
	}

	public Map<String, String> getBACnetPropertyEventStateMappings() {
		return BACNET_PROPERTY_EVENT_STATE_MAPPINGS;
	}

	/**
	 * A null element gives false; otherwise membership is tested against the interface name.
	 */
	public boolean implementsBACnetStructuredViewInterface(final ConfigElement element) {
		if (element != null) {
			return element.isInstanceOf("BACnetStructuredViewInterface"); //$NON-NLS-1$
		}
		return false;
	}

	/**
	 * Returns the bacnet object type id.
	 *
	 * @return bac net object type id
	 */
	public int getBACnetObjectType(final ConfigElement configElement) {
		final BACnetElement bacNetElement = this.findBACnetElement(configElement);
		// A type with no matching descriptor yields 0, so callers cannot tell it apart from a
		// descriptor whose type id is 0.
		return bacNetElement != null ?
				bacNetElement.getTypeId() : UNDEFINED_BACNET_OBJECT_TYPE_ID;
	}

	public String getEOObjectIdentifier(final ConfigElement configElement) {
		final BACnetElement bacNetElement = this.findBACnetElement(configElement);
		return bacNetElement != null ?
				bacNetElement.getEOObjectIdentifier(configElement) : UNDEFINED_EO_OBJECT_IDENTIFIER;
	}

	public String getEOInstanceNumber(final ConfigElement configElement) {
		final BACnetElement bacNetElement = this.findBACnetElement(configElement);
		return bacNetElement != null ?
				bacNetElement.getEOInstanceNumber(configElement) : UNDEFINED_EO_INSTANCE_NUMBER;
	}

	/**
	 * The descriptor supplies a property key, and props resolves it to the template location;
	 * XMLExporterException thrown by the lookup propagates to the caller.
	 */
	public String getEOTemplate(final ConfigElement configElement, final SibxProperties props) throws XMLExporterException {
		final BACnetElement bacNetElement = this.findBACnetElement(configElement);
		return bacNetElement != null ?
				props.getProperty(bacNetElement.getEOTemplate()) : UNDEFINED_EO_TEMPLATE;
	}

	/**
	 * Returns BACNET EO Param template
	 * @param sibxProperties
	 * @return
	 * @throws XMLExporterException
	 */
	public String getEOParamTemplate(final ConfigElement configElement, final SibxProperties sibxProperties) throws XMLExporterException {
		final BACnetElement bacNetElement = this.findBACnetElement(configElement);

		// Same key-then-property resolution as getEOTemplate, using the descriptor's parameter
		// template key.
		return  bacNetElement != null ? sibxProperties.getProperty(bacNetElement.getEOParamTemplate()) : UNDEFINED_EO_PARAM_TEMPLATE;
	}

	public String getMainParamName(final ConfigElement configElement) {
		final BACnetElement bacNetElement = this.findBACnetElement(configElement);
		// The descriptor's main parameter name is an object whose getValue gives the exported
		// string.
		return bacNetElement != null ?
				bacNetElement.getMainParamName().getValue() : UNDEFINED_MAIN_PARAM_NAME;
	}

	public String getEOTypeHierarchyTemplate(final ConfigElement configElement, final SibxProperties props) throws XMLExporterException {
		final ElementType type = configElement.getElementType();
		// Life-safety types get a fixed property key before any descriptor lookup, so they receive
		// this shared template even if a zone or point descriptor would also match.
		if (this.bacnetLifeSafteyElementOrInterfaceType != null && this.bacnetLifeSafteyElementOrInterfaceType.isAssignableFrom(type)) {
			return props.getProperty("transformation.template.eotypehierarchybacnettempate.location"); //$NON-NLS-1$
		}
		final BACnetElement bacNetElement = findBACnetElement(type);
		return bacNetElement != null ?
				props.getProperty(bacNetElement.getEOTypeHierarchyTemplate()) : UNDEFINED_EO_TYPE_HIERARCHY_TEMPLATE;
	}

	public String getSVOTypeHierarchyTemplate(final ConfigElement configElement, final SibxProperties props) throws XMLExporterException {

		final ElementType type = configElement.getElementType();
		// Same life-safety precedence as getEOTypeHierarchyTemplate, with the SVO hierarchy key.
		if (this.bacnetLifeSafteyElementOrInterfaceType != null && this.bacnetLifeSafteyElementOrInterfaceType.isAssignableFrom(type)) {
			return props.getProperty("transformation.template.svotypehierarchytemplate.location"); //$NON-NLS-1$
		}

		final BACnetElement bacNetElement = this.findBACnetElement(type);
		return bacNetElement != null ?
				props.getProperty(bacNetElement.getSVOTypeHierarchyTemplate()) : UNDEFINED_SVO_HIERARCHY_TEMPLATE;
	}

	/**
	 * Returns the first valid {@link BACnetElement} that the element type
	 * of the given {@link ConfigElement} is assignable to, or null.
	 * 
	 * @param configElement
	 * @return
	 */
	private BACnetElement findBACnetElement(final ConfigElement configElement) {
		return this.findBACnetElement(configElement.getElementType());
	}

	/**
	 * Returns the first valid {@link BACnetElement} that the given
	 * {@link ElementType} is assignable to, or null.
	 * 
	 * @param elementType
	 * @return
	 */
	private BACnetElement findBACnetElement(final ElementType elementType) {
		// The first assignable descriptor in list order wins; a null result is what the public
		// methods turn into the UNDEFINED constants.
		for (final BACnetElement e : this.filteredBACnetElements) {
			if (e.isAssignableFrom(elementType, this)) {
				return e;
			}
		}
		return null;
	}

}
