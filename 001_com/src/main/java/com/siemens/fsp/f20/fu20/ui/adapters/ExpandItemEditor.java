package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * The editor, which is related to a group/CLs, but should provide informations
 * about the elements.
 * 
 * The way the editor is presented and displayed is determined and done by other
 * classes and the editor itself only contains necessary elements to provide
 * presentation methods.
 * 
 *
 */
public class ExpandItemEditor implements ItemEditor {

    /** Expand item controlled by the current instance of the item editor. */
    private ExpandItem _item;

    /**
     * Item editor constructor with an expand item parameter.
     * 
     * @param expandItem
     *            Expand item which should be controlled.
     */
    public ExpandItemEditor(ExpandItem expandItem) {
        super();
        _item = expandItem;
    }

    /**
     * {@inheritDoc}
     */
    public ExpandItem getItem() {
        return _item;
    }

    /**
     * {@inheritDoc}
     */
    public void refresh(List<ConfigElement> editedElements) {

        // Does nothing for a disposed item or an empty or null list, so the item keeps its
        // previous text and image.
        if (CoreUIUtils.isWidgetAvailable(_item) && (editedElements != null)
                && !editedElements.isEmpty()) {
            /* Icon for elements. */
            Image image = null;

            String text;

            /* If the number of elements is one, then there is special picture. */
            if (editedElements.size() == 1) {
                Object singleElement = editedElements.get(0);
                text = EOMElementLabelProvider.getInstance().getText(
                        singleElement);
                image = EOMElementLabelProvider.getInstance().getImage(
                        singleElement);
            } else {
                // For several elements the first element's text is shown and the image is cleared
                // to null.
                text = EOMElementLabelProvider.getInstance().getText(
                        editedElements.get(0));
            }

            _item.setText(text);
            _item.setImage(image);
        }
    }

}
