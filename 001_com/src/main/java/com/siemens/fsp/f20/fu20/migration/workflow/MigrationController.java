/*
 * Runs the migration of source nodes into a target for one model category, and the undo and redo
 * of it. Check canUndo or canRedo before calling undo or redo.
 */
package com.siemens.fsp.f20.fu20.migration.workflow;

import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;

import java.util.Collection;

public interface MigrationController {

	public void migrate(ModelCategory modelCategory, Collection<SourceNode> sources, TargetNode target);
	
	public boolean canUndo();
	
	public boolean canRedo();
	
	public void undo();
	
	public void redo();
}
