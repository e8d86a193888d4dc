/*
 * Builds a find-and-replace view in SWT. createLayout places a scrollable main area above a
 * function bar that does not scroll. It fills the main area with a criteria combo, a
 * criteria-modifiers panel and a values panel, and it creates an element selector that has no
 * widget here. Each widget-backed selector registers its action selector with one shared
 * ActionPropagator, so actions from any panel reach listeners of getActionSelector. The scrolled
 * composite's minimum size comes from the main area's preferred size on every resize and in
 * updateSize, and close disposes whichever selectors implement Disposeable.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.BaseCloseableView;
import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.common.utils.Disposeable;
import com.siemens.fsp.f20.fu20.core.ui.adapters.ActionPropagator;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.FindView;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Implementation of the Find and Replace view.
 */
public class FaRViewImpl extends BaseCloseableView
    implements FindView
{
    /** Logger */
    protected static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), FaRViewImpl.class);

    /** Debug graphics */
    protected static final boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();

    /** Vertical indent of the criteria combo */
    private static final int TOP_INDENT = 5;

    /**
     * Shared propagator. The create methods add sub-selectors in the order createLayout calls
     * them: criteria, modifiers, values, then function bar.
     */
    private ActionPropagator _actionSelector = new ActionPropagator();

    private CriteriaSelector                    _criteriaSelector;
    private CriteriaModifiersSelector           _criteriaModifierSelector;
    private FaRValuesSelector                   _valuesSelector;
    /**
     * Created in createElementSelector without any widget, unlike the other selectors, which each
     * wrap controls built in this class.
     */
    private Selector                            _elementSelector;
    private FaRFunctionSelector                 _functionSelector;
    
    /**
     * Stays null until createLayout runs, and updateSize dereferences it without a check, so
     * createLayout must come first.
     */
    private ScrolledComposite _scrolledComposite = null;
    private Composite _valuesChooserComposite = null;

    private Composite _mainViewArea = null;

    /**
     * Returns true when no control has focus or when the focused control lies inside the main view
     * area. A control focused in the function bar gives false, because the bar's composite is a
     * sibling of the scrolled composite, not a child of it. If the main area is no longer
     * available, any non-null focus control also gives false.
     */
    protected boolean isFocusSet(Control focusControl)
    {
        boolean isFocusSet = (null == focusControl);

        if (!isFocusSet && CoreUIUtils.isWidgetAvailable(_mainViewArea))
        {
            isFocusSet = CoreUIUtils.isInSubtree(focusControl, _mainViewArea);
        }

        return isFocusSet;
    }


    @Override
    public void close()
    {
        // Before createLayout the getters return null, and dispose ignores null because instanceof
        // is false for it.
        dispose(getActionSelector());
        dispose(getCriteriaModifierSelector());
        dispose(getCriteriaSelector());
        dispose(getElementSelector());
        dispose(getFunctionSelector());
        dispose(getValuesSelector());
    }

    /**
     * Takes Object so that Selector, Presentable and ActionSelector instances share one path, and
     * it disposes only those that implement Disposeable.
     */
    private void dispose(Object selector)
    {
        if (selector instanceof Disposeable)
        {
            ((Disposeable)selector).dispose();
        }
    }

    protected void createLayout(Composite parent)
    {
        // One column holds two rows: the scrolled composite grabs all extra space, and the
        // function bar sits below it, outside the scrolling region.
        Composite commonBackground = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).applyTo(commonBackground);
        if (DEBUG_GRAPHICS)
        {
            commonBackground.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GREEN));
        }

        _scrolledComposite = new ScrolledComposite(commonBackground, SWT.V_SCROLL | SWT.H_SCROLL);
        // With both expand flags on and a minimum size set in updateSize, the content stretches to
        // fill a larger viewport, and scrollbars appear only when the viewport is smaller than
        // that minimum.
        _scrolledComposite.setExpandHorizontal(true);
        _scrolledComposite.setExpandVertical(true);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_scrolledComposite);
        // Scrolling is reconfigured whenever the viewport's size changes.
        _scrolledComposite.addControlListener(new ControlAdapter()
        {
            public void controlResized(ControlEvent e)
            {
                CoreUIUtils.configureScrolling(_scrolledComposite);
            }


        });

        _mainViewArea = new Composite(_scrolledComposite, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).applyTo(_mainViewArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_mainViewArea);
        _scrolledComposite.setContent(_mainViewArea);

        if (DEBUG_GRAPHICS)
        {
            _mainViewArea.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_CYAN));
        }

        createElementSelector();

        // The choosers go into the scrolling main area, while the function bar is added to
        // commonBackground so it stays visible at any scroll position.
        createChoosers(_mainViewArea);
        createFunctionBar(commonBackground);

        // Passing true first lays out the whole background subtree, including the function bar,
        // before the main area's preferred size is measured.
        updateSize(true);
        if (DEBUG_GRAPHICS)
        {
            _scrolledComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
        }
    }

    protected void createElementSelector()
    {
        _elementSelector = new FaRElementSelector(TuriaCoreUIUtils.getActivePerspectiveId(), true);
    }

    protected void createChoosers(Composite parent)
    {
        Composite choosersComposite = new Composite(parent, SWT.NONE);
        // The grid has two columns, but every child composite spans both of them, so criteria
        // chooser, modifiers and values stack as full-width rows.
        GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).margins(0, 0).spacing(0, 0).applyTo(
                        choosersComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(choosersComposite);
        if (DEBUG_GRAPHICS)
        {
            choosersComposite.setBackground(_scrolledComposite.getDisplay().getSystemColor(SWT.COLOR_BLUE));
        }

        createCriteriaComposite(choosersComposite);
        createValuesChooser(choosersComposite);
    }

    protected void createCriteriaComposite(Composite parent)
    {
        createCriteriaChooserComposite(parent);
        createCriteriaModifiersComposite(parent);
    }

    protected void createCriteriaChooserComposite(Composite parent)
    {
        Composite criteriaChooserComposite = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(0, 0).margins(0, 0).applyTo(
                        criteriaChooserComposite);
        GridDataFactory.swtDefaults().span(2, 0).align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(
                        criteriaChooserComposite);

        if (DEBUG_GRAPHICS)
        {
            criteriaChooserComposite.setBackground(_scrolledComposite.getDisplay().getSystemColor(SWT.COLOR_DARK_MAGENTA));
        }

        // The read-only combo accepts an array or collection as input through
        // ArrayContentProvider, and CriteriaSelector drives it.
        ComboViewer combo = new ComboViewer(criteriaChooserComposite, SWT.READ_ONLY);
        combo.setContentProvider(ArrayContentProvider.getInstance());

        combo.setLabelProvider(new LabelProvider()
        {

            /**
             * 
             * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
             * 
             */
            @Override
            public Image getImage(Object element)
            {
                return null;
            }


            /**
             * 
             * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
             * 
             */
            @Override
            public String getText(Object element)
            {
                // Elements of type ElementCollectorCriteria show their feature name, and any other
                // element shows an empty string; getImage supplies no icon.
                String text = "";
                if(element instanceof ElementCollectorCriteria)
                {
                    text = ((ElementCollectorCriteria)element).getFeatureName();
                }
                return text;
            }


        }

        );
        // The combo keeps its preferred width and sits TOP_INDENT pixels, which is 5, below the
        // top of its composite.
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).indent(0, TOP_INDENT).applyTo(combo.getControl());

        _criteriaSelector = new CriteriaSelector(combo);
        _actionSelector.addSubSelector(_criteriaSelector.getActionSelector());
    }

    protected void createCriteriaModifiersComposite(Composite criteriaComposite)
    {
        Composite criteriaModifiersComposite = new Composite(criteriaComposite, SWT.SINGLE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(0, 0).margins(0, 0).applyTo(
                        criteriaModifiersComposite);
        GridDataFactory.swtDefaults().span(2, 0).align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(
                        criteriaModifiersComposite);

        if (DEBUG_GRAPHICS)
        {
            criteriaModifiersComposite.setBackground(_scrolledComposite.getDisplay().getSystemColor(SWT.COLOR_DARK_YELLOW));
        }

        _criteriaModifierSelector = new CriteriaModifiersSelector(criteriaModifiersComposite);
        _actionSelector.addSubSelector(_criteriaModifierSelector.getActionSelector());
    }

    protected void createValuesChooser(Composite choosersComposite)
    {
        _valuesChooserComposite = new Composite(choosersComposite, SWT.SINGLE);
        GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).margins(0, 0).applyTo(
                        _valuesChooserComposite);
        GridDataFactory.swtDefaults().span(2, 0).align(SWT.FILL, SWT.FILL).grab(true,
                        true).applyTo(_valuesChooserComposite);

        if (DEBUG_GRAPHICS)
        {
            _valuesChooserComposite.setBackground(_scrolledComposite.getDisplay().getSystemColor(SWT.COLOR_GREEN));
        }

        // Besides its own composite, the values selector receives the main area, the scrolled
        // composite, the view site and the perspective ID.
        _valuesSelector = new FaRValuesSelector(_mainViewArea,
                        _valuesChooserComposite,
                        _scrolledComposite,
                        getSite(),
                        getPerspectiveID());

        _actionSelector.addSubSelector(_valuesSelector.getActionSelector());
    }

    protected void createFunctionBar(Composite parentComposite)
    {
        Composite functionBar = new Composite(parentComposite, 4194304);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BOTTOM).grab(true, false).applyTo(functionBar);
        GridLayoutFactory.swtDefaults().numColumns(2).spacing(0, 0).margins(0, 0).applyTo(functionBar);

        if (DEBUG_GRAPHICS)
        {
            functionBar.setBackground(parentComposite.getDisplay().getSystemColor(SWT.COLOR_RED));
        }

        // The empty label grabs all horizontal space in the bar's first column, which pushes the
        // function area to the right edge.
        Label label = new Label(functionBar, SWT.NONE);
        if (DEBUG_GRAPHICS)
        {
            label.setBackground(parentComposite.getDisplay().getSystemColor(SWT.COLOR_BLUE));
        }
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BOTTOM).grab(true, false).applyTo(label);

        Composite functionArea = new Composite(functionBar, SWT.NONE);
        if (DEBUG_GRAPHICS)
        {
            functionArea.setBackground(parentComposite.getDisplay().getSystemColor(SWT.COLOR_DARK_MAGENTA));
        }
        GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.BOTTOM).grab(false, false).applyTo(functionArea);

        // The function selector receives both its own area and the outer background composite.
        _functionSelector = new FaRFunctionSelector(functionArea, parentComposite);
        _actionSelector.addSubSelector(_functionSelector.getActionSelector());
    }

    @Override
    public void updateSize()
    {
        // Skips the full parent layout and only re-measures the main area and resets the scroll
        // bounds.
        updateSize(false);
    }


    protected void updateSize(boolean useSuper)
    {
        if (useSuper)
        {
            // Flushes cached sizes through the whole background subtree, so a changed child is
            // measured anew.
            _scrolledComposite.getParent().layout(true, true);
        }
        // Measures the main area's unconstrained preferred size. For example, a preferred size of
        // 400x600 in a 300x500 viewport becomes the minimum size, and both scrollbars appear.
        Point mainViewAreaSize = _mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        _mainViewArea.setSize(mainViewAreaSize);
        _scrolledComposite.setMinSize(mainViewAreaSize);
        // Lays out the children again after setSize, so they fill the area's new bounds.
        _mainViewArea.layout(true, true);
        CoreUIUtils.configureScrolling(_scrolledComposite);
    }


    /**
     * Like the other getters, returns null until createLayout has built the selectors.
     */
    @Override
    public Selector getCriteriaSelector()
    {
        return _criteriaSelector;
    }


    @Override
    public Selector getCriteriaModifierSelector()
    {
        return _criteriaModifierSelector;
    }


    @Override
    public Selector getValuesSelector()
    {
        return _valuesSelector;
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
    public Presentable getFunctionSelector()
    {
        // The function selector is exposed only as a Presentable, not as a Selector.
        return _functionSelector;
    }

}
