package com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableHyperlinkProvider;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Content- and Label-Provider for a hyperlink table of config elements. If one element of the input has no valid
 * status, the whole list of elements is emptied.
 */
public class SingleHyperlinkProvider extends TableHyperlinkProvider {

    private static final Log LOGGER = LogFactory.getLog(ApplicationTemplatesUIPlugin.getDefault(),
                SingleHyperlinkProvider.class);

    private List<ConfigElementStore> _elements;

    private List<ConfigElementID> _elementIDs;


    /**
     * Constructs provider and initializes internal data members.
     * 
     * @param perspectiveID the ID for the used perspective
     */
    public SingleHyperlinkProvider(String perspectiveID) {
        super(perspectiveID); 

        // Starts with empty lists so getElements works before the first inputChanged.
        _elements = new LinkedList<ConfigElementStore>();
        _elementIDs = new LinkedList<ConfigElementID>();

    }


    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
     *      java.lang.Object)
     */
    public void inputChanged(Viewer viewerParam, Object oldInput, Object newInput) {
        // Any input other than a LinkedConfigElementSet fails this assertion; the casts below
        // depend on it.
        Assert.isTrue(newInput instanceof LinkedConfigElementSet);
        // An equal input returns early, so the table is neither refilled nor the current input
        // reset.
        if ((oldInput == null) || (!oldInput.equals(newInput))) {
            // Sized to the input, the common case when every element is valid.
            _elements = new ArrayList<ConfigElementStore>(((Collection<?>) newInput).size());
            _elementIDs = new ArrayList<ConfigElementID>(((Collection<?>) newInput).size());

            Iterator<ConfigElement> it = ((LinkedConfigElementSet) newInput).iterator();
            while (it.hasNext()) {
                ConfigElement element = it.next();
                // ONLY elements which have an VALID status will be shown
                if (PresentationUtils.isValidStatus(element.getStatus())) {
                    // Store and ID are added together, so both lists keep the same order and
                    // length.
                    _elements.add(ConfigElementStore.getConfigElementStore(element,
                                getModelHolder().getModelManager()));
                    _elementIDs.add(element.getID());
                    continue;
                }

                // if element has not the valid status, then the process will be stopped and elements will be
                // reset and refreshed
                _elements = Collections.emptyList();
                // These empty lists are immutable, so a later clear in dispose is a no-op on them
                // but add would throw.
                _elementIDs = Collections.emptyList();

                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(String.format(".inputChanged: element.getStatus(): <%s> HAS NOT VALID STATUS."
                            + " All elements will be removed and process will be stopped.", element.getStatus()));
                }

                // Stops at the first invalid element; later elements are not examined.
                break;
            }

        } else {
            // Input hasn't changed. So do nothing!
            return;
        }

        // Reached both when all elements are valid and after an invalid one, so an empty table is
        // still shown for the new input.
        setCurrentInput(newInput);
        // Refills only while the table widget exists and is not disposed.
        if (getHyperlinkTable() != null && !getHyperlinkTable().isDisposed()) {
            getHyperlinkTable().fillTable(true);
        }
    }


    /**
     * @param inputElements
     * @return the stores of the elements collected by the last call of {@link #inputChanged(Viewer, Object, Object)}
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElements) {
        // Ignores the argument and returns what the last changed input collected.
        return _elements.toArray();
    }


    /**
     * This method returns only the label text for the columns Category and Path.
     * 
     * @param element the element of type ConfigElement which will be translated to String
     * @param columnIndex the index of the column in which the element will be added
     * @return the translated result which is string
     */
    public String getColumnText(Object element, int columnIndex) {
        String text = ""; //$NON-NLS-1$
        if (element instanceof ConfigElement) {
            // text will be returned in accordance to column type
            switch (columnIndex) {
            // Column 0 is the delete column and has no text, only an image.
            case 1: // category
                text = getCategoryText(element);
                break;
            case 2: // path
                text = getPath((ConfigElement) element);
                break;

            default:
                break;
            }
        }

        return text;
    }


    /**
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // image will be returned in accordance to column type
        switch (columnIndex) {
        case 0: // delete column
            return CoreUIPlugin.getDefault().getResourceImage("global.resources.toolbar.delete");
        case 1: // category
            return getCategoryImage(element);
        case 2: // path
            return getHyperlinkImage(element);
        default:
            return null;
        }
    }


    /**
     * No notifier triggers an update of this provider.
     */
    protected boolean isValidNotifier(ConfigElementID notifier) {
        // Returning false means no model notification updates this provider; its content changes
        // only through inputChanged.
        return false;
    }


    /**
     * Releases the collected elements.
     */
    public void dispose() {
        super.dispose();

        // The lists are nulled afterwards, so any call to getElements or inputChanged after
        // dispose throws.
        _elementIDs.clear();
        _elementIDs = null;
        _elements.clear();
        _elements = null;
    }

    /**
     * Model changes are ignored by this provider.
     * 
     * @param evt the model event
     */
    public void modelChanged(final ModelEvent evt) {
    }


    /**
     * Detail changes are ignored by this provider.
     * 
     * @param msgs the detected changes
     */
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs) {
    }


    /**
     * Nothing to update.
     */
    protected void doUpdate() {
        // nothing to do here
    }

}
