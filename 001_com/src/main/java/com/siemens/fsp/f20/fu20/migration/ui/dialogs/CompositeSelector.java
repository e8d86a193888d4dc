package com.siemens.fsp.f20.fu20.migration.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.InfoProvider;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;

/**
 * Implementation of a selector and presenter for view components of type {@link Composite}.
 * 
 * 
 */
public class CompositeSelector implements Presentable
{
	/**
	 * Opening/closing tag of a link. Needed for links.
	 */
	private static final String LINK_END = "</a>"; //$NON-NLS-1$
	/**
	 * Every value shown in a Link is wrapped between LINK_START and LINK_END, so the whole text
	 * becomes one clickable anchor.
	 */
	private static final String LINK_START = "<a>"; //$NON-NLS-1$
	/**
	 * Key that identifies the property of the info.
	 */
	public static final String INFO_NAME_KEY = "infoName"; //$NON-NLS-1$
	/**
	 * The content which is displayed in the {@link Composite}.
	 */
	private Composite _infoComposite = null;
	/**
	 * Provider of the information.
	 */
	private InfoProvider _infoProvider = null;

	/**
	 * Initializes the instance.
	 */
	public CompositeSelector()
	{
		this(null);
	}

	/**
	 * Initializes the instance.
	 * 
	 * @param infoComposite
	 *            Control to display the information.
	 */
	public CompositeSelector(Composite infoComposite)
	{
		super();
		setInfoComposite(infoComposite);
	}

	/**
	 * Sets the Control used to display information.
	 * 
	 * @param infoComposite
	 *            Control to display the information.
	 */
	public void setInfoComposite(Composite infoComposite)
	{
		// Disposing the old composite means this selector owns the composite it is given, and
		// replacing it destroys the previous widget tree.
		if (_infoComposite != null)
		{
			// disposes the old control otherwise both would be active for
			// refresh and disposal
			_infoComposite.dispose();
		}
		this._infoComposite = infoComposite;
	}

	/**
	 * Sets the input for the view component.
	 * 
	 * @param input
	 *            Input object.
	 */
	@Override
	public void setInput(Object input)
	{
		// Input that is not an InfoProvider keeps the previous provider, but the children are
		// still refreshed.
		if (input instanceof InfoProvider)
		{
			_infoProvider = (InfoProvider) input;
		}
		refresh();
	}

	/**
	 * Refreshes the instance.
	 */
	public void refresh()
	{
		// If no composite was set, or it is already disposed, refresh does nothing, so calls
		// arriving after the dialog closed are ignored.
		if (CoreUIUtils.isWidgetAvailable(_infoComposite))
		{
			for (Control control : _infoComposite.getChildren())
			{
				// A child with no provider still gets an empty text, which clears any value shown
				// earlier.
				String value = ""; //$NON-NLS-1$
				Object infoNameObj = control.getData(INFO_NAME_KEY);
				// Only children tagged with a String under INFO_NAME_KEY are updated; the label
				// and title children created without the tag are left as they are.
				if (infoNameObj instanceof String)
				{
					String infoName = (String) infoNameObj;
					if (_infoProvider != null)
					{
						value = _infoProvider.getInfo(infoName);
					}
					if (control instanceof CLabel)
					{
						CLabel label = (CLabel) control;
						label.setText(value);
						label.setToolTipText(value);
					}
					else if (control instanceof Link)
					{
						Link link = (Link) control;
						// For example, a value of "abc" becomes "<a>abc</a>", while the tooltip
						// keeps the plain "abc".
						StringBuffer linkValue = new StringBuffer(LINK_START);
						linkValue.append(value).append(LINK_END);
						link.setText(linkValue.toString());
						link.setToolTipText(value);
					}
				}
			}
			// Laying out the parent, not only this composite, lets a group that grows with a
			// longer text take its new size from the surrounding layout.
			_infoComposite.getParent().layout(true, true);
		}
	}

}
