/*
 * Verifies that the children of a config element that match one type carry distinct alternate
 * keys, where a key is built from a configured list of property values. The constructor reads the
 * key property names, the child type and, if the constraint sits under a child group, that group's
 * name. Each call to check first fills a shared message-property map once, on the first call only.
 * It then gathers the candidate children, keys each one, and reports one problem on the checked
 * element plus one problem per child that has a duplicate key.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>This class implements the abstract class <b>ConstraintTypeChecker</b>.
 * Thereby it supports the <b>AlternateKey</b> constraint.</p>
 * 
 */

public class ConstraintAlternateKeyChecker extends ConstraintTypeChecker {
	
	
	/**
	 * Type a descendant must be assignable to before it takes part in the key comparison.
	 */
	private EOIType _childType = null;
	/**
	 * Property names whose values are joined, in list order, to build each child's key.
	 */
	private List<String> _keyPropertyNames = null;
	/**
	 * Created lazily and filled once by initialize; the same map instance is handed to every
	 * problem this checker creates.
	 */
	private Map<String, Object> _problemProperties = null;
	/**
	 * Stays null when the constraint's grandparent is not a ChildGroup; check then searches the
	 * whole element instead of one named group.
	 */
	private String _childGroupName = null;
	/**
	 * Set by the first initialize call, so localizers passed to later checks are ignored for
	 * message texts.
	 */
	private boolean _initialized = false;
	
	
	/**
	 * <p>Creates a new checker instance for the specified constraint.</p>
	 * 
	 * @param constraintType The instance of type <b>ConstraintType</b> or a sub type
	 * 						to check.
	 */
	
	public ConstraintAlternateKeyChecker(ConstraintType constraintType)  {
		super(constraintType);
		Assert.isLegal(constraintType instanceof ConstraintAlternateKey, 
			"<ConstraintAlternateKey> or sub type is required for argument <constraintType>!");
		ConstraintAlternateKey constraintAlternateKey = (ConstraintAlternateKey)constraintType;
		_keyPropertyNames = constraintAlternateKey.getKey();
		_childType = constraintAlternateKey.getType();
		// The constraint must be nested at least two containers deep, otherwise the second
		// eContainer call is made on null and throws NullPointerException.
		EObject container = constraintAlternateKey.eContainer().eContainer();
		if (container instanceof ChildGroup) {
			_childGroupName = ((ChildGroup)container).getName();
		}
	}


