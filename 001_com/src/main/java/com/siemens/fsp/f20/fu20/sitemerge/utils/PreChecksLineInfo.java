/*
 * Mutable holder for one line of a pre-check result: a check-name key with its map, the values
 * seen on site A and site B, and the outcome as text and as a boolean. It has no logic; every
 * field is set and read only through its own setter and getter.
 */
package com.siemens.fsp.f20.fu20.sitemerge.utils;

import java.util.Map;

public class PreChecksLineInfo {
	
	private String _checkNameKey;
	/**
	 * The setter stores the caller's map reference as given, so later changes to that map show
	 * through this getter.
	 */
	private Map<String, String> _checkNameMap;
	private String _siteAValue;
	private String _siteBValue;
	private String _checkResultText;
	/**
	 * Stays false until setCheckResult is called, so a line that is never set reads as a failed
	 * check.
	 */
	private boolean _checkResult;
	
	public String getCheckNameKey() {
		return _checkNameKey;
	}
	public void setCheckNameKey(String checkNameKey) {
		this._checkNameKey = checkNameKey;
	}
	public Map<String, String> getCheckNameMap() {
		return _checkNameMap;
	}
	public void setCheckNameMap(Map<String, String> checkNameMap) {
		this._checkNameMap = checkNameMap;
	}
	public String getSiteAValue() {
		return _siteAValue;
	}
	public void setSiteAValue(String siteAValue) {
		this._siteAValue = siteAValue;
	}
	public String getSiteBValue() {
		return _siteBValue;
	}
	public void setSiteBValue(String siteBValue) {
		this._siteBValue = siteBValue;
	}
	public String getCheckResultText() {
		return _checkResultText;
	}
	public void setCheckResultText(String checkResultText) {
		this._checkResultText = checkResultText;
	}

	public boolean isCheckResult() {
		return _checkResult;
	}
	public void setCheckResult(boolean checkResult) {
		this._checkResult = checkResult;
	}
}
