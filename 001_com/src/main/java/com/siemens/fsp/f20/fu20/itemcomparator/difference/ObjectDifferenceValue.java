/*
 * Renders two arbitrary objects as old and new text via toString, computed at each getter call. An
 * unset side gives null, and logging follows the superclass rule chosen in the constructor.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.difference;

/**
 * Represents an object difference value.
 */
public class ObjectDifferenceValue extends CheckedDifferenceValue {

	private Object _objectNew = null;

	private Object _objectOld = null;

	public ObjectDifferenceValue(DifferenceValueLogEvaluationRule differenceValueLogEvaluationRule) {
		super(differenceValueLogEvaluationRule);
	}

	@Override
	public String getNewDifferenceValue() {
		return getStringValue(getObjectNew());
	}

	@Override
	public String getOldDifferenceValue() {
		return getStringValue(getObjectOld());
	}

	public void setObjectNew(Object objectNew) {
		_objectNew = objectNew;
	}

	public void setObjectOld(Object objectOld) {
		_objectOld = objectOld;
	}

	private Object getObjectNew() {
		return _objectNew;
	}

	private Object getObjectOld() {
		return _objectOld;
	}
}
