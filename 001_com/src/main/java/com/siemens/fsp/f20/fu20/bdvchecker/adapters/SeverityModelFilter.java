/*
 * Filters BaseNode rows by severity. A row is shown when column 0 of its String[] content equals
 * the toString of an allowed Severity, or when one of the nodes from its getAllChildren does. The
 * root, recognised by a null parent, is always hidden. accept is the entry point and delegates the
 * child test to checkElementChild.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.adapters;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SeverityModelFilter implements ModelFilter
{
	/**
	 * Starts empty, so a filter made with the no-argument constructor shows no row until
	 * severities are added. Because the getter returns this set itself, adding to the returned set
	 * also changes the filter.
	 */
	private Set<Severity> _allowedSeverities = new HashSet<Severity>();

	private static final int SEVERITY_COLUMN = 0;

	private static final boolean SHOW_ROOT = false;

	public Set<Severity> getAllowedSeverities()
	{
		return _allowedSeverities;
	}

	public void setAllowedSeverities(Set<Severity> allowedSeverities)
	{
		_allowedSeverities = allowedSeverities;
	}

	public SeverityModelFilter(final Set<Severity> allowedSeverities)
	{
		super();
		_allowedSeverities = allowedSeverities;
	}

	public SeverityModelFilter()
	{
		super();
	}

	@Override
	public boolean accept(Object parent, Object element)
	{
		boolean isVisible = false;

		if (parent == null)
		{
			isVisible = SHOW_ROOT;
		}
		else if (parent instanceof BaseNode && element instanceof BaseNode) // only String[] node content is checked
		{
			final BaseNode node = (BaseNode) element;
			if (node.getObject() instanceof String[])
			{
				for (Severity severity : _allowedSeverities)
				{
					if (severity.toString().equals(((String[]) node.getObject())[SEVERITY_COLUMN]))
					{
						isVisible = true;
					}
				}
			}
			// A row that fails its own test stays visible if any child matches, and the loop stops
			// at the first match. Children are tested one level deep only; their own children are
			// not visited.
			if (!isVisible)
			{
				for (BaseNode child : node.getAllChildren())
				{
					isVisible = checkElementChild(child);
					if (isVisible)
					{
						break;
					}
				}
			}
		}
		return isVisible;
	}

	private boolean checkElementChild(final BaseNode element)
	{
		boolean isVisible = false;
		Object nodeContent = element.getObject();
		if (nodeContent instanceof String[])
		{
			for (Severity severity : _allowedSeverities)
			{
				if (severity.toString().equals(((String[]) nodeContent)[SEVERITY_COLUMN]))
				{
					isVisible = true;
					break;
				}
			}
		}
		return isVisible;
	}
}
