package com.siemens.fsp.f20.fu20.core.ui.utils;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.workbench.addons.perspectiveswitcher.PerspectiveSwitcher;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CBanner;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.PartSite;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * Defines a class with common useful helper methods in the world of UI platform.
 */
public abstract class CoreUIUtilsWithInternals {

    private CoreUIUtilsWithInternals() {

    }

    /**
     * A special filter to stop the mouse focus event.
     */
    public static final class PerspectiveBarCBannerFilter implements Listener {
        /**
         * The window is captured when the filter is built, so a window opened later is not
         * covered.
         */
        private final int _eventType;
        private final WorkbenchWindow _window;

        /**
         * Default constructor.
         * 
         * @param eventType
         *        {@link int} will be the mouse focus event.
         */
        public PerspectiveBarCBannerFilter(final int eventType) {
            _eventType = eventType;
            _window = CoreUIUtilsWithInternals.getWorkbenchWindow();
        }

        @Override
        public void handleEvent(final Event event) {
            // The perspective bar can be absent, so it is checked before its control is read.
            if (event.type == _eventType && _window != null && getPerspectiveBar(_window) != null) {
                // find the banner containing the perspective toolBar
                Control control = getPerspectiveBar(_window);
                // The search walks up the parents to the nearest CBanner; if there is none,
                // control ends up null and the event passes through.
                while (control != null) {
                    if (control instanceof CBanner) {
                        break;
                    }
                    control = control.getParent();
                }
                if (control != null && event.widget.equals(control)) {
                    // Changing the type to None and clearing doit stops later listeners from
                    // acting on the event.
                    event.type = SWT.None;
                    event.doit = false;
                }
            }
        }
    }

    /**
     * Making the {@link CBanner} perspective button (aka perpective bar) a little bit more as expected, placed on the top.
     * {@link WorkbenchPlugin#getDefault()#getPreferenceStore()}
     * {@link IWorkbenchPreferenceConstants#DOCK_PERSPECTIVE_BAR}--> "left" {@link IWorkbenchPreferenceConstants#SHOW_TEXT_ON_PERSPECTIVE_BAR}
     * {@link IWorkbenchPreferenceConstants#SHOW_TEXT_ON_PERSPECTIVE_BAR}
     * {@link IWorkbenchPreferenceConstants#SHOW_CORNER_ON_PERSPECTIVE_BAR} does not work well by default
     */
    public static final class PerspectiveBarFilter implements Listener {
        private final int _eventType;
        /**
         * The window is captured at construction and may be null.
         */
        private final WorkbenchWindow _window;

        /**
         * Default constructor.
         * 
         * @param eventType
         *        {@link int} can be, for example, the mouse focus event or a resize.
         */
        public PerspectiveBarFilter(final int eventType) {
            _eventType = eventType;
            _window = CoreUIUtilsWithInternals.getWorkbenchWindow();
        }

        @Override
        public void handleEvent(final Event event) {
            // if the widget is the perspective bar control and the event has the filtered type
            // (Eclipse 4: the switcher's tool bar lies inside the perspective bar control.)
            Control control = event.widget instanceof Control ? (Control) event.widget : null;
            final Control bar = _window == null ? null : getPerspectiveBar(_window);
            while (control != null && !control.equals(bar)) {
                control = control.getParent();
            }
            if (bar != null && control != null) {
                if (event.type == _eventType) {
                    // an event of type "_eventType" was sent on the perspective toolBar and has to be stopped
                    event.type = SWT.None;
                    event.doit = false;
                }
                // other event types are not stopped
            }
        }

    }

    /**
     * Simplification of the hack as explained in {@link PerspectiveBarFilter} and {@link PerspectiveBarCBannerFilter}.
     * 
     * @return {@link WorkbenchWindow} or null if the active IWorkbenchWindow is either null or not a WorkbenchWindow.
     */
    private static WorkbenchWindow getWorkbenchWindow() {
        final IWorkbenchWindow iWW = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Null is returned for window implementations other than WorkbenchWindow, so the hacks do
        // nothing there.
        return iWW instanceof WorkbenchWindow ? (WorkbenchWindow) iWW : null;
    }

