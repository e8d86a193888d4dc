package com.siemens.fsp.f20.fu20.core.ui.widgets;

/**
 * Extends the apply and cancel callbacks with a notification about changes in the editor's valid
 * state.
 */
public interface AbstractEditorListener2 extends AbstractEditorListener
{
  /**
   * Should be called If the getValidState of the Editor has been changed.
   * 
   * @param currentEditor    : The editor which has changed its valid state. Must not be <b>null</b>.
   * @param oldValueValidState Old Valid State of the editor.
   * @param newValueValidState New Valid State of the editor.
   */
  public void editorValueChanged(AbstractEditor currentEditor, boolean oldValueValidState, boolean newValueValidState);
}
