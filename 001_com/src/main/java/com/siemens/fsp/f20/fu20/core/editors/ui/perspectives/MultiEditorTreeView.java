package com.siemens.fsp.f20.fu20.core.editors.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelEvent;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelListener;
import com.siemens.fsp.f20.fu20.core.editors.plugin.CoreEditorsResourceKeys;
import com.siemens.fsp.f20.fu20.core.editors.ui.plugin.CoreEditorsUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISaveablePart2;

/**
 * abstract editor tree which can be shown for several perspectives
 */
public abstract class MultiEditorTreeView extends EditorTreeView {

    /** ID of the perspective that shows this view */
    private String _perspectiveId = "";

    /** the EditorModelListener that marks this perspective as dirty on changes of its editors */
    private EditorModelListener _dirtyModelListener = null;

    /**
     * The perspective id has to be set before super.createPartControl, because that calls
     * updateModelInTree, which a subclass may base on the perspective.
     */
    @Override
    public void createPartControl(Composite parent) {

        // get the perspective ID
        setPerspectiveId(getSite().getPage().getPerspective().getId());

        super.createPartControl(parent);

        setTitleImage(CoreUIPlugin.getDefault().getResourceImage("global.resources.taskcard.TMDEditorPerspective"));
    }

    /**
     * returns the dirtymodellistener
     * @return the dirtymodellistener
     */
    protected EditorModelListener getDirtyModelListener() {
        if (_dirtyModelListener == null) {
            _dirtyModelListener = new EditorModelListener() {
                @Override
                public void editorChanged(EditorModelEvent evt) {
                    if (evt.getSource() instanceof EditorModelInfo) {
                        final EditorModelInfo editorModelInfo = (EditorModelInfo)evt.getSource();
                        // Changes from editors of other perspectives are ignored; only this view's
                        // perspective is marked dirty.
                        if (getPerspectiveId().equals(editorModelInfo.getPerspectiveId())) {
                            setDirty(true);
                        }
                    }
                }
            };
        }
        return _dirtyModelListener;
    }

    @Override
    public int promptToSaveOnClose() {
        // When the preference is set, the dialog is skipped and NO is returned, so closing goes
        // ahead without saving.
        if (!FuturiaPreferencesPlugin.getDefault().getBoolean("SKIP_PRESHUTDOWN_HOOKS", false)) {

            String saveOnCloseTitle = CoreEditorsUIPlugin.getDefault().getResourceString(
                CoreEditorsResourceKeys.SAVEONCLOSE_TITLE_KEY);
            Map<String, Object> args = new HashMap<String, Object>();
            // FILE_NAME is the placeholder filled into the localized save-on-close message.
            args.put("FILE_NAME", this.getFileName());
            String saveOnCloseMessage = CoreEditorsUIPlugin.getDefault().getResourceString(
                CoreEditorsResourceKeys.SAVEONCLOSE_MESSAGE_KEY, args);

            boolean doSave = UserInteractionDialog.question(saveOnCloseTitle, saveOnCloseMessage);

            return doSave ? ISaveablePart2.YES : ISaveablePart2.NO;
        }
        return ISaveablePart2.NO;
    }

    /**
     * Always true, so the workbench asks promptToSaveOnClose whenever this view is closed.
     */
    public boolean isSaveOnCloseNeeded() {
        return true;
    }

    /**
     * Get the name of the currently opened model
     * @return - the name of the opened file
     */
    protected abstract String getFileName();

    /**
     * Set the correct dirty state for the current perspective
     * @param isDirty - true if current perspective is dirty, false otherwise
     */
    protected abstract void setDirty(boolean isDirty);

    /**
     * gets the perspective ID
     * @return the perspective ID
     */
    protected String getPerspectiveId() {
        return _perspectiveId;
    }

    /**
     * sets the perspective ID
     * @param perspectiveId the perspective ID
     */
    private void setPerspectiveId(String perspectiveId) {
        _perspectiveId = perspectiveId;
    }

}