    /**
     * Gets the perspective bar: in Eclipse 4 the control of the perspective switcher in the window trim.
     * 
     * @param window the window
     * @return {@link Control} or null if the window shows no perspective switcher.
     */
    private static Control getPerspectiveBar(final WorkbenchWindow window) {
        final MUIElement switcher = window.getService(EModelService.class).find(PerspectiveSwitcher.PERSPECTIVE_SWITCHER_ID,
                window.getModel());
        return switcher != null && switcher.getWidget() instanceof Control ? (Control) switcher.getWidget() : null;
    }

    /**
     * In order to set the prefered size on the {@link CBanner}
     */
    public static final class HackPerspectiveBarPositionAndSizeEffect implements Runnable {
        private final int _preferedBannerWidth;

        /**
         * Hack the {@link CBanner} perspective button (aka perpective bar) a little bit more to be placed on the top and tidy.
         * {@link WorkbenchPlugin#getDefault()#getPreferenceStore()}
         * {@link IWorkbenchPreferenceConstants#DOCK_PERSPECTIVE_BAR}--> "left"
         * {@link IWorkbenchPreferenceConstants#SHOW_TEXT_ON_PERSPECTIVE_BAR}
         * {@link IWorkbenchPreferenceConstants#SHOW_TEXT_ON_PERSPECTIVE_BAR}
         * {@link IWorkbenchPreferenceConstants#SHOW_CORNER_ON_PERSPECTIVE_BAR} doesn't work so pretty!
         * 
         * @param preferedBannerWidth
         *        The width needed for the pane, if -1 then will compute its own size. See {@link CBanner#setRightWidth(int)}.
         * @see #HackPerspectiveBarPositionAndSizeEffect(int)
         */
        public static void hackPerspectiveBarPositionAndSize(final int preferedBannerWidth) {

            final WorkbenchWindow workbenchWindow = CoreUIUtilsWithInternals.getWorkbenchWindow();
            if (workbenchWindow != null) {
                // change the way the perspective bar is displayed: on the top right, not on the left
                try {
                    // The location must be set first, because it can rebuild the perspective bar
                    // control that the search below looks at.
                    // (Eclipse 4 docks the perspective bar top right and has no banner curve, so
                    // setPerspectiveBarLocation("topRight") and setBannerCurve(false) are gone.)

                    // find the banner containing the perspective toolBar
                    Control control = getPerspectiveBar(workbenchWindow);
                    while (control != null) {
                        if (control instanceof CBanner) {
                            break;
                        }
                        control = control.getParent();
                    }

                    if (control != null) {
                        final CBanner banner = (CBanner) control;
                        int bannerWidth = preferedBannerWidth;
                        // With -1 the width is the preferred width of the banner's right control.
                        if (preferedBannerWidth == -1) {
                            bannerWidth = banner.getRight().computeSize(-1, -1).x;
                        }
                        // in order to not be bigger than the shell
                        bannerWidth = Math.min(bannerWidth, workbenchWindow.getShell().getClientArea().width);
                        banner.setRightWidth(bannerWidth);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * @param preferedBannerWidth
         *        of the CBanner as explained in {@link #hackPerspectiveBarPositionAndSize(int)}
         */
        public HackPerspectiveBarPositionAndSizeEffect(final int preferedBannerWidth) {
            _preferedBannerWidth = preferedBannerWidth;
        }

        @Override
        public void run() {
            hackPerspectiveBarPositionAndSize(_preferedBannerWidth);
        }
    }

    /**
     * Gets the control of the view stack containing the given part site.
     * 
     * @param partSite
     *        {@link IWorkbenchPartSite}
     * @return {@link Control} or null if the part site is not placed in a view stack.
     */
    public static Control getPartControl(final IWorkbenchPartSite partSite) {
        Control viewControl = null;

        // Only PartSite instances inside a part stack give a control; any other site gives null.
        if (partSite instanceof PartSite) {
            final MUIElement part = ((PartSite) partSite).getModel();
            final MUIElement placed = part.getCurSharedRef() != null ? part.getCurSharedRef() : part;
            if ((Object) placed.getParent() instanceof MPartStack) {
                viewControl = (Control) placed.getParent().getWidget();
            }
        }
        return viewControl;
    }
}
