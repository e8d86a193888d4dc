/*
 * Pairs a name with an arbitrary strategy object and offers a linear lookup of the first pair with
 * a given name.
 */
package com.siemens.fsp.turia.i18n.builder;

import java.util.List;

public class StrategyAccessor {
	
	private String _name;
	private Object _strategy;

	public StrategyAccessor(String name, Object strategy) {
		setName(name);
		setStrategy(strategy);
	}

	public String getName() {
		return _name;
	}

	protected void setName(String name) {
		this._name = name;
	}

	public Object getStrategy() {
		return _strategy;
	}

	protected void setStrategy(Object strategy) {
		this._strategy = strategy;
	}

	/**
	 * Returns null for a null name, a null or empty list, or no match; with duplicate names the
	 * earliest in list order wins.
	 */
	public static StrategyAccessor getFirstOfName(List<StrategyAccessor> list, String name) {
		if (name != null && list != null && list.size() > 0) {
			for (StrategyAccessor accessor : list) {
				if (name.equals(accessor.getName())) {
					return accessor;
				}
			}
		}
		return null;
	}
}
