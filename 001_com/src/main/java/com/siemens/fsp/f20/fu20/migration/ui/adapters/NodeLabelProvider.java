/*
 * Supplies the text, icon, font and foreground colour for migration UI nodes shown in a viewer.
 * updateLabel is the main entry: it fills text and image from the node, then styles source and
 * target nodes from their flags and state. The plain getText and getImage overrides use the same
 * UINode helpers. Fonts come from the shared JFace font registry and icons are cached in the
 * presentation plugin's image registry, so neither is created again for each label.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.migration.model.Flag;
import com.siemens.fsp.f20.fu20.migration.ui.model.UINode;
import com.siemens.fsp.f20.fu20.migration.ui.model.UISourceNode;
import com.siemens.fsp.f20.fu20.migration.ui.model.UITargetNode;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.ModelIcon;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IViewerLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerLabel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Represents the label provider for the migration editor elements: info nodes,
 * source nodes and target hierarchy. It manages the label, icon, font and
 * foreground color of these elements.
 */
public class NodeLabelProvider extends LabelProvider implements IViewerLabelProvider {
	/**
	 * These fonts are looked up once and belong to the JFace font registry, so this provider never
	 * disposes them.
	 */
	private final Font _italicFont;
	private final Font _standardFont;
	private final Font _boldFont;

	public NodeLabelProvider() {
		_italicFont = JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		_boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		_standardFont = JFaceResources.getFontRegistry().defaultFont();
	}

	// ---------------------------------------- IViewerLabelProvider

	public void updateLabel(final ViewerLabel label, final Object element) {
		if (element instanceof UINode) {
			UINode uiNode = (UINode) element;
			label.setText(getText(uiNode));
			label.setImage(getImage(uiNode));
		}
		// A UINode that is neither a source nor a target node keeps the label's current font and
		// colour.
		if (element instanceof UISourceNode) {
			// font and color depend on the disabled and active state
			Font font;
			int color;
			// The disabled flag is checked first. An enabled but inactive source node looks the
			// same as a disabled one: italic and gray.
			if (((UISourceNode) element).getFlags().contains(Flag.DISABLED)) {
				font = _italicFont;
				color = SWT.COLOR_GRAY;
			} else if (((UISourceNode) element).isActive()) {
				font = _standardFont;
				color = SWT.COLOR_WIDGET_FOREGROUND;
			} else {
				font = _italicFont;
				color = SWT.COLOR_GRAY;
			}
			// The font is set only when it differs, which avoids a needless font change on the
			// label.
			if (!font.equals(label.getFont())) {
				label.setFont(font);
			}
			// System colours belong to the display and are not disposed here.
			label.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(color));
		} else if (element instanceof UITargetNode) {
			Font font = _standardFont;
			int color = SWT.COLOR_WIDGET_FOREGROUND;
			UITargetNode targetNode = (UITargetNode) element;
			// show in bold letters if assignable or has assignable children
			if (targetNode.isAssignable() || targetNode.hasAssignableChildren()) {
				font = _boldFont;
			} else {
				// These checks run in order. An exceeded device count or a disabled flag gives
				// italic gray, and a missing or non-writable configuration element gives italic in
				// the normal colour. Otherwise the standard font stays.
				if (!targetNode.isAssignable() && targetNode.getFlags().contains(Flag.DEVICE_COUNT_EXCEEDED)) {
					font = _italicFont;
					color = SWT.COLOR_GRAY;
				} else if (!targetNode.isAssignable() && targetNode.getFlags().contains(Flag.DISABLED)) {
					font = _italicFont;
					color = SWT.COLOR_GRAY;
				} else if (targetNode.getElement() == null
						|| PresentationFilteringUtils.isNotWritableConfigElement(targetNode.getElement())) {
					font = _italicFont;
				}
			}
			if (!font.equals(label.getFont())) {
				label.setFont(font);
			}
			label.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(color));
		}
	}

	// ---------------------------------------- ILabelProvider

	@Override
	public Image getImage(final Object element) {
		Image image;
		if (element instanceof UINode) {
			image = getImage((UINode) element);
		} else {
			image = super.getImage(element);
		}
		return image;
	}

	@Override
	public String getText(final Object element) {
		String text;
		if (element instanceof UINode) {
			text = getText((UINode) element);
		} else {
			text = super.getText(element);
		}
		return text;
	}

	// ---------------------------------------- helper

	private Image getImage(final UINode uiNode) {
		// stored ImageRegistry in presentation plugin is used
		ImageRegistry uiImageRegistry = ServicesPresentationPlugin.getDefault().getImageRegistry();
		// The first node with a given icon key creates the image and stores it under that key.
		// Later nodes with the same key reuse it, and the registry disposes it along with its
		// other images.
		Image image = uiImageRegistry.get(uiNode.getIconKey());
		if (image == null) {
			image = new ModelIcon(uiNode.getIconKey()).createImage();
			uiImageRegistry.put(uiNode.getIconKey(), image);
		}
		return image;
	}

	private String getText(final UINode uiNode) {
		return uiNode.getText();
	}
}
