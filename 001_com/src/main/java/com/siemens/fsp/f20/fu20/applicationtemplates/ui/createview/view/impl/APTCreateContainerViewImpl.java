/*
 * An Eclipse view that shows a title, a create button and a hyperlink table of
 * application-template elements, and opens an element in its category's perspective when a link is
 * followed. createLayout builds the widgets and also the selectors: the table's
 * APTLinkElementSelector, a ButtonActionSelector added to the ActionPropagator, and an
 * APTElementSelector for the active perspective. The element and APT-element selector getters
 * return null until createLayout has run. close disposes the selectors that are Disposeable, while
 * dispose releases the table and the title.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.impl;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters.SingleHyperlinkProvider;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.APTCreateContainerView;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIPlugin;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.widgets.APTHyperlinkTable;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.HyperlinkProvider;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.BaseCloseableView;
import com.siemens.fsp.f20.fu20.common.ui.widgets.HyperlinkListener;
import com.siemens.fsp.f20.fu20.common.ui.widgets.HyperlinkTable;
import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.common.utils.Disposeable;
import com.siemens.fsp.f20.fu20.core.ui.adapters.ActionPropagator;
import com.siemens.fsp.f20.fu20.core.ui.adapters.ButtonActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.HyperlinkElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class APTCreateContainerViewImpl extends BaseCloseableView implements APTCreateContainerView,
    HyperlinkListener
{
    /**
     * Read once when the class loads; when set, each composite gets its own system background
     * colour so the layout regions are visible.
     */
    protected static final boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();

    private static final Log LOGGER = LogFactory.getLog(ApplicationTemplatesUIPlugin.getDefault(),
        APTCreateContainerViewImpl.class);

    /**
     * One column stacks the header above the table; the header's two columns hold the title on the
     * left and the create button on the right.
     */
    private static final int MAIN_COMPOSITE_NUM_COLUMNS = 1;

    private static final int HEADER_COMPOSITE_NUM_COLUMNS = 2;

    private ActionPropagator _actionSelector = new ActionPropagator();

    private CLabel _title;

    /**
     * The HyperlinkTable to display items.
     */
    private APTHyperlinkTable _hLinkTable;

    /**
     * A HyperlinkProvider to get hyperlink relevant informations.
     */
    private HyperlinkProvider _hyperlinkProvider = null;

    private Button _createButton;

    private Selector _elementSelector;

    private ExtendedSelector _aptElementSelector;

    /**
     * The composite for the body region is created.
     * 
     * <pre>
     * Grid
     *  +--------------------------+
     *  |           header         |
     *  +--------------------------+
     *  |         hyperlinkTable   |
     *  +--------------------------+
     * </pre>
     */
    protected void createLayout(Composite parent)
    {
        if(DEBUG_GRAPHICS)
        {
            parent.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
        }

        final Composite viewComposite = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(MAIN_COMPOSITE_NUM_COLUMNS).applyTo(viewComposite);
        // The view composite grabs space in both directions so the view fills its parent.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(viewComposite);
        if(DEBUG_GRAPHICS)
        {
            viewComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
        }

        // create header composite where the title and function bar will be located
        final Composite headerComposite = new Composite(viewComposite, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(HEADER_COMPOSITE_NUM_COLUMNS).applyTo(headerComposite);
        // The header grabs only horizontal space, leaving all spare height to the table composite.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(headerComposite);
        if(DEBUG_GRAPHICS)
        {
            headerComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_CYAN));
        }
        // Order matters in the two-column grid: the title is created first so it takes the left
        // cell and the button takes the right.
        createTitle(headerComposite);
        createFunctionBar(headerComposite);

        // Create the hyperlinkTable
        final Composite hlinkTableComposite = new Composite(viewComposite, SWT.NONE);
        // FillLayout makes the single hyperlink table fill this composite.
        hlinkTableComposite.setLayout(new FillLayout());
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(hlinkTableComposite);
        if(DEBUG_GRAPHICS)
        {
            hlinkTableComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN));
        }
        createHyperlinkTable(hlinkTableComposite);
        // The element selector is created last; until then getElementSelector returns null.
        createElementSelector();
    }


    private void createTitle(final Composite parent)
    {
        _title = new CLabel(parent,SWT.LEFT);
        // The title grabs the horizontal space, which pushes the END-aligned button to the right
        // edge.
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(true, false).applyTo(_title);
    }


    private HyperlinkTable createHyperlinkTable(final Composite parent)
    {
        if(LOGGER.isTraceEnabled())
        {
            LOGGER.trace(String.format(".createHyperlinkTable: perspective: <%s>", AbstractPerspective
                .viewToPerspective(getViewSite().getId())));
        }
        // The table gets the lazily created provider and reports followed links back to this view
        // through jumpToHyperlink.
        _hLinkTable = new APTHyperlinkTable(parent, SWT.V_SCROLL);
        _hLinkTable.setHyperlinkProvider(getHyperlinkProvider());
        _hLinkTable.setHyperlinkListener(this);
        // The APT selector wraps the table and registers itself there, so removals from the table
        // reach its soft-selection listeners.
        _aptElementSelector = new APTLinkElementSelector(_hLinkTable);
        return _hLinkTable;
    }


    private void createFunctionBar(final Composite parent)
    {
        _createButton = new Button(parent, SWT.NONE);
        _createButton.setText(ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_CREATE_ELEMENT_BUTTON_LABEL
            .getResourceString());
        _createButton.setData("buttonId", 1025);
        GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).applyTo(_createButton);
        // Button clicks reach users of getActionSelector through this sub-selector, which is added
        // to the ActionPropagator.
        final ButtonActionSelector buttonActionSelector = new ButtonActionSelector(Collections
            .singletonList(_createButton));
        _actionSelector.addSubSelector(buttonActionSelector);
    }


    protected void createElementSelector()
    {
        // Bound to the perspective that is active when the layout is built; APTElementSelector
        // ignores later model changes.
        _elementSelector = new APTElementSelector(TuriaCoreUIUtils.getActivePerspectiveId());
    }


    @Override
    public void dispose()
    {
        // Skips a table that was never created or is already disposed; clearing the field lets
        // dispose run again without touching the widget.
        if(_hLinkTable != null && !_hLinkTable.isDisposed())
        {
            _hLinkTable.dispose();
            _hLinkTable.setHyperlinkProvider(null);
            _hLinkTable = null;
        }
        _title = null;
        super.dispose();
    }


    @Override
    public ActionSelector getActionSelector()
    {
        return _actionSelector;
    }


    @Override
    public Selector getElementSelector()
    {
        return _elementSelector;
    }


    @Override
    public ExtendedSelector getAPTElementSelector()
    {
        return _aptElementSelector;
    }


    protected HyperlinkProvider getHyperlinkProvider()
    {
        // Created on first use and cached; the perspective is derived from this view's site id, so
        // the view site must already be set.
        if(_hyperlinkProvider == null)
        {
            _hyperlinkProvider = new SingleHyperlinkProvider(AbstractPerspective.viewToPerspective(getViewSite()
                .getId()));
        }
        return _hyperlinkProvider;
    }


    public void close()
    {
        // Only the action and element selectors are checked, and each is disposed only if it
        // implements Disposeable.
        if(getActionSelector() instanceof Disposeable)
        {
            ((Disposeable)getActionSelector()).dispose();
        }
        if(getElementSelector() instanceof Disposeable)
        {
            ((Disposeable)getElementSelector()).dispose();
        }

    }


    public void jumpToHyperlink(Object selectedReference)
    {
        final PresentationModelUtils modelUtils = ModelHolder.getInstance().getPresentationModelUtils();
        // The reference's single category names the target perspective; when it is null, nothing
        // happens.
        final String perspective = modelUtils.getSingleCategory(selectedReference);
        if(LOGGER.isTraceEnabled())
        {
            LOGGER.trace(String.format(".jumpToElement: selectedReference: <%s>, perspective: <%s>",
                selectedReference, perspective));
        }

        // Get ConfigElement
        ConfigElement targetElement = null;
        if(perspective != null)
        {
            // A HyperlinkElement is unwrapped to the ConfigElement it wraps, and a ConfigElement
            // is used as is.
            if(selectedReference instanceof HyperlinkElement)
            {
                targetElement = ((HyperlinkElement)selectedReference).getWrapedElement();
            }
            else if(selectedReference instanceof ConfigElement)
            {
                targetElement = (ConfigElement)selectedReference;
            }
            // The category name is mapped back to an SECategory and then to a perspective, which
            // is opened with the element as the only target.
            final SECategory category = SECategory.getByName(perspective);
            GotoElementEffect.gotoElement(AbstractPerspective.toPerspective(category), Collections
                .singletonList(targetElement));
        }

    }


    @Override
    public void setName(String contextChanging)
    {
        // Lays out the header recursively so the label resizes to the new text; this works only
        // after createLayout has created the title.
        _title.setText(contextChanging);
        _title.getParent().layout(true,true);
    }

}
