/*
 * Adapts a ReportInfoAdapter into plain lists of names, widths and expressions that report code
 * can read without touching the enum types. The constructor does its work once: it copies the
 * page-orientation, page-size and text-orientation enums into name lists, splits the element
 * details into three parallel lists and wraps each sub-report info in a SubReportSDataInterface.
 * The remaining getters read the adapter live on every call, so they reflect its current state
 * while the cached lists do not. Subclasses publish the protected element-detail lists under
 * column-oriented names.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class ReportSDataInterface {
	/**
	 * Kept for the live getters. It is assigned before the null check, and Assert.isNotNull then
	 * throws on a null adapter before any list is built.
	 */
	private ReportInfoAdapter _reportAdapter = null;
	/**
	 * Each cached list stays null when the adapter returns null for its source, and becomes an
	 * empty list when the source is empty, so callers must tell null from empty.
	 */
	private List<String> _pageOrientationList = null;
	private List<String> _pageSizeList = null;
	private List<String> _textOrientationList = null;
	private List<Integer> _columnWidthList = null;
	private List<String> _propertyNameList = null;
	private List<String> _propertyExpressionList = null;
	private List<SubReportSDataInterface> _subReportList = null;

	public ReportSDataInterface(ReportInfoAdapter p_reportAdapter) {
		_reportAdapter = p_reportAdapter;
		Assert.isNotNull(p_reportAdapter);

		// Create a list of strings for the Page Orientation enum
		if (p_reportAdapter.getSEPageOrientationList() != null) {
			_pageOrientationList = new ArrayList<String>();
			for (SEPageOrientation pageOrientation : p_reportAdapter.getSEPageOrientationList())
				_pageOrientationList.add(pageOrientation.getName());
		}

		// Create a list of strings for the Page Size list
		if (p_reportAdapter.getSEPageSizeList() != null) {
			_pageSizeList = new ArrayList<String>();
			for (SEPageSize pageSize : p_reportAdapter.getSEPageSizeList())
				_pageSizeList.add(pageSize.getName());
		}

		// Create a list of strings for the Text Orientation
		// enum
		if (p_reportAdapter.getSETextOrientationList() != null) {
			_textOrientationList = new ArrayList<String>();
			for (SETextOrientation textOrientation : p_reportAdapter.getSETextOrientationList())
				_textOrientationList.add(textOrientation.getName());
		}

		// Create a list of column width for the Report's column
		if (p_reportAdapter.getReportElementDetails() != null) {
			// Widths, names and expressions are filled in three separate passes over
			// getReportElementDetails without sorting. Entry i of each list describes the same
			// element only while that call returns the elements in the same order every time.
			_columnWidthList = new ArrayList<Integer>();
			for (ReportElementDetails tmdReportElementDetail : p_reportAdapter.getReportElementDetails())
				_columnWidthList.add(tmdReportElementDetail.getWidth());
		}

		// Create a list of column name for the Report's column
		if (p_reportAdapter.getReportElementDetails() != null) {
			_propertyNameList = new ArrayList<String>();
			for (ReportElementDetails tmdReportElementDetail : p_reportAdapter.getReportElementDetails())
				_propertyNameList.add(tmdReportElementDetail.getName());
		}

		// Create a list of property expressions for the
		// Report's column
		if (p_reportAdapter.getReportElementDetails() != null) {
			_propertyExpressionList = new ArrayList<String>();
			for (ReportElementDetails tmdReportElementDetail : p_reportAdapter.getReportElementDetails())
				_propertyExpressionList.add(tmdReportElementDetail.getPropertyExpression());
		}

		// Create a list of sub reports
		if (p_reportAdapter.getSubReportInfoList() != null) {
			// Each sub-report is wrapped eagerly. A null entry fails the Assert in the
			// SubReportSDataInterface constructor and aborts this one.
			_subReportList = new ArrayList<SubReportSDataInterface>();
			for (SubReportInfo subReportInfo : p_reportAdapter.getSubReportInfoList())
				_subReportList.add(new SubReportSDataInterface(subReportInfo));
		}
	}

	public CoreReportType getReportType() {
		// Create a Core Report Type enum from adapter
		return CoreReportType.getByReportType(_reportAdapter.getSEReportType());
	}

	public String getReportTypeName() {
		// The adapter's value is dereferenced directly, so a null report type, category or default
		// ends in a NullPointerException here and in the getters below.
		return _reportAdapter.getSEReportType().getName();
	}

	public String getReportCategoryName() {
		return _reportAdapter.getSEReportCategory().getName();
	}

	public String getDefaultPageOrientation() {
		return _reportAdapter.getDefaultSEPageOrientation().getName();
	}

	public String getDefaultPageSize() {
		return _reportAdapter.getDefaultSEPageSize().getName();
	}

	public String getDefaultTextOrientation() {
		return _reportAdapter.getDefaultSETextOrientation().getName();
	}

	public List<String> getPageOrientationList() {
		// Returns the internal list itself, so changes made by a caller show up in later reads.
		return _pageOrientationList;
	}

	public List<String> getPageSizeList() {
		return _pageSizeList;
	}

	public boolean getVisibleInUiDialog() {
		return _reportAdapter.getVisibleInUiDialog();
	}

	public List<String> getTextOrientationList() {
		return _textOrientationList;
	}

	public int getIndentationStep() {
		return _reportAdapter.getReportInfoIndentationStep();
	}

	public List<String> getExcludedElementList() {
		return _reportAdapter.getReportExcludeElementList();
	}

	protected List<String> getDisplayedLevels() {
		return _reportAdapter.getReportInfoDisplayedLevels();
	}

	protected List<String> getDisplayedBottomLevels() {
		return _reportAdapter.getReportInfoDisplayedBottomLevels();
	}

	protected List<Integer> getElementDetailWidthList() {
		return _columnWidthList;
	}

	protected List<String> getElementDetailNameList() {
		return _propertyNameList;
	}

	protected List<String> getElementDetailPropertyExpressionList() {
		return _propertyExpressionList;
	}

	protected List<SubReportSDataInterface> getSubReportList() {
		return _subReportList;
	}
}
