/*
 * Registers one model provider for each model category and returns it on lookup; the workflow
 * implementation returns null for an unregistered category.
 */
package com.siemens.fsp.f20.fu20.migration.workflow;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;

public interface ModelProviderRegistry {
	public void addModelProvider(ModelCategory category, ModelProvider provider);
	
	public ModelProvider getModelProvider(ModelCategory category);
}
