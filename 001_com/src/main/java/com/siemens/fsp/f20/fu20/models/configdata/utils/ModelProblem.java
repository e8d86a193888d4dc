package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Problem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Map;

/**
 * A problem related to the usage of models. These problems can have an arbitrary severity, a message, and
 * they can be associated with a {@link ConfigElement} and/or a {@link Feature}.
 * <p>
 * The severity indicates how much attention is required in order to solve or to ignore the problem. If
 * ignorable problems occur, the message tells what went wrong (if an exception occurred, it is associated
 * with the problem).
 */
public class ModelProblem extends Problem {
	/**
	 * DEFAULT_SEVERITY and HIGHEST_SEVERITY are both ERROR, so a problem created with the default
	 * already has the highest severity.
	 */
	public static final Severity DEFAULT_SEVERITY = Severity.ERROR;
	public static final Severity HIGHEST_SEVERITY = Severity.ERROR;
	public static final Severity LOWEST_SEVERITY = Severity.IGNORE;

	/**
	 * All three association fields may stay null; every getter below returns null rather than
	 * throwing when they are unset.
	 */
	private ConfigElementID _ceid = null;
	private ElementId _eltId = null;
	private String _featureName = null;

	/**
	 * Recommended constructor to report problem; please ensure to use
	 * {@link ConfigdataPlugin#createLocalizableText}
	 * to create a proper <code>message</code> object.
	 * 
	 * @param severity
	 *            Severity of the problem, see {@link Severity}
	 * @param message
	 *            Localized text of the message, see
	 *            {@link ConfigdataPlugin#createLocalizableText}
	 */
	public ModelProblem(Severity severity, LocalizableText message) {
		super(severity, message);
	}

	/**
	 * Carries only a severity and a cause, so the element ID and feature name stay null and the
	 * problem equals any other with an equal base problem.
	 */
	public ModelProblem(Severity severity, Exception cause) {
		super(severity, cause);
	}

	/**
	 * Constructor giving {@link ConfigElement} and {@link Feature} instances, instead of ceId and feature name.
	 * 
	 * @param element
	 *            Element the problem is related to
	 * @param feature
	 *            Feature the problem is related to
	 * @param severity
	 *            Severity of the problem, see {@link Severity}
	 * @param diagMsg
	 *            Diagnostical message for the developer, to be displayed if in a non-production mode
	 * @param wrappedEx
	 *            Wrapped Exception Base that caused this Problem (can be null)
	 * @param localizableText
	 *            LocalizableText issue for the end user
	 */
	public ModelProblem(final ConfigElement element, final Feature feature, final Severity severity, final String diagMsg,
			final Exception wrappedEx, final LocalizableText localizableText) {
		// Null element or feature is allowed and becomes a null ID or name, so callers can report
		// problems with no association.
		this(element == null ? null : element.getID(), feature == null ? null : feature.getName(), severity, diagMsg,
				wrappedEx, localizableText);
	}

	/**
	 * Recommended constructor to report problem.
	 * 
	 * @param element
	 *            Element the problem is related to
	 * @param feature
	 *            Feature the problem is related to
	 * @param severity
	 *            Severity of the problem, see {@link Severity}
	 * @param diagMsg
	 *            Diagnostic message for the developer, to be displayed if in a non-production mode
	 * @param userMsgId
	 *            Message ID for user, whose separate parameters are given in userMsgPars
	 * @param userMsgPars
	 *            Message parameters for user as described in previous parameter userMsgId
	 * @param wrappedEx
	 *            Wrapped Exception Base that caused this Problem (can be null)
	 */
	public ModelProblem(final ConfigElement element, final Feature feature, final Severity severity, final String diagMsg,
			final String userMsgId, Map<String, ?> userMsgPars, final Exception wrappedEx) {
		// The message text is built before delegating, so the plugin default instance must exist
		// whenever this constructor is called.
		this(element, feature, severity, diagMsg, wrappedEx, ConfigdataPlugin.getDefault().createLocalizableText(
				userMsgId, userMsgPars));
	}

	/**
	 * Constructor for internal use: Problem is to be associated with a {@link ConfigElementID}.
	 * <p>
	 * <b>End users should never instantiate a ModelProblem with associated with a {@link ConfigElementID}!</b>
	 * 
	 * @param ceid
	 *            ConfigElementID of the element the problem is related to
	 * @param featureName
	 *            Name of the Feature the problem is related to
	 * @param severity
	 *            Severity of the problem, see {@link Severity}
	 * @param diagMsg
	 *            Diagnostic message for the developer, to be displayed if in a non-production mode
	 * @param wrappedEx
	 *            Wrapped Exception Base that caused this Problem (can be null)
	 * @param localizableText
	 *            LocalizableText issue for the end user
	 */
	public ModelProblem(final ConfigElementID ceid, final String featureName, final Severity severity,
			final String diagMsg, final Exception wrappedEx, final LocalizableText localizableText) {
		super(severity, localizableText, wrappedEx, diagMsg);

		_ceid = ceid;
		_featureName = featureName;
		// The parental element ID is kept as a fallback, but getElementID prefers the ceid's own
		// element ID while _ceid is set.
		if (ceid != null)
			_eltId = ceid.getParentalElementId();
	}

