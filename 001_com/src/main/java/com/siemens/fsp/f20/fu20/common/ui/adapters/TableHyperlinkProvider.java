package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.widgets.HyperlinkTable;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Hyperlink provider of a perspective: the elements linked to the input element, each with the perspective showing
 * it (column 0) and its path (column 1). The table is filled again when the input is edited.
 */
public class TableHyperlinkProvider extends LabelProvider implements HyperlinkProvider, ModelListener
{
    /** Separator of the fragments of a path. */
    public static final String PATH_SEPARATOR = " / "; //$NON-NLS-1$

    private final String _perspectiveId;

    private Object _currentInput = null;

    private HyperlinkTable _hyperlinkTable = null;

    /**
     * @param perspectiveId the perspective of the table
     */
    public TableHyperlinkProvider(final String perspectiveId)
    {
        _perspectiveId = perspectiveId;
        // Registered for the provider's whole life; dispose unregisters it.
        ModelHolder.getInstance().addModelListener(this);
    }

    /**
     * @return the perspective of the table
     */
    public String getPerspectiveId()
    {
        return _perspectiveId;
    }

    /**
     * @return the model holder
     */
    protected ModelHolder getModelHolder()
    {
        return ModelHolder.getInstance();
    }

    @Override
    public Object[] getElements(final Object inputElement)
    {
        // The rows are the keys of the input's linked elements map, copied before toArray. Any
        // input other than an element gives no rows.
        return inputElement instanceof ConfigElement
            ? new ArrayList<ConfigElement>(((ConfigElement)inputElement).getLinkedElementsMap().keySet()).toArray()
            : new Object[0];
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
        setCurrentInput(newInput);
    }

    /**
     * @return the input shown
     */
    protected Object getCurrentInput()
    {
        return _currentInput;
    }

    /**
     * @param currentInput the input shown
     */
    protected void setCurrentInput(final Object currentInput)
    {
        _currentInput = currentInput;
    }

    /**
     * @return the table showing this provider's content, or null
     */
    protected HyperlinkTable getHyperlinkTable()
    {
        return _hyperlinkTable;
    }

    /**
     * @param hyperlinkTable the table showing this provider's content
     */
    public void setHyperlinkTable(final HyperlinkTable hyperlinkTable)
    {
        _hyperlinkTable = hyperlinkTable;
    }

    @Override
    public String getColumnText(final Object element, final int columnIndex)
    {
        // Column 0 shows the perspective. Every other index shows the path, so column 1 is not
        // checked explicitly.
        if (columnIndex == 0)
        {
            return getCategoryText(element);
        }
        return element instanceof ConfigElement ? getPath((ConfigElement)element) : ""; //$NON-NLS-1$
    }

    @Override
    public Image getColumnImage(final Object element, final int columnIndex)
    {
        // Likewise, any column other than 0 gets the element's own image.
        return columnIndex == 0 ? getCategoryImage(element) : getHyperlinkImage(element);
    }

    /**
     * @param element an element
     * @return the name of the perspective showing it, or the empty text
     */
    protected String getCategoryText(final Object element)
    {
        final String perspectiveId = getElementPerspective(element);
        return perspectiveId == null ? "" //$NON-NLS-1$
            : CommonUIPlugin.getDefault().getResourceString(CommonUIResourceKeys.PERSPECTIVE_NAME_PREFIX + perspectiveId);
    }

    /**
     * @param element an element
     * @return the image of the perspective showing it, or null
     */
    protected Image getCategoryImage(final Object element)
    {
        final String perspectiveId = getElementPerspective(element);
        return perspectiveId == null ? null
            : CoreUIPlugin.getDefault().getResourceImage(CoreUIPlugin.IMAGE_PERSPECTIVE_PREFIX + perspectiveId);
    }

    /**
     * @param element an element
     * @return the image shown before its path: the image of the element
     */
    protected Image getHyperlinkImage(final Object element)
    {
        return element == null ? null : EOMElementLabelProvider.getInstance().getImage(element);
    }

    private String getElementPerspective(final Object element)
    {
        final String categoryName = element == null ? null
            : getModelHolder().getPresentationModelUtils().getSingleCategory(element);
        // Null when the element has no single category; the category text and image then stay
        // empty.
        return categoryName == null ? null : AbstractPerspective.toPerspective(SECategory.getByName(categoryName));
    }

    /**
     * @param element an element
     * @return its path: the texts of its fragments
     */
    protected String getPath(final ConfigElement element)
    {
        // Fragment texts are joined top down. For example, an element C under B under the root A
        // gives "A / B / C".
        final StringBuilder path = new StringBuilder();
        for (final Object fragment : getFragments(element))
        {
            path.append(path.length() == 0 ? "" : PATH_SEPARATOR).append(getFragmentText(fragment)); //$NON-NLS-1$
        }
        return path.toString();
    }

    @Override
    public List<?> getFragments(final ConfigElement element)
    {
        final LinkedList<ConfigElement> fragments = new LinkedList<ConfigElement>();
        // Walks up through the parents and puts each one in front, giving the top-down order. A
        // null element gives an empty path.
        for (ConfigElement current = element; current != null; current = current.getParent())
        {
            fragments.addFirst(current);
        }
        return fragments;
    }

    @Override
    public String getFragmentText(final Object fragment)
    {
        return EOMElementLabelProvider.getInstance().getText(fragment);
    }

    /**
     * @param notifier the element a change notification is about
     * @return true if the change concerns the input
     */
    protected boolean isValidNotifier(final ConfigElementID notifier)
    {
        // Compared by id, not by instance, so a replaced input element still matches.
        // Notifications about other elements, children included, are ignored.
        return _currentInput instanceof ConfigElement && notifier != null
            && notifier.equals(((ConfigElement)_currentInput).getID());
    }

    @Override
    public void modelChanged(final ModelEvent evt)
    {
        // The old input belongs to the unloaded model and is dropped before the table is refilled.
        _currentInput = null;
        doUpdate();
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // At most one refill per batch, however many notifications concern the input.
        for (final ConfigurationChangedNotification msg : msgs)
        {
            if (isValidNotifier(msg.getNotifier()))
            {
                doUpdate();
                return;
            }
        }
    }

    /**
     * Fills the table again (on the UI thread).
     */
    protected void doUpdate()
    {
        // The table is touched only on the UI thread, and notifications need not arrive there.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked when the runnable runs, since the table may have been disposed or unset
                // by dispose after the refill was scheduled.
                if (_hyperlinkTable != null && !_hyperlinkTable.isDisposed())
                {
                    _hyperlinkTable.fillTable(true);
                }
            }
        });
    }

    @Override
    public void dispose()
    {
        // Unregistering stops model events from reaching this provider, and clearing the table
        // makes pending refills do nothing.
        ModelHolder.getInstance().removeModelListener(this);
        _hyperlinkTable = null;
        super.dispose();
    }
}
