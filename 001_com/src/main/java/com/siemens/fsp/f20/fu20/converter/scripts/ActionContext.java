package com.siemens.fsp.f20.fu20.converter.scripts;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * The context provides access to the context of performing the action (like
 * source element and site, target element and site, matching rule, source of
 * matched object - element type definition or some feature such as reference,
 * property or any child node kind).
 */
public final class ActionContext extends ScriptContext {

	/**
	 * An enumeration of possible sources of actual type of target configuration
	 * element (that is the one containing additional data specific to the matched
	 * case). It can include an explicitly listed element type in a case element, or
	 * the type of an element created automatically for some type of feature (e.g. a
	 * specialized reference or a lookup table item).
	 */
	public enum MatchType {
		/**
		 * The target element type is set directly.
		 */
		ELEMENT_TYPE,

		/**
		 * The target element type depends on a feature of the source element.
		 */
		FEATURE_PROPERTY
	}

	/**
	 * Together with _matchingObject this says where the target element type came from; the type of
	 * _matchingObject depends on this value.
	 */
	private MatchType _matchingRuleType;

	private Object _matchingObject;

	private ConfigElement _targetElement;

	/**
	 * The source element may be null, but the context must not be, because ScriptContext asserts
	 * it is not null.
	 */
	public ActionContext(
		MatchType ruleType, Object aMatchingObject, ConfigElement aSourceElement,
		ConfigElement aTargetElement, ConverterContext context) {

		super(aSourceElement, context);
		_targetElement = aTargetElement;
		_matchingRuleType = ruleType;
		_matchingObject = aMatchingObject;
	}

	/**
	 * @return the target configuration element corresponding to the current
	 *         <code>sourceElement</code>
	 */
	public ConfigElement getTargetElement() {
		return _targetElement;
	}

	/**
	 * @return the target site to be filled (the content of the current
	 *         <code>sourceElement</code> is being copied)
	 */
	public Site getTargetSite() {
		// Read from the converter context on every call, so it reflects that context's current
		// target site.
		return getConverterContext().getTargetSite();
	}

	/**
	 * @return the type of the source of the actual target type of the converted
	 *         element (statically set, the target type depends on specific feature
	 *         of the source element, or the target type depends on a feature of
	 *         some other element; currently only the first two cases are
	 *         considered)
	 */
	public MatchType getMatchType() {
		return _matchingRuleType;
	}

	/**
	 * The meaning of this property depends on the source of matching (see the
	 * method <code>getMatchType</code>): the target type of the converted element
	 * can be set directly by the type (that is not overwritten by type matching
	 * rules - so even that the target type of a kind feature must be not a final
	 * type of a case element, but in fact it is always).
	 *
	 * @return for the <code>MatchType.ELEMENT_TYPE</code> the property returns a
	 *         string - the key of the target element type
	 *
	 */
	public Object getMatchObject() {
		// For ELEMENT_TYPE callers cast this to a String type key; for FEATURE_PROPERTY its type
		// is not fixed here, so check it before casting.
		return _matchingObject;
	}

	/**
	 * @return the storage of information about necessary post-processing, which must
	 *         be collected during element copying and convert-table applying, and
	 *         will be done at the end of the operation; it must not be null, but
	 *         its value can be empty
	 */
	public PostProcessingData getPostProcessingData() {
		// Shared through the converter context, so anything an action adds is visible to later
		// actions and to final post-processing.
		return getConverterContext().getPostProcessingData();
	}

	/**
	 * @return the convertion log where user can add log records.
	 */
	public BusinessLogger getConvertionLog() {
		return getConverterContext().getConvertionLog();
	}

	public ValueConverter getValueConverter(String aId) {
		return getConverterContext().getValueConverter(aId);
	}

	public String getSystemID() {
		return getConverterContext().getSystemID();
	}
}
