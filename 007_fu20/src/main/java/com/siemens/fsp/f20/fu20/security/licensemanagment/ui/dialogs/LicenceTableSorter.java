/*
 * Sorts FU20License rows of a TableViewer by the column selected in the ColumnSorter base class.
 * The key of each column descriptor is matched against the fixed columnKeys table to choose the
 * field to compare. Those fields are org unit id or name, the FU20LicenseComparator order, expiry
 * date, role name, or license holder id, name, user name or email. The constructor makes the first
 * column whose key equals the first table entry the initial sort column. When the shared
 * LicenseMainPage.skipChecks is set, the constructor sets no initial sort parameters and compare
 * stops comparing fields.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseComparator;
import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.TableViewer;

/**
 * 
 * license table sorter implementation on selected column
 *
 */
public class LicenceTableSorter extends ColumnSorter
{
	private final FU20LicenseComparator comparator;

	/**
	 * Column descriptors in table order; _column indexes this list, so it must stay aligned with
	 * the viewer's columns.
	 */
	private final List<LicenseTableColumnDescriptor> columns;

	/**
	 * Ten keys: entries 0 to 8 select the comparison in compare, and entry 9 is the message for
	 * the null-columns assertion.
	 */
	private static final String[] columnKeys = new String[]
	{
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
	};

	/**
	 * Decodes an XOR-encoded string constant.
	 */
	private static String decode(final String value)
	{
		// Same position-based XOR scheme as ErrorPage but with its own five-entry repeating key,
		// so this routine is also its own inverse.
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 17;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 16;
					break;
				case 3:
					key = 25;
					break;
				default:
					key = 46;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Constructor of LicenseTableSorter.
	 * 
	 * @param tableViewer
	 *            the table viewer
	 * @param columns
	 *            the bound table columns as descriptors
	 */
	public LicenceTableSorter(final TableViewer tableViewer,
			final List<LicenseTableColumnDescriptor> columns)
	{
		super(tableViewer);
		// Read once here; when true, the search for the initial column and the call to
		// updateViewerSortParameters are both skipped.
		boolean localBoolean = LicenseMainPage.skipChecks;
		this.columns = columns;
		this.comparator = new FU20LicenseComparator();
		// Fails with columnKeys[9] as the message if columns is null; the field is assigned first,
		// but nothing reads it before this check.
		Assert.isNotNull(columns, columnKeys[9]);
		if(!localBoolean)
		{
			if(!columns.isEmpty())
			{
				// Linear search: the first descriptor whose key equals columnKeys[0] becomes the
				// sort column and the loop stops; if none matches, _column keeps the value
				// inherited from the base class.
				for(int i = 0; i < columns.size(); i++)
				{
					LicenseTableColumnDescriptor descr = columns.get(i);
					if(descr.getKey().compareTo(columnKeys[0]) == 0)
					{
						_column = i;
						break;
					}
				}
			}
			// Runs even for an empty list, using whatever _column and _direction the base class
			// holds.
			updateViewerSortParameters(_column, _direction);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This implementation is designed to compare two elements of type {@link FU20License} and
	 * returns the appropriate comparison result depending on the selected table column.
	 */
	protected int compare(final Object o1, final Object o2)
	{
		boolean localBoolean = LicenseMainPage.skipChecks;
		int ret = 0;
		// With skipChecks set, the result is 1 when o1 is a license and 0 otherwise, whatever o2
		// is.
		if(localBoolean)
			return o1 instanceof FU20License ? 1 : 0;
		if(o1 instanceof FU20License)
		{
			if(o2 instanceof FU20License)
			{
				FU20License v1 = (FU20License) o1;
				FU20License v2 = (FU20License) o2;
				// List.get throws IndexOutOfBoundsException if _column is outside the columns
				// list.
				LicenseTableColumnDescriptor descr = this.columns
						.get(_column);
				// Keys are tested in a fixed order and the first match wins; a key that matches no
				// entry leaves ret at 0, so the two rows compare as equal.
				if(descr.getKey().compareTo(columnKeys[3]) == 0)
					ret = this.compare(v1.getOrgUnit().getID(), v2
							.getOrgUnit().getID());

				else if(descr.getKey().compareTo(columnKeys[5]) == 0)
					ret = this.compare(v1.getOrgUnit().getName(), v2
							.getOrgUnit().getName());

				else if(descr.getKey().compareTo(columnKeys[0]) == 0)
					ret = this.comparator.compare(v1, v2);

				else if(descr.getKey().compareTo(columnKeys[1]) == 0)
					ret = v1.getExpiryDate().compareTo(v2.getExpiryDate());

				else if(descr.getKey().compareTo(columnKeys[7]) == 0)
					ret = this.compare(v1.getRoleName(), v2.getRoleName());

				else if(descr.getKey().compareTo(columnKeys[4]) == 0)
					ret = this.compare(v1.getLicenseHolder().getId(), v2
							.getLicenseHolder().getId());

				else if(descr.getKey().compareTo(columnKeys[2]) == 0)
					ret = this.compare(v1.getLicenseHolder().getName(), v2
							.getLicenseHolder().getName());

				else if(descr.getKey().compareTo(columnKeys[6]) == 0)
					ret = this.compare(v1.getLicenseHolder().getUserInfo()
							.getName(), v2.getLicenseHolder()
							.getUserInfo().getName());

				else if(descr.getKey().compareTo(columnKeys[8]) == 0)
					ret = this.compare(v1.getLicenseHolder().getUserInfo()
							.getEmail(), v2.getLicenseHolder()
							.getUserInfo().getEmail());

			}
		}
		// Non-license elements and mixed pairs reach this point with ret still 0, so they compare
		// as equal.
		return ret;
	}
}
