package com.siemens.fsp.f20.fu20.itemcomparator.comparators.strategies;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.FeatureData;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ComparatorStrategy;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.MovedElementsMatcher;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.move.NoMovedElementsMatcher;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Default implementation for a comparator strategy.<br>
 * <br>
 * A strategy has to be configured and may be either moved elements aware or not.<br>
 */
public class ComparatorStrategyImpl implements ComparatorStrategy {

	/**
	 * Fallback used when no element comparator is configured. It always returns the value
	 * convertComparisonResult gives for false.
	 */
	private static final Comparator<ConfigElement> NULL_ELEMENT_COMPARATOR = new Comparator<ConfigElement>() {

		@Override
		public int compare(ConfigElement o1, ConfigElement o2) {
			return ComparatorUtils.convertComparisonResult(false);
		}
	};
	/**
	 * Fallback feature comparator that returns the same constant result for every pair.
	 */
	private static final Comparator<FeatureData> NULL_FEATURE_COMPARATOR = new Comparator<FeatureData>() {

		@Override
		public int compare(FeatureData o1, FeatureData o2) {
			return ComparatorUtils.convertComparisonResult(false);
		}
	};
	/**
	 * Shared matcher that never pairs any elements, used while no matcher is set.
	 */
	private static final MovedElementsMatcher NULL_MOVED_ELEMENTS_MATCHER = new NoMovedElementsMatcher();

	private ConverterProperties _converterProperties = null;

	private List<Comparator<ConfigElement>> _elementComparators = null;

	private Map<String, List<Comparator<ConfigElement>>> _elementTypeComparators = null;

	private Comparator<FeatureData> _featureComparator = null;

	private boolean _moveCaseChecked = false;

	private MovedElementsMatcher _movedElementsMatcher = null;

	/**
	 * The converter properties are mandatory; a null argument fails the assertion.
	 */
	public ComparatorStrategyImpl(ConverterProperties converterProperties) {
		Assert.isNotNull(converterProperties);
		_converterProperties = converterProperties;
	}

	@Override
	public ConverterProperties getConverterProperties() {
		return _converterProperties;
	}

	/**
	 * Returns all element comparators (in the order of their invocation) for the given element (byType).<br>
	 * <br>
	 * The strategy first checks, if element comparators are defined for a specific element type (created by {@link #setElementTypeComparators(Map)}).<br>
	 * If no element comparator found for a specific element type, the element comparators defined by {@link #setElementComparator(List)} are returned.<br>
	 * <br>
	 * If no element comparators are defined for a specific element type and no general element comparators are defined (created by {@link #setElementComparator(List)}) a list with a single
	 * comparator of constant comparison result is returned.<br>
	 */
	@Override
	public List<Comparator<ConfigElement>> getElementComparators(ConfigElement element) {

		// Type-specific comparators take priority over the general list, and the lookup is keyed
		// by the element type name.
		List<Comparator<ConfigElement>> resultComparators = null;
		String elementTypeName = element.getElementType().getTypeName();
		// A type key mapped to a null list returns null, because containsKey succeeds even though
		// no list is stored.
		if (getElementTypeComparators().containsKey(elementTypeName)) {
			resultComparators = getElementTypeComparators().get(elementTypeName);
		} else {
			// The fallback is stored in the field, so a setter call made later still replaces it.
			if (_elementComparators == null) {
				// no general element comparators defined -> element comparator list is initialized with a comparator of constant result
				_elementComparators = Collections.singletonList(NULL_ELEMENT_COMPARATOR);
			}
			resultComparators = _elementComparators;
		}
		return resultComparators;
	}

	/**
	 * Returns feature comparators defined via {@link #setFeatureComparator(Comparator)}.<br>
	 * <br>
	 * If no feature comparators defined, a comparator with a constant comparison result is initialized and returned.
	 */
	@Override
	public Comparator<FeatureData> getFeatureComparator() {

		// Lazily replaces a missing comparator with the constant one, so this method never returns
		// null.
		if (_featureComparator == null) {
			_featureComparator = NULL_FEATURE_COMPARATOR;
		}
		return _featureComparator;
	}

	/**
	 * Returns a moved element matcher defined by {@link #setMovedElementsMatcher(MovedElementsMatcher)}.<br>
	 * <br>
	 * If no moved element matcher is defined, a matcher is returned not matching any moved elements.
	 */
	@Override
	public MovedElementsMatcher getMovedElementsMatcher() {

		// Setting null through the setter restores the no-match default on the next call.
		if (_movedElementsMatcher == null) {
			_movedElementsMatcher = NULL_MOVED_ELEMENTS_MATCHER;
		}
		return _movedElementsMatcher;
	}

	/**
	 * Returns <code>true</code> if {@link #setMoveCaseChecked(boolean)} was called with <code>true</code>, otherwise <code>false</code> is returned.
	 */
	@Override
	public boolean isMoveCaseChecked() {
		return _moveCaseChecked;
	}

	/**
	 * Sets element comparators defined for all element types which have no specific element comparators defined (can be overridden via {@link #setElementTypeComparators(Map)}).
	 */
	public void setElementComparator(List<Comparator<ConfigElement>> elementComparators) {
		_elementComparators = elementComparators;
	}

	/**
	 * Sets element comparators defined for specific element types (overrides comparators set via {@link #setElementComparator(List)}).
	 */
	public void setElementTypeComparators(Map<String, List<Comparator<ConfigElement>>> elementTypeComparators) {
		_elementTypeComparators = elementTypeComparators;
	}

	/**
	 * Sets feature comparator defined for all element (and their feature values) of the configuration.
	 */
	public void setFeatureComparator(Comparator<FeatureData> featureComparator) {
		_featureComparator = featureComparator;
	}

	/**
	 * Defines, if moved element shall be checked for differences.
	 */
	public void setMoveCaseChecked(boolean moveCaseChecked) {
		_moveCaseChecked = moveCaseChecked;
	}

	/**
	 * Defines a moved element matcher for further connecting moved elements.
	 */
	public void setMovedElementsMatcher(MovedElementsMatcher movedElementsMatcher) {
		_movedElementsMatcher = movedElementsMatcher;
	}

	/**
	 * A missing type map behaves as an empty map, so every element falls back to the general
	 * comparators.
	 */
	private Map<String, List<Comparator<ConfigElement>>> getElementTypeComparators() {
		if (_elementTypeComparators == null) {
			// The empty map is immutable; type comparators have to be supplied through the setter.
			_elementTypeComparators = Collections.emptyMap();
		}
		return _elementTypeComparators;
	}
}