	/**
	 * Constructor for internal use: Problem is to be associated with a {@link ElementId}.
	 * <p>
	 * <b>End users should never instantiate a ModelProblem with associated to a {@link ConfigElementID}, but only to a
	 * ConfigElement!</b>
	 * 
	 * @param eid
	 *            ElementID of the element the problem is related to
	 * @param featureName
	 *            Name of the Feature the problem is related to
	 * @param severity
	 *            Severity of the problem, see {@link Severity}
	 * @param diagMsg
	 *            Diagnostic message for the developer, to be displayed if in a non-production mode
	 * @param wrappedEx
	 *            Wrapped Exception Base that caused this Problem (can be null)
	 * @param localizableText
	 *            localized text for the end user
	 */
	ModelProblem(ElementId eid, String featureName, Severity severity, String diagMsg, Exception wrappedEx,
			LocalizableText localizableText) {
		super(severity, localizableText, wrappedEx, diagMsg);

		// With no ceid, getElement, getElementTypeName and getFeature always return null and only
		// getElementID reports the element.
		_ceid = null;
		_eltId = eid;
		_featureName = featureName;
	}

	/**
	 * Copy constructor.
	 * 
	 * @param problem
	 *            the problem to copy
	 */
	ModelProblem(ModelProblem problem) {
		// Copies references, not deep copies, so the copy shares the ID objects and cause with the
		// original.
		super(problem.getSeverity(), problem.getMessage(), problem.getCause(), problem.getDiagMsg());

		_ceid = problem._ceid;
		_eltId = problem._eltId;
		_featureName = problem._featureName;
	}

	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if (object instanceof ModelProblem) {
			// compare element ID, feature name and the base problem
			final ModelProblem problem2 = (ModelProblem) object;
			// Compares the effective element ID from getElementID, not _ceid itself, so two
			// problems with different ceids but the same element ID and feature are equal.
			result = this.isEqual(this.getElementID(), problem2.getElementID())
					&& this.isEqual(this._featureName, problem2._featureName) && super.equals(object);
		}
		return result;
	}

	public ConfigElementID getConfigElementID() {
		return _ceid;
	}

	/**
	 * Obtains the element the problem is related to, if available.
	 * 
	 * @return Element related to, or null if not available
	 */
	public ConfigElement getElement() {
		// Looks the element up on every call, so the result can be null even when a ceid is set
		// and the element cannot be resolved.
		return _ceid == null ? null : ConfigDataUtils.getConfigElement(_ceid);
	}

	public ElementId getElementID() {
		return _ceid == null ? this._eltId : _ceid.getElementId();
	}

	/**
	 * Obtains the name of the element type to whose element the problem is related
	 * 
	 * @return name of element's type or null if not available
	 */
	public String getElementTypeName() {
		return _ceid != null ? _ceid.getElementType().getTypeName() : null;
	}

	public Feature getFeature() {
		// Needs both a ceid and a feature name, because the feature is looked up on the element
		// type of the ceid.
		return _ceid != null && _featureName != null ? _ceid.getElementType().getFeature(_featureName) : null;
	}

	/**
	 * Obtains the name of the feature the problem is related to, if available.
	 * 
	 * @return Name of the feature related to, or null if not available
	 */
	public String getFeatureName() {
		return _featureName;
	}

	/**
	 * Obtains the ID of the config element associated with the problem.
	 * 
	 * @return ConfigElementID of the element causing the Problem, or null if not available
	 */
	protected ConfigElementID getCeid() {
		return _ceid;
	}

	protected ElementId getEltId() {
		return _eltId;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Uses the same getElementID value as equals, keeping hashCode consistent with it; null
		// parts add 0.
		result = 31 * result + (this.getElementID() == null ? 0 : this.getElementID().hashCode());
		result = 31 * result + (this._featureName == null ? 0 : this._featureName.hashCode());
		return result;
	}

	/**
	 * Returns true if the feature in question is affected by the problem, i.e. if the problem is associated to the
	 * given feature name.
	 * 
	 * @param featureName
	 *            Name of the feature we are interested in
	 * @return true if the feature is affected by the problem
	 */
	public boolean isFeatureAffected(String featureName) {
		// A null argument never matches, and a problem without a feature name affects no feature.
		if (_featureName != null && _featureName.equals(featureName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns a string representation of the problem to be used in logs.
	 * 
	 * @return A string representation of the problem
	 */
	public String toLog() {
		final StringBuffer buf = new StringBuffer(200);
		buf.append("Problem(");
		buf.append("severity=");
		buf.append(this.getSeverity());
		buf.append(", element=");
		// getElement performs a lookup, so writing a log line may resolve the config element.
		buf.append(getElement());
		buf.append(", feature=");
		buf.append(_featureName != null ? _featureName : "<null>");
		buf.append(", elementID=");
		if (_ceid != null) {
			buf.append(_ceid);
		} else {
			buf.append(_eltId);
		}
		buf.append(", diagMsg='");
		buf.append(this.getDiagMsg());
		buf.append("', userMsgId=");
		// Assumes a message is present; a problem built only from a cause may fail here if
		// getMessage returns null.
		buf.append(this.getMessage().getKey());
		buf.append(", wrappedEx=");
		buf.append(this.getCause());
		buf.append(")");
		return buf.toString();
	}

	/**
	 * Compares the given objects for equality.
	 * 
	 * @param member1
	 *            first member
	 * @param member2
	 *            second member
	 * @return true if the both members are equal
	 */
	private boolean isEqual(Object member1, Object member2) {
		boolean result = false;
		if (member1 != null) {
			// Delegates to member1's equals; when only member1 is null the result stays false.
			result = member1.equals(member2);
		} else if (member2 == null) {
			// both members are null which is also treated equal
			result = true;
		}
		return result;
	}

}
