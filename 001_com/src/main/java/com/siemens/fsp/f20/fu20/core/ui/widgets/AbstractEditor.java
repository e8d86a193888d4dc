package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.common.utils.BaseSafeRunnable;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LabelTranslator;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.FillBehavior;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.adapters.IProposalManager;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.ShowAbstractEditorEffect;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.AbstractEditorVerifier;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalListener2;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * AbstractEditor is an abstract class that holds the basic common functionality of an
 * editor.
 * 
 */
public abstract class AbstractEditor {

  /**
   * Listener for the quick text proposal events of this editor.
   */
  private final class ContentProposalListener implements IContentProposalListener, IContentProposalListener2 {

    /**
     * Releases the focus and resets this editor when quick text is applied.
     * 
     * @param proposal
     *          applied quick text.
     */
    public void proposalAccepted(final IContentProposal proposal) {
      // Only acts when proposalPopupClosed armed the flag; it is disarmed right after, so one
      // acceptance releases the focus at most once.
      if (_releaseFocusAfterAcceptance) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(new StringBuilder(".proposalAccepted: BEGIN proposal: <").append(
              proposal.getContent()).append(LOG_MSG_END).toString());
        }
        releaseFocus();
        _releaseFocusAfterAcceptance = false;
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(new StringBuilder(".proposalAccepted: END proposal: <").append(
              proposal.getContent()).append(LOG_MSG_END).toString());
        }
      }
    }

    /**
     * Keeps the state between the proposal popup opening/closing. It assures the opposite state of
     * _proposalOpened since the first call of this method is sent before
     * {@link IContentProposalListener2#proposalPopupOpened(ContentProposalAdapter)}.
     */
    private boolean _releaseFocusAfterAcceptance = false;

    /**
     * Updates the state of the editor when the quick text pop-up is closed.
     * 
     * @param adapter
     *          the content proposal adapter that was closed.
     */
    @Override
    public void proposalPopupClosed(final ContentProposalAdapter adapter) {
      // Both flags are cleared first, so isProposalOpened is already false during any focus
      // handling triggered from here.
      _provideEscapeKey = false;
      _proposalOpened = false;
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(".proposalPopupClosed: BEGIN");
      }
      // A deferred release is pending only if focusLost ran while the popup was open. If the popup
      // still held the focus, the next Escape key press is swallowed once instead of cancelling
      // the editor.
      if (isReleaseFocusRequired()) {
        if (!hasPopupFocus()) {
          releaseFocus();
        } else {
          _provideEscapeKey = true;
        }
        // Arms proposalAccepted so that a later acceptance releases the focus once. Acceptance can
        // be reported after the popup closes, so this ordering matters.
        _releaseFocusAfterAcceptance = true;
        setRequireReleaseFocus(false);
        setHasPopupFocus(false);
      }
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(".proposalPopupClosed: END");

      }
    }

    /**
     * Sets the opened state when the quick text pop-up opens.
     * 
     * @param adapter
     *          the content proposal adapter that was opened.
     */
    @Override
    public void proposalPopupOpened(final ContentProposalAdapter adapter) {
      _proposalOpened = true;
    }

  }

  /** Used to output log messages. */
  private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(),
      AbstractEditor.class);

  /**
   * The log message end string.
   */
  protected static final String LOG_MSG_END = ">";

  /**
   * The value message part string.
   */
  protected static final String VALUE_MSG_PART = ">, isValueValid: <";

  /**
   * The do it message part string.
   */
  protected static final String DO_IT_MSG_PART = ">, doIt: <";

  /**
   * The attribute message part string.
   */
  protected static final String ATTRIBUTE_MSG_PART = ">, att: <";

  /**
   * The error message that is used when an invalid value was given to the
   * {@link AbstractEditor#doSetValue(Object)}.
   */
  protected static final String STANDARD_INTERNAL_ERROR_MESSAGE = "Invalid value";

  /**
   * The class name of the ContentProposalPopup.
   */
  private static final String CONTENT_PROPOSAL_POPUP_CLASS_NAME = "ContentProposalPopup"; //$NON-NLS-1$

  /**
   * The font used when editor is set to mixed value.
   */
  protected static final String MIXEDVALUE_FONT = "Arial";

  /**
   * The default style for an editor.
   */
  private static final int DEFAULT_STYLE = 0;

  /**
   * The attribute name property.
   */
  private static final String KEY_ATTNAME_PROPERTY = "AttName";

  /**
   * An empty string.
   */
  public static final String EMPTY_STRING = "";

  /**
   * The fill behavior for mixed value.
   */
  private FillBehavior _mixedFillBehavior = null;

  /**
   * The fill behavior for null string.
   */
  private FillBehavior _nullFillBehavior = null;

  /**
   * The fill behavior for ignored value.
   */
  private FillBehavior _ignoredFillBehavior = null;

  /**
   * The behavior (runnable) for set focus.
   */
  private Runnable _setFocusBehavior = null;

  /**
   * The behavior for handling a traverse event which occurs after an invalid value was entered.
   */
  private InvalidValueBehavior _invalidValueBehavior = null;

  /**
   * Keeps the information on whether the information of this editor currently holds a valid value
   * or not.
   */
  private boolean _valid = false;

  /**
   * The error message text to be reported. Superseded by the {@link AbstractEditor#_statusIndicators}
   * property with a proper icon from {@link CoreUIPlugin#getDefault()}.
   */
  private String _errorMessage = null;

  /**
   * The style used.
   */
  private int _style = DEFAULT_STYLE;

  /**
   * The focus listener.
   */
  private FocusListener _focusListener = null;

  /**
   * The key listener.
   */
  private KeyListener _keyListener = null;

  /**
   * Flag indicating if the control doesn't hold any value but it should be ignored.
   */
  private boolean _ignoredValueProperty = false;

  /**
   * The font of the "ignored" look, owned by this editor.
   */
  private Font _ignoredFont = null;

  /**
   * Flag indicating if the control is in "mixed" mode.
   */
  private boolean _mixedValueProperty = false;

  /**
   * Flag indicating if changed value should be assigned to the attribute immediately or not.
   */
  private boolean _continuous = false;

  /**
   * Flag indicating if the value of the editor is modified by user.
   */
  private boolean _modified = false;

  /**
   * Flag indicating if the editor is read only or not.
   */
  private boolean _readOnly = false;

  /**
   * The editors mouseListener.
   */
  private MouseListener _mouseListener = null;

  /**
   * The traverse listener.
   */
  private TraverseListener _traverseListener = null;

  /**
   * The listener list used to store all interested listeners.
   */
  private final ListenerList _listeners = new ListenerList();

  /**
   * The control for this editor.
   */
  private Control _control = null;

  /**
   * The parent for this editor.
   */
  private Composite _parent = null;

  /**
   * The label of this editor.
   */
  private CLabel _label = null;

  /**
   * A validator to be used to validate any new values typed.
   */
  private AbstractEditorValidator _validator = null;

  /**
   * A verifier to be used to verify any new values typed.
   */
  private AbstractEditorVerifier _verifier = null;

  /**
   * The flag is used to decide whether escape key should be provided.
   */
  private boolean _provideEscapeKey = true;

  /**
   * The flag indicating if proposal popup is opened or not.
   */
  private boolean _proposalOpened = false;

  /**
   * The current label provider to be used with this editor.
   */
  private ILabelProvider _labelProvider = null;

  /**
   * The list of items this might hold.
   */
  private List<String> _items;

  /**
   * Keeps the width of the editor.
   */
  private int _width = 0;

  /**
   * Indicates whether a release focus event was triggered already.
   */
  private boolean _isReleaseFocusTriggered = false;

  /**
   * Indicates whether a set focus event was triggered already.
   */
  private boolean _isSetFocusTriggered = false;

  /**
   * Keeps track of all last processed event depending on the event type in order to prevent under
   * certain conditions double triggering of certain events.
   */
  private final Map<Integer, TypedEvent> _lastProcessedEventMap = new HashMap<Integer, TypedEvent>();

  /**
   * Flag indicating if releaseFocus should be performed after keyPress event processing.
   */
  private boolean _shouldReleaseFocus = false;

  /**
   * The listener instance for quick text.
   */
  private ContentProposalListener _proposalListener = null;

  /**
   * The quick text manager.
   */
  private IProposalManager _proposalManager = null;

  /**
   * The proposal adapter for this editor created by a concrete proposalManager.
   */
  private ContentProposalAdapter _proposalAdapter = null;

  /**
   * The flag indicating if proposal pop-up has the focus - it is evaluated when the proposal popup
   * is closed. Used for keeping the state between the focusLost() and releaseFocus() events
   * scheduled for the editor when the popup is closed. Meaning that focusLost() might get it's
   * state but there is no guarantee that the popup is closed (for ex: VK_DELETE is used inside it).
   */
  private boolean _hasPopupFocus = false;

  /**
   * Stores nullable statuses that are specific to this editor
   */
  private Collection<Severity> _statusIndicators = Collections.emptyList();

  /**
   * Creates a new instance of this abstract class.
   * 
   * @param parent
   *          the parent.
   * @param style
   *          the style used for the editor.
   */
  protected AbstractEditor(final Composite parent, final int style) {
    super();

    _style = style;

    // The parent is stored before create, so createControl and setWidth can use getParent().
    setParent(parent);
    create(parent);
  }

  /**
   * Creates a new instance of this abstract class.
   * 
   * @param parent
   *          the parent.
   * @param items
   *          the list of items.
   * @param style
   *          the style used for the editor.
   */
  protected AbstractEditor(final Composite parent, final List<String> items, final int style) {
    // Allowed values are stored without populating, because createControl has not run yet and
    // there is no control to fill.
    _style = style;

    setParent(parent);

    if (items != null) {
      setAllowedValues(items, false, false);
    }

    create(parent);
  }

  /**
   * Sets the corresponding attribute name for this editor.
   * 
   * @param attName
   *          the attribute name.
   */
  public final void setAttributeName(final String attName) {
    setAttNameProperty(attName);
  }

  /**
   * Set the default value of the control; this method is used to initialize a control.
   */
  public abstract void setDefaultValue();

  /**
   * Applies the editor value. If this method is called this means value has been committed ie.
   * stored.
   */
  protected void applyEditorValue() {
    // Without modification there is nothing to commit and listeners are not notified. This keeps
    // repeated focus loss from storing the same value again.
    if (isModified()) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER
            .trace(new StringBuilder(".applyEditorValue: Current value: <").append(getValue())
                .append(LOG_MSG_END).toString());
      }

      // The flags are cleared before listeners are notified, so a listener that calls setValue or
      // getValue sees a committed, no-longer-mixed editor.
      setModified(false);
      setMixedValueProperty(false);

      fireApplyEditorValue();
    } else {

      /*
       * IMPORTANT: The following else branch is needed for the case when we have a selection multi
       * objects with mixable attribute values, and the user wants to set the same value on all of
       * them. In this case, if the user change the value (begin edit) and then revert this value
       * just by typing Esc the editor value must remain the same.
       */

      if (isMixedValueProperty()) {
        // Re-shows the mixed marker after an edit that reverted to the original text, so the
        // shared attribute values are not overwritten.
        setMixedValue();
      }
    }
  }

  /**
   * Add listener for editor events.
   * 
   * @param listener
   *          to be added.
   */
  public void addListener(final AbstractEditorListener listener) {
    _listeners.add(listener);
  }

  /**
   * Cancels the edit source.
   */
  protected void cancelEditor() {
    fireCancelEditor();
  }

  /**
   * Creates the initial control for this editor.
   * 
   * @param parent
   *          the parent.
   * @return the new control.
   */
  protected abstract Control createControl(final Composite parent);

  /**
   * Cleans previous "ignored" value from control; this method is used to initialize a control
   * before its use.
   */
  private void cleanIgnoredValue() {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".cleanIgnoredValue");
    }

    // Reset the ignored value flag before cleaning up the control.
    setIgnoredValueProperty(false);

    // The ignored flag is cleared first, so doCleanIgnoredValue already sees the editor as not
    // ignored.
    doCleanIgnoredValue();
    setReadOnly(false);
    setModified(false);
  }

  /**
   * Cleans previous "mixed" value from control; this method is used to initialize a control before
   * its use.
   */
  private void cleanMixedValue() {

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".cleanMixedValue");
    }

    doCleanMixedValue();
    // Clearing the mixed marker counts as a modification, so getValue returns the edited content
    // instead of null.
    setModified(true);
  }

  /**
   * Clears the error message, if no error is present this method has no effect.
   * 
   * @deprecated use {@link AbstractEditor#_statusIndicators} property with a proper icon from
   *             {@link CoreUIPlugin#getDefault()}.
   */
  @Deprecated
  public void clearErrorMessage() {
    if (_errorMessage != null) {
      _statusIndicators = Collections.emptyList();
      _errorMessage = null;
      doSetStatus();
    }
  }

  /**
   * Add new statuses if not already defined onto the label that this editor is associated to.
   * 
   * @param statusIndicators
   *          the new statuses that shall be added
   */
  protected void addStatus(final Collection<Severity> statusIndicators) {
    // Nothing changes when every given status is already present. Otherwise all of them are
    // appended, so a partly present set can produce duplicate entries.
    if (statusIndicators != null && !statusIndicators.isEmpty()
        && !_statusIndicators.containsAll(statusIndicators)) {

      // The shared empty list is immutable and is replaced by a mutable copy before it is added
      // to.
      if (_statusIndicators.isEmpty()) {
        _statusIndicators = new ArrayList<Severity>(statusIndicators);
      } else {
        _statusIndicators.addAll(statusIndicators);
      }

      doSetStatus();
    }
  }

  /**
   * Remove some statuses onto the label that this editor is associated to.
   * 
   * @param statusIndicators
   *          the statuses that shall be removed
   */
  protected void removeStatus(final Collection<Severity> statusIndicators) {
    // removeAll on the empty list returns false, so doSetStatus runs only when something was
    // actually removed.
    if (_statusIndicators.removeAll(statusIndicators)) {
      doSetStatus();
    }
  }

  /**
   * Default action for control creation.
   * 
   * @param parent
   *          the parent.
   */
  protected final void create(final Composite parent) {
    // create may run only once per editor; both constructors call it after the parent is stored.
    Assert.isTrue(_control == null);

    _control = createControl(parent);
    // A dispose triggered elsewhere, for example by disposing the parent, still clears the
    // references and disposes the label provider and the font of the "ignored" look.
    _control.addDisposeListener(new DisposeListener() {
      @Override
      public void widgetDisposed(final DisposeEvent disposeEvent) {
        deactivate();
      }
    });

    initializeEditor();

  }

  /**
   * Disposes the control of this editor. By default, releases the reference to the control and
   * disposes the label provider and the font of the "ignored" look of this editor.
   */
  public void dispose() {
    if (CoreUIUtils.isWidgetAvailable(_control)) {
      _control.dispose();
    }
    // deactivate may then run twice, once from the dispose listener and once here; the second run
    // finds everything already cleared.
    deactivate();
  }

  /**
   * Deactivates the editor.
   */
  protected void deactivate() {
    _control = null;
    _lastProcessedEventMap.clear();

    if (_ignoredFont != null) {
      _ignoredFont.dispose();
      _ignoredFont = null;
    }

    if (_labelProvider != null) {
      _labelProvider.dispose();
      _labelProvider = null;
    }
  }

  /**
   * Sets a new Arial font of the given height on the control, for the "ignored" look. The font is
   * owned by this editor: the previous one is disposed once replaced, the last one when the editor
   * is deactivated.
   * 
   * @param control
   *          the control showing the value.
   * @param height
   *          the font height.
   */
  protected final void setIgnoredFont(final Control control, final int height) {
    final Font ignoredFont = new Font(control.getDisplay(), "Arial", height, SWT.NORMAL); //$NON-NLS-1$
    control.setFont(ignoredFont);
    if (_ignoredFont != null) {
      _ignoredFont.dispose();
    }
    _ignoredFont = ignoredFont;
  }

  /**
   * Implement this method to clean control after an "ignored" value.
   */
  protected abstract void doCleanIgnoredValue();

  /**
   * Implement this method to clean a "mixed" value from control.
   */
  protected abstract void doCleanMixedValue();

  /**
   * Implement this method for returning an instance of the value edited by this editor. Use this
   * method instead {@link AbstractEditor#getValue()} if you want to get directly the value even if
   * this editor doesn't have a valid value or holds either a "mixed" or "ignored" value. This might
   * be useful if, for example, this editor is a list handler and it might need to edit directly
   * it's content.
   * 
   * @return the value.
   */
  protected abstract Object doGetValue();

  /**
   * Add special handling of mouse up. This might add special actions like popping up special
   * windows.
   */
  protected abstract void doMouseUpOccured();

  /**
   * After the focus is lost.
   */
  protected abstract void doReleaseFocus();

  /**
   * Implement this method to restore the default look of the control.
   */
  protected abstract void doSetDefaultLook();

  /**
   * After the focus is gained.
   */
  protected abstract void doSetFocus();

  /**
   * Implement this method to set the editor with a special "ignored" value to be easily identified.
   */
  protected abstract void doSetIgnoredValue();

  /**
   * Implement this method to set the editor with a special "mixed" value to be easily identified.
   */
  protected abstract void doSetMixedValue();

  /**
   * Implement this method to set the value for this editor.
   * 
   * @param value
   *          to be set.
   */
  protected abstract void doSetValue(final Object value);

  /**
   * Notifies all registered listeners for the change of the editor's value. By default, makes a
   * call to {@link AbstractEditor#doEditorValueChanged(boolean, boolean)} for default reaction
   * of this editor for a change in the validity of the control. Then it updates the list of
   * listeners who get notified for an editor value changed event.
   * 
   * 
   * @param oldValidState
   *          the boolean value for the old valid state
   * @param newValidState
   *          the boolean value for the new valid state
   * 
   * @see #doEditorValueChanged(boolean, boolean)
   */
  protected final void editorValueChanged(final boolean oldValidState, final boolean newValidState) {

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(
          ".editorValueChanged: oldValidState: <").append(
          oldValidState).append(LOG_MSG_END).toString());
      LOGGER.trace(new StringBuilder(
          ".editorValueChanged: newValidState: <").append(
          newValidState).append(LOG_MSG_END).toString());
      LOGGER.trace(new StringBuilder(".editorValueChanged: isModified: <").append(
          isModified()).append(LOG_MSG_END).toString());
      LOGGER.trace(new StringBuilder(".editorValueChanged: isMixedValueProperty: <").append(
          isMixedValueProperty()).append(LOG_MSG_END).toString());
      LOGGER.trace(new StringBuilder(".editorValueChanged: Current value1: <").append(getValue())
          .append(LOG_MSG_END).toString());
    }

    // The default reaction runs before listeners are notified, so listeners already see the
    // updated valid and modified flags and any applied value.
    doEditorValueChanged(oldValidState, newValidState);
    fireEditorValueChanged(oldValidState, newValidState);
  }

  /**
   * The default action performed when this editor was modified.
   * 
   * @param oldValidState
   *          the boolean value for the old valid state
   * @param newValidState
   *          the boolean value for the new valid state
   */
  protected void doEditorValueChanged(final boolean oldValidState, final boolean newValidState) {
    setValueValid(newValidState);
    if (!isModified()) {

      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(".doEditorValueChanged: modified 1st time, "
            + "isMixedValueProperty: <").append(isMixedValueProperty()).append(ATTRIBUTE_MSG_PART)
            .append(getAttNameProperty()).append(LOG_MSG_END).toString());
      }

      setModified(true);
    }
    // The ERROR status changes only on a validity transition. A call with equal old and new states
    // leaves any existing status untouched.
    if ((newValidState != oldValidState) && newValidState) {
      removeStatus(Collections.singletonList(Severity.ERROR));
    } else {
      if ((newValidState != oldValidState) && !newValidState) {
        addStatus(Collections.singletonList(Severity.ERROR));
      }
    }

    /*
     * The _continuous flag indicates if the user wants to get notified via the listeners on the
     * generated modify event on control, or just get notified after release focus occurs.
     */
    if (isContinuous()) {
      // Continuous editors commit every valid keystroke immediately. Invalid intermediate states
      // stay uncommitted until they become valid or the focus is released.
      if (newValidState) {
        applyEditorValue();
      }
    }

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".doEditorValueChanged: Current value2: <").append(getValue())
          .append(LOG_MSG_END).toString());
    }
  }

  /**
   * Notifies all registered listeners for the apply of the editor's value.
   */
  private void fireApplyEditorValue() {

    final Object[] array = _listeners.getListeners();
    for (int i = 0; i < array.length; i++) {
      final AbstractEditorListener l = (AbstractEditorListener) array[i];
      // SafeRunner isolates each listener, so an exception in one listener does not stop the
      // others from being notified.
      SafeRunner.run(new BaseSafeRunnable() {
        @Override
        public void run() {
          l.applyEditorValue(AbstractEditor.this);
        }
      });
    }
  }

  /**
   * Notifies all registered listeners for the cancel of the editor's value.
   */
  private void fireCancelEditor() {

    final Object[] array = _listeners.getListeners();
    for (int i = 0; i < array.length; i++) {
      final AbstractEditorListener l = (AbstractEditorListener) array[i];
      SafeRunner.run(new BaseSafeRunnable() {
        @Override
        public void run() {
          l.cancelEditor(AbstractEditor.this);
        }
      });
    }
  }

  /**
   * Notifies all registered listeners for the new value of the editor. The value for the modified
   * flag is given only in the case the editor is continuous (has the flag set not to wait to loose
   * the focus in order to get the new committed value).
   * 
   * @param oldValidState
   *          the boolean value for the old valid state.
   * @param newValidState
   *          the boolean value for the new valid state.
   */
  private void fireEditorValueChanged(final boolean oldValidState, final boolean newValidState) {

    // Only AbstractEditorListener2 instances receive value-change events; plain listeners get only
    // apply and cancel.
    final Object[] array = _listeners.getListeners();
    for (int i = 0; i < array.length; i++) {
      if (array[i] instanceof AbstractEditorListener2) {
        final AbstractEditorListener2 singleListener = (AbstractEditorListener2) array[i];
        SafeRunner.run(new BaseSafeRunnable() {
          @Override
          public void run() {
            singleListener.editorValueChanged(AbstractEditor.this, oldValidState, newValidState);
          }
        });
      }
    }

  }

  /**
   * Forces the end of the editor. If the association between editor and the value it edits must be
   * broken than this method should be called using a parameter given as false. This scenario is
   * found, when the user, for example, clear several editor at once, by calling the dispose method
   * to each editor without leaving them first.
   * 
   * @param applyChanges
   *          true if changes must be applied and false otherwise.
   */
  public void forceEndOfEditing(final boolean applyChanges) {
    // Unmodified editors end silently. Modified ones apply only when applyChanges is true and the
    // current value validates; otherwise listeners receive cancel.
    if (isModified()) {
      if (applyChanges) {
        final boolean newValidState = isCorrect(getValue());

        if (newValidState) {
          applyEditorValue();
        } else {
          cancelEditor();
        }
      } else {
        cancelEditor();
      }
    }
  }

  /**
   * Getter method for attribute name.
   * 
   * @return the attribute name.
   */
  public final String getAttName() {
    return getAttNameProperty();
  }

  /**
   * Getter method for control.
   * 
   * @return the control.
   */
  public Control getControl() {
    return _control;
  }

  /**
   * Getter method for focus listener instance.
   * 
   * @return the focus listener instance.
   */
  protected final FocusListener getFocusListener() {
    if (_focusListener == null) {
      _focusListener = doGetFocusListener();
    }

    return _focusListener;
  }

  /**
   * Creates a new instance of focus listener.
   * 
   * @return the newly created focus listener instance.
   */
  protected FocusListener doGetFocusListener() {
    FocusListener fl;
    fl = new FocusListener() {
      @Override
      public void focusGained(final FocusEvent event) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(new StringBuilder(".focusGained: Widget: <").append(event.widget).append(
              ATTRIBUTE_MSG_PART).append(getAttName()).append(LOG_MSG_END).toString());
        }
        setFocus();
      }

      @Override
      public void focusLost(final FocusEvent event) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(new StringBuilder(".focusLost: Widget: <").append(event.widget).append(
              ATTRIBUTE_MSG_PART).append(getAttName()).append(LOG_MSG_END).toString());
        }
        // While the proposal popup is open, focus often moves into the popup itself, so the
        // release is deferred until proposalPopupClosed runs. The asyncExec runs after this event
        // completes, when the adapter can tell whether the popup now owns the focus.
        if (_proposalOpened) {
          setRequireReleaseFocus(true);
          // Must run on the UI thread via the workbench display; the popup focus state is not yet
          // settled during focusLost.
          PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
            public void run() {
              setHasPopupFocus(getProposalAdapter() != null && getProposalAdapter().hasProposalPopupFocus());
            }
          });
        } else {
          setRequireReleaseFocus(false);
          releaseFocus();
        }

      }
    };
    return fl;
  }

  /**
   * The fill of the ignored value (or null, if not set).
   * 
   * @return the fill of the ignored value.
   */
  public String getIgnoredValueFill() {
    String ignoreFill = null;
    if (_ignoredFillBehavior != null) {
      ignoreFill = _ignoredFillBehavior.getFill();
    }
    return ignoreFill;
  }

  /**
   * Getter method for key listener instance.
   * 
   * @return the key listener instance.
   */
  protected KeyListener getKeyListener() {
    if (_keyListener == null) {
      _keyListener = new KeyAdapter() {
        @Override
        public void keyPressed(final KeyEvent event) {
          if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".keyPressed: Widget: <").append(event.widget).append(
                ATTRIBUTE_MSG_PART).append(getAttName()).append(LOG_MSG_END).toString());
          }
          // Key handling may dispose the control, so availability is checked before each key press
          // is handled.
          if (CoreUIUtils.isWidgetAvailable(getControl())) {
            keyReleaseOccured(event);
          }
        }
      };
    }
    return _keyListener;
  }

  /**
   * Getter method for label.
   * 
   * @return the label.
   */
  public Control getLabel() {
    return _label;
  }

  /**
   * Get the label provider of this editor.
   * 
   * @return the label provider of this editor.
   */
  public ILabelProvider getLabelProvider() {
    return _labelProvider;
  }

  /**
   * The fill of mixed value (or null, if not set).
   * 
   * @return the fill of the mixed value.
   */
  public String getMixedValueFill() {
    String mixedFill = null;
    if (_mixedFillBehavior != null) {
      mixedFill = _mixedFillBehavior.getFill();
    }
    return mixedFill;
  }

  /**
   * Getter method for mouse listener instance.
   * 
   * @return the mouse listener instance.
   */
  protected MouseListener getMouseListener() {
    if (_mouseListener == null) {
      _mouseListener = new MouseAdapter() {
        @Override
        public void mouseUp(final MouseEvent event) {
          if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".mouseUp: Widget: <").append(event.widget).append(
                ATTRIBUTE_MSG_PART).append(getAttName()).append(LOG_MSG_END).toString());
          }
          mouseUpOccured();
        }
      };
    }
    return _mouseListener;
  }

  /**
   * The fill of null string (or null, if not set).
   * 
   * @return the fill of the null string.
   */
  public String getNullValueFill() {
    String nullFill = null;
    if (_nullFillBehavior != null) {
      nullFill = _nullFillBehavior.getFill();
    }
    return nullFill;
  }

  /**
   * Getter method for traverse listener instance.
   * 
   * @return the traverse listener instance.
   */
  protected TraverseListener getTraverseListener() {
    if (_traverseListener == null) {
      _traverseListener = new TraverseListener() {
        @Override
        public void keyTraversed(final TraverseEvent event) {

          if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".keyTraversed: BEGIN event: <").append(
                event.detail).append(VALUE_MSG_PART).append(isValueValid()).append(
                DO_IT_MSG_PART).append(event.doit).append(LOG_MSG_END).toString());
          }

          // Closes an open content proposal popup on tab traversal and consumes the event.
          for (int i = 0; i < event.display.getShells().length; i++) {
            Shell shell = event.display.getShells()[i];
            if (shell.getData() != null
                && shell.getData().getClass().getSimpleName().equals(
                    CONTENT_PROPOSAL_POPUP_CLASS_NAME) && event.detail == SWT.TRAVERSE_TAB_NEXT) {
              shell.close();
              event.doit = false;
            }
          }

          if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".keyTraversed: before handleTraverse event: <").append(
                event.detail).append(VALUE_MSG_PART).append(isValueValid()).append(
                DO_IT_MSG_PART).append(event.doit).append(LOG_MSG_END).toString());
          }

          // Runs after the popup check, so handleTraverse sees doit already cleared when a popup
          // was closed. For Return and Escape it overwrites doit anyway.
          handleTraverse(event);

          if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".keyTraversed: END event: <").append(
                event.detail).append(VALUE_MSG_PART).append(isValueValid()).append(
                DO_IT_MSG_PART).append(event.doit).append(LOG_MSG_END).toString());
          }
        }
      };
    }
    return _traverseListener;
  }

  /**
   * Getter method for error message.
   * 
   * @return the error message.
   * @deprecated use {@link AbstractEditor#_statusIndicators} property with a proper icon from
   *             {@link CoreUIPlugin#getDefault()}.
   */
  @Deprecated
  public String getErrorMessage() {
    return _errorMessage;
  }

  /**
   * Gets the paste area. The default implementation returns the control as the paste area.
   * 
   * @return the paste area.
   */
  public Control getPasteArea() {
    return getControl();
  }

  /**
   * Getter method for style.
   * 
   * @return the style.
   */
  public int getStyle() {
    return _style;
  }

  /**
   * Retrieves the current validator of this editor or null.
   * 
   * @return the current validator of this editor or null.
   */
  public AbstractEditorValidator getValidator() {
    return _validator;
  }

  /**
   * Retrieve the current value of the editor. Please note that the value might be null, also
   * editors that hold a mixed value. The reason is that this method returns only a valid value. If
   * an invalid value is hold by the editor, then null is returned. The same thing happens if an
   * ignored value is hold by the editor, null is returned. If someone tries to get a value from an
   * editor with mixed value then the true value is not known, since a mixed value has many values,
   * so null is returned.
   * 
   * @return the current value.
   */
  public final Object getValue() {

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".getValue: isMixedValueProperty: <").append(
          isMixedValueProperty()).append(LOG_MSG_END).toString());
      LOGGER.trace(new StringBuilder(".getValue: valid: <").append(isValueValid()).append(
          LOG_MSG_END).toString());
    }

    // A mixed value counts as unknown only until the user edits it; once modified, the typed value
    // is returned. An ignored value always yields null, whatever the modified flag.
    if ((isMixedValueProperty() && !isModified()) || isIgnoredValueProperty()) {
      return null;
    }
    // Invalid content is never returned, so callers get null here rather than the text the user
    // typed.
    if (!isValueValid()) {
      return null;
    }
    return doGetValue();
  }

  /**
   * Retrieves the current verifier of this editor or null.
   * 
   * @return the current verifier of this editor or null.
   */
  public AbstractEditorVerifier getVerifier() {
    return _verifier;
  }

  /**
   * Handles traverse event. The escape traversal is suppressed, while the return traversal is only
   * allowed if the editor currently holds a valid value.
   * 
   * @param event
   *          the traverse event.
   * 
   * @see #getTraverseListener()
   * @see #keyReleaseOccured(KeyEvent)
   */
  protected void handleTraverse(final TraverseEvent event) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".handleTraverse: BEGIN event: <").append(
          event.detail).append(VALUE_MSG_PART).append(isValueValid()).append(
          DO_IT_MSG_PART).append(event.doit).append(LOG_MSG_END).toString());
    }

    switch (event.detail) {
      case SWT.TRAVERSE_ESCAPE: {
        // Escape never traverses out of the editor. Cancelling is left to the key listener, which
        // is then the only place where Escape takes effect.
        event.doit = false;

        break;
      }
      case SWT.TRAVERSE_RETURN: {
        // Return leaves the control only with a valid value, so the user cannot leave an invalid
        // entry with the Return key.
        if (isValueValid()) {
          event.doit = true;
        } else {
          event.doit = false;
        }
        break;
      }
      default: {
        /*
         * doit flag will not be modified.
         */
        break;
      }
    }

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".handleTraverse: END event: <").append(
          event.detail).append(VALUE_MSG_PART).append(isValueValid()).append(
          DO_IT_MSG_PART).append(event.doit).append(LOG_MSG_END).toString());
    }
  }

  /**
   * Indicates whether an error was reported for this editor currently or not.
   * 
   * @return true if error is reported and false otherwise.
   * @see #setErrorMessage(String)
   */
  public boolean hasError() {
    // True when either the ERROR status or a legacy error message is present. This is De Morgan of
    // "neither is set".
    return !(!_statusIndicators.contains(Severity.ERROR) && (this._errorMessage == null));
  }

  /**
   * After mouse up occurred.
   */
  protected void mouseUpOccured() {
    doMouseUpOccured();
  }

  /**
   * Initializes the editor.
   */
  protected void initializeEditor() {

    // Composite editors get no listeners here; their subclasses attach listeners to their
    // children.
    if (CoreUIUtils.isWidgetAvailable(getControl()) && !(getControl() instanceof Composite)) {
      getControl().addKeyListener(getKeyListener());
      getControl().addTraverseListener(getTraverseListener());
      getControl().addFocusListener(getFocusListener());
      getControl().addMouseListener(getMouseListener());
    }
  }

  /**
   * Un-initializes the editor.
   */
  protected void unInitializeEditor() {

    if (CoreUIUtils.isWidgetAvailable(getControl()) && !(getControl() instanceof Composite)) {
      getControl().removeKeyListener(getKeyListener());
      getControl().removeTraverseListener(getTraverseListener());
      getControl().removeFocusListener(getFocusListener());
      getControl().removeMouseListener(getMouseListener());
    }
  }

  /**
   * Getter method for continuous flag.
   * 
   * @return the continuous flag.
   */
  public boolean isContinuous() {
    return _continuous;
  }

  /**
   * Verifies if the value given is correct or not. By default, if no validator installed then the
   * value is considered valid. If a validator is installed on this editor then this method uses it
   * to verify the new value.
   * 
   * @param value
   *          to be verified.
   * @return true if the value is correct and false otherwise.
   */
  protected boolean isCorrect(final Object value) {

    // Per default the value is implicitly valid if there is no validator.
    boolean result = true;

    if (_validator != null) {
      result = _validator.isValid(value);
    }

    return result;
  }

  /**
   * Indicates whether this editor is editable or not.
   * 
   * @return true if editor is editable and false otherwise.
   */
  public boolean isEditable() {
    return !_readOnly;
  }

  /**
   * Indicates whether this editor supports the edit of lists of values or not.
   * 
   * @return true if editor supports the edit of lists of values and false otherwise.
   */
  public boolean isListHandler() {
    return false;
  }

  /**
   * Indicates whether this editor supports the edit of several objects at once or not. You can
   * check also isListHandler() for finding out whether the editor supports the edit of lists of
   * values and not only one on one.
   * 
   * @return true if editor supports the edit of several objects at once and false otherwise.
   * @see #isListHandler()
   */
  public boolean isMany() {
    return false;
  }

  /**
   * Indicates whether a new value was ignored or not.
   * 
   * @return true if value is ignored and false otherwise.
   */
  public boolean isValueIgnored() {
    return _ignoredValueProperty;
  }

  /**
   * Indicates whether the value of this editor is valid.
   * 
   * @return true if value is valid and false otherwise.
   */
  public boolean isValueValid() {
    return _valid;
  }

  /**
   * Method invoked by key pressed listener.
   * 
   * @param event
   *          the key event that occurred.
   */
  protected void keyReleaseOccured(final KeyEvent event) {
    // Escape while _provideEscapeKey is false is consumed once and re-arms the flag. That Escape
    // closed the proposal popup and must not also cancel the edit.
    if (event.character == SWT.ESC) {
      if (isEditable()) {
        // User cancels the editing process.
        if (_provideEscapeKey) {
          cancelEditor();
        } else {
          _provideEscapeKey = true;
        }
        event.doit = false;
      }
    } else if (event.character == SWT.CR) {
      if (isEditable()) {
        // User applies the editing.

        Object value = getValue();
        // A LabelTranslator maps the displayed label back to the model value before validation,
        // for example a label shown for a "none" entry.
        if (getLabelProvider() instanceof LabelTranslator && value instanceof String) {
          // For list handlers and in order to handle mandatory NoneValue
          // (which is the reason for this tricky implementation).
          value = ((LabelTranslator) getLabelProvider()).getValue((String) value);
        }

        final boolean newValidState = isCorrect(value);

        // Continuous editors have already applied valid changes on each modification, so Return
        // commits only in non-continuous mode. An invalid value is neither set nor applied.
        if (!isContinuous() && newValidState) {
          setValue(value, true);
          applyEditorValue();
        }
      }
    } else if (event.character == '\t') {
      event.doit = false;
    }
  }

  /**
   * After the focus is lost.
   */
  protected final void releaseFocus() {

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".releaseFocus att: <").append(getAttNameProperty()).append(
          LOG_MSG_END).toString());
    }

    // Re-entry guard: applying or cancelling can move the focus and fire focusLost again, and the
    // nested call must not apply or cancel a second time.
    if (isReleaseFocusTriggered()) {
      return;
    }

    // The flag is reset only at the end of this method, so an exception thrown by a listener or
    // subclass in between leaves it set and blocks later release-focus handling.
    setReleaseFocusTriggered(true);

    // Only a modified, valid editor commits. An unmodified valid editor only runs doReleaseFocus,
    // so leaving a field untouched never notifies listeners.
    if (isValueValid()) {
      if (isModified()) {
        // The raw text of the paste area is read when available. getRawValue returns null for a
        // mixed value or for a paste area that is not a Text; then the editor value is used.
        Object value = getRawValue();
        if (value == null) {
          value = getValue();
        }
        if (getLabelProvider() instanceof LabelTranslator && value instanceof String) {
          // For list handlers and in order to handle mandatory NoneValue
          // (which is the reason for this tricky implementation).
          value = ((LabelTranslator) getLabelProvider()).getValue((String) value);
        }

        // The translated value is checked again because the label translator may map a display
        // string to a different object. If that check fails, the value is not set but
        // applyEditorValue still runs with the current content.
        final boolean newValidState = isCorrect(value);

        if (newValidState) {
          setValue(value, true);
        }

        applyEditorValue();
      }

    } else {
      // The invalid-value behavior runs only when the user actually changed something, so focusing
      // and leaving an editor that was already invalid produces no report.
      if (_invalidValueBehavior != null && isModified()) {
        /*
         * The logic inside if part is a behavior that might be described otherwise, but is easier
         * and it is easy to use if it is programmed.
         */
        _invalidValueBehavior.handleInvalidValue(getAttName());
      }

      // Cancelling with an invalid value tells listeners to restore the stored value; read-only or
      // disposed editors are skipped since nothing could have been edited.
      if (CoreUIUtils.isWidgetAvailable(getControl()) && isEditable()) {
        // User loses the focus with invalid value (see the same method in
        // key pressed).
        cancelEditor();
      }
    }

    doReleaseFocus();
    setReleaseFocusTriggered(false);
  }

  /**
   * Gets the raw text of the paste area, or null if the editor holds a mixed value or the paste
   * area is not a text control.
   * 
   * @return the raw value.
   */
  private Object getRawValue() {
    String value;

    if (isMixedValueProperty() || !(getPasteArea() instanceof Text)) {
      value = null;
    } else {
      value = ((Text) getPasteArea()).getText();
    }
    return value;
  }

  /**
   * Remove listener for editor events.
   * 
   * @param listener
   *          to be removed.
   */
  public void removeListener(final AbstractEditorListener listener) {
    _listeners.remove(listener);
  }

  /**
   * Sets all allowed values and populates them to the control.
   * 
   * @param allowedValues
   *          the allowed values.
   * @param sortValues
   *          true if values should be sorted, false otherwise.
   */
  public void setAllowedValues(final Collection<String> allowedValues, final boolean sortValues) {
    setAllowedValues(allowedValues, true, sortValues);
  }

  /**
   * Sets all allowed values for this editor.
   * 
   * @param allowedValues
   *          The allowed values to set.
   * @param populateValues
   *          Set to true to populate values to control immediately, false otherwise.
   * @param sortValues
   *          true if values should be sorted, false otherwise.
   */
  protected void setAllowedValues(
      final Collection<String> allowedValues,
      final boolean populateValues,
      final boolean sortValues) {
    // Subclasses may override.
  }

  /**
   * Setter method for continuous flag.
   * 
   * @param continuous
   *          the flag describing the type of the editor.
   */
  public void setContinuous(final boolean continuous) {
    _continuous = continuous;
  }

  /**
   * Set the error message. Note, that the reported error messages may not be translated and must be
   * used carefully according to the GUI design decisions. The preferred option is just to show an
   * icon but no text (see {@link AbstractEditor#setStatus(Collection)} to set the editor
   * mark on problems).
   * 
   * @param errorMessage
   *          to be set.
   * @deprecated use {@link AbstractEditor#_statusIndicators} property with a proper icon from
   *             {@link CoreUIPlugin#getDefault()}.
   */
  @Deprecated
  public void setErrorMessage(final String errorMessage) {
    Assert.isNotNull(errorMessage);

    // Compared with the previous message before it is stored, so repeating the same message does
    // not refresh the label.
    final boolean shouldRefresh = !errorMessage.equals(getErrorMessage());

    this._errorMessage = errorMessage;

    if (shouldRefresh && CoreUIUtils.isWidgetAvailable(_label)) {
      addStatus(Collections.singletonList(Severity.ERROR));
    }
  }

  /**
   * Sets nullable statuses onto the label that this editor is associated to.
   * 
   * @param statusIndicators
   *          the current statuses that must be set
   */
  public void setStatus(final Collection<Severity> statusIndicators) {
    // Equal size plus containsAll counts as unchanged. This treats [ERROR, DERIVED] and [DERIVED,
    // ERROR] as the same, so the label is not redrawn.
    if (statusIndicators != null
        && _statusIndicators.size() == statusIndicators.size()
        && _statusIndicators.containsAll(statusIndicators)) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(
            ".setStatus: Nothing to do status is already set: <").append(
            statusIndicators).append(ATTRIBUTE_MSG_PART).append(getAttNameProperty()).append(
            ">.").toString());
      }
    } else {
      if (LOGGER.isTraceEnabled()) {
        LOGGER
            .trace(new StringBuilder(".setStatus: New status to be set: <").append(
                statusIndicators).append(ATTRIBUTE_MSG_PART).append(getAttNameProperty()).append(
                ">.").toString());
      }
      // Always stores a fresh mutable copy or the shared empty list, never the caller's
      // collection, so later addStatus or removeStatus calls do not change the caller's data.
      _statusIndicators =
          (statusIndicators == null || statusIndicators.isEmpty()) ? Collections.<Severity> emptyList()
              : new ArrayList<Severity>(statusIndicators);

      doSetStatus();
    }
  }

  /**
   * Applies customised status to the control attached to this editor. This method can be overridden
   * in sub classes for customising control appearances according to a collection of current
   * statuses which have been set onto this editor.
   */
  protected void doSetStatus() {
    if (CoreUIUtils.isWidgetAvailable(_label)) {
      Image image = null;
      Color fgColor = null;
      // ERROR takes the error icon and a red text color; DERIVED alone takes the derived icon.
      // Both together give the error icon with the derived icon as an underlay.
      if (_statusIndicators.contains(Severity.ERROR)) {
        image = CoreUIPlugin.getDefault().getResourceImage("global.resources.common.error"); //$NON-NLS-1$
        fgColor = _label.getDisplay().getSystemColor(SWT.COLOR_RED);
      }
      if (_statusIndicators.contains(Severity.DERIVED)) {
        if (image == null) {
          image = CoreUIPlugin.getDefault().getResourceImage("global.resources.common.derived"); //$NON-NLS-1$
        } else {
          // Compose ERROR image with DERIVED image
          DecorationOverlayIcon imageDecorator =
              new DecorationOverlayIcon(image, CoreUIPlugin.getDefault().getResourceImageDescriptor(
                  "global.resources.common.derived"), IDecoration.UNDERLAY); //$NON-NLS-1$
          // createImage allocates a new Image on each call to doSetStatus with both statuses set.
          image = imageDecorator.createImage();
        }
      }
      // A null foreground restores the label's default color when no ERROR status is set.
      _label.setForeground(fgColor);
      _label.setImage(image);
      // Lays out the parent because the label width changes when an icon appears or disappears.
      getParent().layout();
    }
  }

  /**
   * Setter method for focus.
   */
  public final void setFocus() {

    // Re-entry guard, as in releaseFocus. On the default path the flag is never reset here, so
    // later calls return early until a subclass calls setSetFocusTriggered(false).
    if (isSetFocusTriggered()) {
      return;
    }

    setSetFocusTriggered(true);

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".setFocus att: <").append(getAttNameProperty()).append(
          LOG_MSG_END).toString());
      LOGGER.trace(new StringBuilder(".setFocus editor width: <").append(
          getControl().getSize().x).append(LOG_MSG_END).toString());
    }

    // Entering a mixed editor clears the marker and sets modified, so the cleared content is
    // treated as a user change from then on.
    if (isMixedValueProperty()) {
      cleanMixedValue();
    }

    // Listeners are detached while the focus behavior runs so that the focus events it causes are
    // not handled again, then they are reattached at the end.
    unInitializeEditor();

    if (_setFocusBehavior != null && CoreUIUtils.isWidgetAvailable(getControl())) {
      // syncExec blocks until the runnable finishes; the guard flag is reset only on this path.
      getControl().getDisplay().syncExec(_setFocusBehavior);
      setSetFocusTriggered(false);
    } else {
      ShowAbstractEditorEffect.showAbstractEditor(this);
      doSetFocus();
    }

    initializeEditor();
  }

  /**
   * Sets the fill behavior of the ignored value.
   * 
   * @param ignoredFillBehavior
   *          the fill behavior of the ignored value.
   */
  public void setIgnoredFillBehavior(final FillBehavior ignoredFillBehavior) {
    _ignoredFillBehavior = ignoredFillBehavior;
  }

  /**
   * Sets the ignored value for the editor. We should mark the control to clearly show which is the
   * current value. The exact way to do this is based on each individual control implementation. A
   * case is for single editors to always apply the ignored value as null string.
   */
  public final void setIgnoredValue() {

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".setIgnoredValue");
    }

    // Ignored and mixed states exclude each other: each setter clears the other flag.
    setIgnoredValueProperty(true);
    setMixedValueProperty(false);

    doSetIgnoredValue();
    // An ignored editor is disabled, and cleanIgnoredValue re-enables it when a new value is set.
    setReadOnly(true);

    // Put modified attribute flag to false
    setModified(false);
  }

  /**
   * Setter method for invalid value behavior.
   * 
   * @param invalidValueBehavior
   *          the invalid value behavior.
   */
  public void setInvalidValueBehavior(final InvalidValueBehavior invalidValueBehavior) {

    _invalidValueBehavior = invalidValueBehavior;
  }

  /**
   * Setter method for label.
   * 
   * @param label
   *          the label.
   */
  public void setLabel(final CLabel label) {
    _label = label;
  }

  /**
   * Sets the label provider to be used with this editor.
   * 
   * @param labelProvider
   *          the label provider to be used with this editor.
   */
  public void setLabelProvider(final ILabelProvider labelProvider) {
    _labelProvider = labelProvider;
  }

  /**
   * Setter method for last processed event.
   * 
   * @param latParsedEvent
   *          the last processed event to be set.
   * @param key
   *          the type of the event.
   */
  protected void setLastProcessedEvent(final TypedEvent latParsedEvent, final int key) {
    this._lastProcessedEventMap.put(key, latParsedEvent);
  }

  /**
   * Sets the fill behavior of the mixed value.
   * 
   * @param mixedFillBehavior
   *          the fill behavior of the mixed value.
   */
  public void setMixedFillBehavior(final FillBehavior mixedFillBehavior) {
    _mixedFillBehavior = mixedFillBehavior;
  }

  /**
   * Sets the mixed value for the editor. We should mark the control to clearly show which is the
   * current value. The exact way to do this is based on each individual control implementation. A
   * case is for single editors to always apply the mixed value as null string.
   */
  public final void setMixedValue() {

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".setMixedValue");
    }

    setMixedValueProperty(true);
    setIgnoredValueProperty(false);

    doSetMixedValue();

    // Put modified attribute flag to false
    setModified(false);
  }

  /**
   * Sets the fill behavior of the null string.
   * 
   * @param nullStringBehavior
   *          the fill behavior of the null string.
   */
  public void setNullFillBehavior(final FillBehavior nullStringBehavior) {
    _nullFillBehavior = nullStringBehavior;
  }

  /**
   * Setter method for read only.
   * 
   * @param readOnly
   *          the flag describing this editor's read only state.
   */
  public void setReadOnly(final boolean readOnly) {
    internalSetReadOnly(readOnly);
    if (CoreUIUtils.isWidgetAvailable(getControl())) {
      getControl().setEnabled(!readOnly);
    }
  }

  /**
   * Setter method for the control tool tip text.
   * 
   * @param text
   *          the tool tip text of the control.
   */
  public void setToolTipText(final String text) {
    if (CoreUIUtils.isWidgetAvailable(getControl())) {
      getControl().setToolTipText(text);
    }
  }

  /**
   * Set width of this editor.
   * 
   * During setting the new width for this editor also the layouting data of the control is
   * modified. After that the parent composites are laid out. Please use operation
   * {@link #setWidth(int ,boolean)} in order to enhance a batch width modifications on the same
   * parent level.
   * 
   * @param width
   *          the new width; negative values keep the current width.
   */
  public void setWidth(final int width) {
    setWidth(width, true);
  }

  /**
   * Set width of this editor.
   * 
   * During setting the new width for this editor also the layouting data of the control is
   * modified. The layout of the parent composites depends on <code>updateLayout</code> flag value.
   * To enhance a batch width modifications on the same parent level we recommend to set this flag
   * to <code>false</code> during width modification and after call the method
   * {@link #callLayoutOnParent(Composite)} on direct each parent.
   * 
   * @param width
   *          the new width; negative values keep the current width.
   * @param updateLayout
   *          - flag, which determines if the parent must be laid out during setting of the new
   *          width.
   */
  public void setWidth(final int width, final boolean updateLayout) {
    // -1 and lower keep the stored width; 0 is stored, but minimumWidth is set only for positive
    // widths.
    if (width > -1) {
      internalSetWidth(width);
    }

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".setWidth: <").append(internalGetWidth()).append(LOG_MSG_END)
          .toString());
    }

    if (CoreUIUtils.isWidgetAvailable(getControl())) {

      // Per default, width hints do not include trim, so we need to compute that.
      Point computedSize = getControl().computeSize(-1, -1, true);
      Object layoutData = getControl().getLayoutData();

      // Set the widthHint on the layout data.
      int correctedWidth = Math.max(internalGetWidth(), computedSize.x);

      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(".setWidth: corrected size:<").append(correctedWidth)
            .append(LOG_MSG_END).toString());
      }

      // Existing layout data of an unknown type is kept unchanged. With no data and a parent
      // layout other than Grid, Form or Row, null is set again.
      if (layoutData != null) {
        if (layoutData instanceof GridData) {
          ((GridData) layoutData).widthHint = correctedWidth;

          if (width > 0) {
            ((GridData) layoutData).minimumWidth = width;
          }
        } else if (layoutData instanceof FormData) {
          ((FormData) layoutData).width = correctedWidth;
        } else if (layoutData instanceof RowData) {
          ((RowData) layoutData).width = correctedWidth;
        }
      } else {
        Layout parentLayout = getParent().getLayout();
        if (parentLayout instanceof GridLayout) {
          layoutData = new GridData();
          ((GridData) layoutData).widthHint = correctedWidth;

          if (width > 0) {
            ((GridData) layoutData).minimumWidth = width;
          }
        } else if (parentLayout instanceof FormLayout) {
          layoutData = new FormData();
          ((FormData) layoutData).width = correctedWidth;
        } else if (parentLayout instanceof RowLayout) {
          layoutData = new RowData();
          ((RowData) layoutData).width = correctedWidth;
        }
      }

      // Set the new layout data.
      getControl().setLayoutData(layoutData);

      // Notify parent about the changes.
      if (updateLayout) {
        callLayoutOnParent(getParent());
      }
    }
  }

  /**
   * Sets the validator of this editor with the given validator.
   * 
   * @param validator
   *          the validator used for validation of this editor.
   */
  public void setValidator(final AbstractEditorValidator validator) {
    _validator = validator;
  }

  /**
   * Sets the given value. Note: This method should be used also when the value needs to be set
   * in-place (modified flag {@link #isModified()} set to true). This has influence on the way
   * changes are notified and applied. Originally the default implementation of this method invoked
   * {@link #doSetValue(Object)} with the new value.
   * 
   * @param value
   *          The value to set.
   */
  public final void setValue(final Object value) {
    setValue(value, false);
  }

  /**
   * Sets the given value. Note: This method should be used also when the value needs to be set
   * in-place (modified flag {@link #isModified()} set to true). This has influence on the way the
   * change is notified: in the on-place scenario an must be applied even if the content of the new
   * value is the same like the in-place one. Originally this method invoked
   * {@link #doSetValue(Object)} with the new value.
   * 
   * @param value
   *          The value to set; may be <code>null</code>.
   * @param isModifying
   *          The in-place flag. Set to <code>true</code> when the value is in-place, otherwise set
   *          to <code>false</code>.
   */
  public void setValue(final Object value, final boolean isModifying) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".setValue: <").append(value).append(LOG_MSG_END).toString());
    }
    if (value != null) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(".setValue: instance of: <").append(
            value.getClass().getName()).append(LOG_MSG_END).toString());
      }
      // Lists fail the assertion unless the subclass overrides isListHandler to return true.
      if (value instanceof List) {
        // Lists of values are only accepted by list handler editors.
        Assert.isTrue(isListHandler(), new StringBuilder(
            "Editor for attribute: <").append(getAttName()).append(
            "> doesn't support Lists of values.").toString());
      }
    }

    boolean oldValidState = isValueValid();

    // Must come first: cleanIgnoredValue re-enables the control and resets modified before the new
    // value is shown.
    if (isIgnoredValueProperty()) {
      // The ignored value must be cleaned up before a new value is set.
      cleanIgnoredValue();
    }

    // Implicitly the mixed value property must be false
    // in the case that the editor doesn't hold an old value,
    // so is not in change mode.
    setMixedValueProperty(false);
    setIgnoredValueProperty(false);

    doSetDefaultLook();

    // Validity is set before doSetValue, so subclasses see the new state while rendering the
    // value.
    boolean newValidState = isCorrect(value);
    setValueValid(newValidState);

    doSetValue(value);

    if (isValueValid()) {
      removeStatus(Collections.singletonList(Severity.ERROR));
    } else {
      addStatus(Collections.singletonList(Severity.ERROR));
    }
    // A programmatic set (isModifying false) marks the editor unmodified and notifies nobody. An
    // in-place set marks it modified so that the next focus loss or Return applies it.
    setModified(isModifying);
    if (isModifying) {
      fireEditorValueChanged(oldValidState, isValueValid());
    }
  }

  /**
   * Setter method for value valid attribute.
   * 
   * @param valid
   *          the flag for value valid.
   */
  protected void setValueValid(final boolean valid) {
    _valid = valid;
  }

  /**
   * Setter method for verifier.
   * 
   * @param verifier
   *          the verifier assigned to this editor.
   */
  public void setVerifier(final AbstractEditorVerifier verifier) {
    _verifier = verifier;

  }

  /**
   * Setter method for modified flag.
   * 
   * @param modified
   *          the flag describing modification state of this editor.
   */
  protected void setModified(final boolean modified) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".setModified: <").append(modified).append(ATTRIBUTE_MSG_PART)
          .append(getAttNameProperty()).append(LOG_MSG_END).toString());
    }

    _modified = modified;
  }

  /**
   * Getter method for modified flag.
   * 
   * @return the modified flag.
   */
  private boolean isModified() {
    return _modified;
  }

  /**
   * Setter method for mixed value property.
   * 
   * @param holdsMixedValue
   *          is the flag describing the mixed value property state of this editor.
   */
  private void setMixedValueProperty(final boolean holdsMixedValue) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".setMixedValueProperty: <").append(holdsMixedValue).append(
          ATTRIBUTE_MSG_PART).append(getAttNameProperty()).append(LOG_MSG_END).toString());
    }

    _mixedValueProperty = holdsMixedValue;
  }

  /**
   * Getter method for mixed value property.
   * 
   * @return mixed value property flag.
   */
  protected boolean isMixedValueProperty() {
    return _mixedValueProperty;
  }

  /**
   * Setter method for ignored value.
   * 
   * @param holdsIgnoredValue
   *          is the flag describing the ignored value property state of this editor.
   */
  private void setIgnoredValueProperty(final boolean holdsIgnoredValue) {

    _ignoredValueProperty = holdsIgnoredValue;
  }

  /**
   * Sets the set focus behavior ({@link Runnable}) of this editor.
   * 
   * @param setFocusBehavior
   *          the set focus behavior ({@link Runnable}) of this editor.
   */
  public void setSetFocusBehavior(final Runnable setFocusBehavior) {
    _setFocusBehavior = setFocusBehavior;
  }

  /**
   * Getter method for ignored value property.
   * 
   * @return the ignored value property.
   */
  private boolean isIgnoredValueProperty() {
    return _ignoredValueProperty;
  }

  /**
   * Setter method for attribute name property.
   * 
   * @param attName
   *          is the attribute name for this editor.
   */
  private void setAttNameProperty(final String attName) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".setAttNameProperty: <").append(attName).append(LOG_MSG_END)
          .toString());
    }

    // Names set before the control exists or after disposal are dropped silently.
    if (CoreUIUtils.isWidgetAvailable(getControl())) {
      getControl().setData(KEY_ATTNAME_PROPERTY, attName);
    }
  }

  /**
   * Getter method for attribute name property.
   * 
   * @return the attribute name property.
   */
  private String getAttNameProperty() {
    // Reads the name from the control's data, so the name is empty after the control is disposed
    // or before setAttributeName is called.
    Object attName = null;

    if (CoreUIUtils.isWidgetAvailable(getControl())) {
      attName = getControl().getData(KEY_ATTNAME_PROPERTY);
    }

    if (attName == null) {
      return EMPTY_STRING;
    }

    return (String) attName;
  }

  /**
   * Calls <code>layout()</code> on the given directParent and then searches upwards for the
   * nearest composite whose parent is a <code>ScrolledComposite</code>. Finally
   * <code>layout(true, true)</code> is called on the found composite. The reason is that this type
   * of composite requires the triggering of the layouting from his own children.
   * 
   * @param directParent
   *          - the control for which the method <code>layout()</code> must be called first.
   */
  protected void callLayoutOnParent(final Composite directParent) {

    Composite parentToCallLayoutOn = directParent;

    directParent.layout();

    // Walks up until a child of a ScrolledComposite is found. Without one, the walk ends at null
    // and only the direct parent is laid out.
    while ( // Initial check of already assigned parent.
    // If is not null then check also if the parent
    // container is or is subclass of ScrolledComposite.
    (parentToCallLayoutOn != null && !((parentToCallLayoutOn.getParent()) instanceof ScrolledComposite))) {

      parentToCallLayoutOn = parentToCallLayoutOn.getParent();
    }

    // No ScrolledComposite was found in the parent chain.
    if (parentToCallLayoutOn != null) {
      // The full recursive layout lets the scrolled content recompute its size after a width
      // change.
      parentToCallLayoutOn.layout(true, true);
    }
  }

  /**
   * Makes value visible. Keeps the current caret position of the text.
   * 
   * @param text
   *          to be made visible.
   */
  protected void makeValueVisible(final Text text) {
    makeValueVisible(text, -1);
  }

  /**
   * Makes value visible. Sets the caret position at the given position of the text.
   * 
   * @param text
   *          to be made visible.
   * @param preferedCaretPosition
   *          the position for the caret.
   */
  protected void makeValueVisible(final Text text, final int preferedCaretPosition) {

    // -1 and lower keep the current caret position.
    final int position = preferedCaretPosition > -1 ? preferedCaretPosition : text.getCaretPosition();

    // Scroll to the beginning first, then move the caret to the requested position.
    text.setSelection(0);
    text.showSelection();
    text.setSelection(position);
  }

  /**
   * Enable QuickText for this editor. If the manager is non-null then the called manager gets the
   * enabled and is set as the current manager of quick text proposals to be used with this editor.
   * 
   * @param proposalManager
   *          the new non-null quick text manager
   */
  public void enableQuickText(final IProposalManager proposalManager) {
    // Only the first non-null manager is used; later calls are ignored, so listeners are never
    // registered twice.
    if (_proposalManager == null && proposalManager != null) {
      _proposalManager = proposalManager;
      ContentProposalAdapter proposalAdapter = _proposalManager.getProposalAdapter(this);
      // The same listener object is registered under both interfaces; the casts pick the two
      // overloads.
      proposalAdapter.addContentProposalListener((IContentProposalListener) getProposalListener());
      proposalAdapter.addContentProposalListener((IContentProposalListener2) getProposalListener());
      doSetProposalAdapter(proposalAdapter);
    }
  }

  /**
   * Sets the proposal adapter for the current editor. Can be changed or overridden if the instance
   * memory needs to be enhanced.
   * 
   * @param adapter
   *          the quick text adapter
   */
  protected void doSetProposalAdapter(final ContentProposalAdapter adapter) {
    _proposalAdapter = adapter;
  }

  /**
   * Checks if the quick text popup was or not explicitly open. Used by certain editors in their
   * focus/mouse listener to decide the default "onFocus" or "onMouseUp" behavior of the editor.
   * 
   * @return true if the quick text popup is or not open.
   */
  public boolean isProposalOpened() {
    return _proposalOpened;
  }

  /**
   * Getter method for the proposal listener (for internal use).
   * 
   * @return the proposal listener.
   */
  protected ContentProposalListener getProposalListener() {
    if (_proposalListener == null) {
      _proposalListener = new ContentProposalListener();
    }
    return _proposalListener;
  }

  /**
   * Indicates whether a release focus event was triggered already.
   * 
   * @return true - if a release focus event was triggered already, false otherwise.
   */
  protected final boolean isReleaseFocusTriggered() {
    return _isReleaseFocusTriggered;
  }

  /**
   * Sets the releaseFocusTriggered flag.
   * 
   * @param isReleaseFocusTriggered
   *          - forwarding the releaseFocusTriggered status.
   */
  protected final void setReleaseFocusTriggered(final boolean isReleaseFocusTriggered) {
    this._isReleaseFocusTriggered = isReleaseFocusTriggered;
  }

  /**
   * Indicates whether a set focus event was triggered already.
   * 
   * @return true - if a set focus event was triggered already, false otherwise.
   */
  protected final boolean isSetFocusTriggered() {
    return _isSetFocusTriggered;
  }

  /**
   * Sets the setFocusTriggered flag.
   * 
   * @param isSetFocusTriggered
   *          - forwarding the setFocusTriggered status.
   */

  protected final void setSetFocusTriggered(final boolean isSetFocusTriggered) {
    this._isSetFocusTriggered = isSetFocusTriggered;
  }

  /**
   * Retrieves the flag which shows if on key press event processing an after-key-press-event-action
   * must be executed.
   * 
   * @return true if the flag is set and false otherwise.
   */
  protected final boolean isReleaseFocusRequired() {
    return _shouldReleaseFocus;
  }

  /**
   * Sets the flag on key press event.
   * 
   * @param requireReleaseFocus
   *          the new value of the flag.
   */
  protected final void setRequireReleaseFocus(final boolean requireReleaseFocus) {
    _shouldReleaseFocus = requireReleaseFocus;
  }

  /**
   * Returns the internal value of the editor's width.
   * 
   * @return the value of the editor's width.
   */
  protected final int internalGetWidth() {
    return _width;
  }

  /**
   * Sets the internal value of the editor's width.
   * 
   * @param width
   *          the updated value of the editor's width.
   */
  protected final void internalSetWidth(final int width) {
    this._width = width;
  }

  /**
   * Getter of the parent.
   * 
   * @return the {@link Composite instance}.
   */
  protected final Composite getParent() {
    return _parent;
  }

  /**
   * Sets the internal parent.
   * 
   * @param parent
   *          {@link Composite instance}.
   */
  protected final void setParent(final Composite parent) {
    _parent = parent;
  }

  /**
   * Internally sets the read only flag.
   * 
   * @param readOnly
   *          - the read only flag to be set.
   */
  protected final void internalSetReadOnly(final boolean readOnly) {
    this._readOnly = readOnly;
  }

  /**
   * Getter for items.
   * 
   * @return items.
   */
  protected List<String> getItems() {
    return _items;
  }

  /**
   * Setter for items of this list handler.
   * 
   * @param items
   *          to set.
   */
  protected void setItems(final List<String> items) {
    _items = items;
  }

  /**
   * Getter of {@link #_hasPopupFocus}.
   * 
   * @return true if focus is always bound within the proposal popup, false otherwise.
   */
  protected boolean hasPopupFocus() {
    return _hasPopupFocus;
  }

  /**
   * Setter for {@link #_hasPopupFocus}.
   * 
   * @param hasPopupFocus
   *          marker of whether the focus is bound to the proposal popup or not.
   */
  protected void setHasPopupFocus(final boolean hasPopupFocus) {
    this._hasPopupFocus = hasPopupFocus;
  }

  /**
   * Getter for {@link ContentProposalAdapter}.
   * 
   * @return _proposalAdapter content proposal adapter for this editor instance.
   */
  protected ContentProposalAdapter getProposalAdapter() {
    return _proposalAdapter;
  }

}
