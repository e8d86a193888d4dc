package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.DeviceTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.ZoneModel;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Class TypeSelectorLabelProvider which implements the methods of the interfaces for
 * the labels of the devices.
 */
public class TypeSelectorLabelProvider extends BaseLabelProvider implements IFontProvider, IColorProvider, ILabelProvider {

	/**
	 * EMPTY_STRING - empty string value
	 */
	private static final String EMPTY_STRING = "";
	
	/**
	 * 
	 * The instance of TreeViewer
	 */
	private TreeViewer _viewer = null;

	/**
	 * Creates an instance of TypeSelectorLabelProvider
	 * 
	 * @param viewer
	 *            viewer
	 */
	public TypeSelectorLabelProvider(final TreeViewer viewer) {
		this._viewer = viewer;
	}

	/**
	 * current selections in the device selectors
	 */
	private Selections _selections = null;

	/**
	 * Returns the background color to use for the given element.
	 * 
	 * @param element
	 *            the model element to render
	 * 
	 * 
	 * @return the SWT color for the background, or <code>null</code> to use the
	 *         default background color
	 * 
	 * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
	 * 
	 */
	@Override
	public Color getBackground(final Object element) {
		// Null means the default background is used.
		Color result = null;
		if (element == null) {
			return result;
		}
		if (element instanceof ZoneModel) {
			// A zone is highlighted only when it is the selected parent element and no child
			// element is selected; once a device type is chosen the zone is no longer shown as
			// selected.
			if (element.equals(getSelectedZoneModel())
					&& (getSelectedDeviceTypeModel() == null)) {
				result = Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION);
			}
		} else {
			// Every element that is not a zone, device types included, gets a white background.
			result = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		}
		return result;
	}

	/**
	 * Returns a font to use for the given element.
	 * 
	 * @param element
	 *            the model element to render
	 * 
	 * @return the font (<code>Font</code>), or <code>null</code> to use the
	 *         default font for this element
	 * 
	 * @see org.eclipse.jface.viewers.IFontProvider#getFont(java.lang.Object)
	 * 
	 */
	@Override
	public Font getFont(final Object element) {

		return null;
	}

	/**
	 * Returns the foreground color to use for the given element.
	 * 
	 * @param element
	 *            the model element to render
	 * 
	 * 
	 * @return the SWT color for the foreground, or <code>null</code> to use the
	 *         default foreground color
	 * 
	 * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
	 * 
	 */
	@Override
	public Color getForeground(final Object element) {
		Color result = null;
		if (element == null) {
			return result;
		}
		if (element instanceof ZoneModel) {
			// White text pairs with the selection background set for the same case in
			// getBackground.
			if (element.equals(getSelectedZoneModel()) && (getSelectedDeviceTypeModel() == null)) {
				result = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
			}
		} else if (element instanceof DeviceTypeModel) {

			// Inactive device types are greyed out; active ones use the default foreground.
			if (!((DeviceTypeModel) element).isActive()) {
				result = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
			}
		}
		return result;
	}

	/**
	 * Returns the image to use for the given element.
	 * 
	 * @param element
	 *            the model element to render
	 * 
	 * @return the image, or <code>null</code> if no image is available for this
	 *         element
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 * 
	 */
	@Override
	public Image getImage(final Object element) {

		Image image = null;

		// Only elements with children get the open or closed group icon, chosen by their current
		// expanded state; leaves get no image.
		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl())) && (this._viewer.isExpandable(element))) {
			
			if (this._viewer.getExpandedState(element)) {
				image = AssignUIPlugin.getDefault().getResourceImage("global.resources.common.selectorGroupOpened");
			} else {
				image = AssignUIPlugin.getDefault().getResourceImage("global.resources.common.selectorGroupClosed");
			}
		}
		return image;
	}

	/**
	 * simple helper to access current selections
	 * 
	 * @return the model element of a current device selection
	 */
	private Object getSelectedDeviceTypeModel() {
		Object result = null;
		if (this._selections != null) {
			result = this._selections.getSelectedElement();
		}
		return result;
	}

	/**
	 * simple helper to access current selections
	 * 
	 * @return the model element of a current zone selection
	 */
	private Object getSelectedZoneModel() {
		Object result = null;
		if (this._selections != null) {
			result = this._selections.getSelectedParentElement();
		}
		return result;
	}

	/**
	 * Returns the label text for the given element.
	 * 
	 * @param element
	 *            the model element to render
	 * 
	 * @return the label text
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 * 
	 */
	@Override
	public String getText(final Object element) {
		String result = EMPTY_STRING;
		if (element instanceof ZoneModel) {
			// A zone returns its label directly, which may be null; any element that is neither a
			// zone nor a device type gets an empty string.
			return ((ZoneModel) element).getZoneLabel();
		} else if (element instanceof DeviceTypeModel) {
			result = ((DeviceTypeModel) element).getTypeLabel();
		}
		return result;
	}

	/**
	 * collects the ui-relevant information on selected devices
	 * 
	 * @param selections
	 *            current selections
	 */
	public void setSelections(final Selections selections) {
		this._selections = selections;
	}
}