	/**
	 * {@inheritDoc} 
	 * @see Checker#getAttribute(Attribute)
	 */
	public Object getAttribute(Checker.Attribute attribute) {
		// The base value is returned for every attribute except DESCENDANT_TYPE, which is answered
		// with the configured child type.
		Object attributeValue = super.getAttribute(attribute);
		if (Checker.Attribute.DESCENDANT_TYPE.equals(attribute)) {
			attributeValue = getChildType();
		}
		return attributeValue;
	}
	
	
	/**
	 * {@inheritDoc} 
	 * @see Checker#check(ConfigElement, List, Map)
	 */
	public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
									   Map<ParameterTypes, ?> optionalParameters) {
		// Must run before problems are built, because every problem receives the map that
		// initialize fills.
		this.initialize(getLocalizer(optionalParameters));
		boolean result = true;
		List<ConfigElement> children = new ArrayList<ConfigElement>();
		if (_childGroupName != null) {
			// Each direct child in the group counts if its own type matches, and its matching
			// descendants are added whether or not the direct child itself matched.
			for (ConfigElement directChild : element.getChildren(_childGroupName)) {
				if (getChildType().isAssignableFrom(directChild.getElementType())) {
					children.add(directChild);
				}
				children.addAll(CheckerUtils.getAllChildrenWithType(directChild, getChildType()));
			}
		}
		else {
			children = CheckerUtils.getAllChildrenWithType(element, getChildType());
		}
		Set<ConfigElement> duplicates = new HashSet<ConfigElement>();
		Map<String, ConfigElement> childKeyMap = new HashMap<String, ConfigElement>();
		for (ConfigElement child : children) {
			// Example: with keys [name, id] and values "A" and 7 the key is "A;7;". Null values
			// are skipped without a placeholder, so name=null,id=7 and name=7,id=null both give
			// "7;" and count as duplicates.
			StringBuilder keyBuffer = new StringBuilder();
			for (String propertyName : getKeyPropertyNames()) {
				Object childProperty = child.get(propertyName);
				if (childProperty != null) {
					keyBuffer.append(childProperty.toString());
					keyBuffer.append(';');
				}
			}
			// put returns the child previously stored under the key. For three children A, B and C
			// sharing a key, B displaces A (A and B are added), then C displaces B (C is added).
			// The set keeps B from being counted twice, so all three are flagged.
			ConfigElement previous = childKeyMap.put(keyBuffer.toString(), child);
			if (previous != null) {
				duplicates.add(previous);
				duplicates.add(child);
			}
		}
		if (!duplicates.isEmpty()) {
			result = false;
			// With a null problem list the check only returns false.
			if (problems != null) {
				// The summary problem on the checked element is the only one that carries the
				// relation and the internal scope; the per-duplicate problems below omit both.
				ConstraintsProblem problem = new ConstraintsProblem(element, 
		        null, getViolationSeverity(), null, ConstraintsResourceKeys.ALTERNATE_KEY_CONFLICT, 
		        getProblemProperties(), null, Relation.ALTERNATE_KEY_CHECK, ConstraintsProblem.Scope.INTERNAL);
				problems.add(problem);
				for (ConfigElement duplicate : duplicates) {
					problem = new ConstraintsProblem(duplicate, 
			        null, getViolationSeverity(), null, ConstraintsResourceKeys.ALTERNATE_KEY_CONFLICT, 
			        getProblemProperties(), null);
					problems.add(problem);
				}
			}
		}
		duplicates.clear();
		return result;
	}
	
	
	private EOIType getChildType() {
		return _childType;
	}
	
	private List<String> getKeyPropertyNames() {
		return _keyPropertyNames;
	}

	private Map<String, Object> getProblemProperties() {
		// Lazy creation lets initialize and check share one map without a constructor step.
		if (_problemProperties == null) {
			_problemProperties = new HashMap<String, Object>();
		}
		return _problemProperties;
	}

	
	private void initialize(Localizer localizer) {
		if (!this.isInitialized()) {
			StringBuilder allPropertyKeys = new StringBuilder("");						
			int keyNumber = 0;
			// Builds entries KEY0, KEY1, and so on; for two keys PROPERTIES becomes "'$(KEY0)',
			// '$(KEY1)'". With an empty key list no PROPERTIES entry is written.
			for (Iterator<String> keyPropertyNamesIterator = 
				getKeyPropertyNames().iterator(); keyPropertyNamesIterator.hasNext(); ) {
				String keyPropertyName = keyPropertyNamesIterator.next();
				String propertyNameKey = new StringBuilder("KEY").append(keyNumber).toString();
				Feature propertyToLocalize = getChildType().getFeature(keyPropertyName);
				String propertyLocalizationKey = 
					ModelLocalizationHelper.getLocalizationKeyForConfigurationProperty(keyPropertyName);
				// A feature declared on the child type gives a feature-specific localization key;
				// otherwise the generic configuration-property key computed above is kept.
				if (propertyToLocalize != null) {
					propertyLocalizationKey = 
						ModelLocalizationHelper.getLocalizationKeyForFeature(propertyToLocalize);
				}
				LocalizableText localizedKeyPropertyName = ConstraintsPlugin.getDefault().createLocalizableText(
		        		localizer.getLocalizerId(), propertyLocalizationKey, null);
				getProblemProperties().put(propertyNameKey, localizedKeyPropertyName);
				allPropertyKeys.append(new StringBuilder("'$(").append(propertyNameKey).append(")'").toString());
				if (keyPropertyNamesIterator.hasNext()) {
					allPropertyKeys.append(", ");
				}
				else {
					getProblemProperties().put("PROPERTIES", allPropertyKeys.toString());
				}
				keyNumber++;
			}
			LocalizableText element = ConstraintsPlugin.getDefault().createLocalizableText(
	        		localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForEOIType(getChildType()), null);
			getProblemProperties().put("ELEMENT", element);
			// Marked only after the loop completes, so an exception partway through leaves the
			// flag unset and the next check starts over, overwriting the same map entries.
			this.setInitialized();
		}
	}
	
	
	private boolean isInitialized() {
		return _initialized;
	}

	
	private void setInitialized() {
		_initialized = true;
	}
	
}
