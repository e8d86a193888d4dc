/*
 * Supplies the text and foreground colour for each row of the site merge precheck table. Each
 * column index maps to a column descriptor from the list given at construction, and the
 * descriptor's key selects which field of a PreChecksLineInfo row is shown. Check names are looked
 * up as resource strings with placeholder values. Site values and results are localized only when
 * they are known check result codes. Rows whose check failed are drawn in red, and images and
 * background colours are left to the table's defaults.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.utils.PreChecksLineInfo;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class SMPrecheckLabelProvider implements ITableLabelProvider, IColorProvider {


	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	private static final String CHECK_KEY_PREFIX = "smprechecklabelprovider.check.";
	/**
	 * Must be in the same order as the table's columns, since getColumnText indexes it directly by
	 * column index.
	 */
	private ArrayList<SiteMergeTableColumnDescriptor> _columnDescriptors = null;
	/**
	 * Placeholder values used when a row has no check-name map of its own. The map is static, so
	 * all instances share it, and each construction writes the same entry again.
	 */
	private static final Map<String, String> DEFAULTMAP = new HashMap<String, String>();
	

	/**
	 * Create with a list of column's descriptors.
	 * 
	 * @param columnDescriptors
	 */
	public SMPrecheckLabelProvider(ArrayList<SiteMergeTableColumnDescriptor> columnDescriptors) {
		super();	
		_columnDescriptors = columnDescriptors;
		DEFAULTMAP.put("BDV_VERSION", SiteMergeUtils.MP30_BDV_VERSION.toString());
	}
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    @Override
    public Image getColumnImage(final Object element, final int columnIndex) {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(final Object element, int columnIndex) {
    	String columnText = EMPTY_STRING;
    	if (element instanceof PreChecksLineInfo) {
    		PreChecksLineInfo lineInfo = (PreChecksLineInfo) element;
    		// Elements that are not PreChecksLineInfo, and descriptors whose key matches none of
    		// the four branches below, leave the cell empty.
    		SiteMergeTableColumnDescriptor columnDescriptor = _columnDescriptors.get(columnIndex);
    		if ((columnDescriptor.getKey().compareTo("prechecktest.id")) == 0) { 
    			// The resource key is CHECK_KEY_PREFIX followed by the row's check-name key. Its
    			// placeholders are filled from the row's own map or, when that map is null, from
    			// DEFAULTMAP.
    			columnText = SiteMergeUIPlugin.getDefault().getResourceString(CHECK_KEY_PREFIX + lineInfo.getCheckNameKey(), lineInfo.getCheckNameMap() != null? lineInfo.getCheckNameMap() : DEFAULTMAP);
    		} else if ((columnDescriptor.getKey().compareTo("primarysite.id")) == 0) {
    			columnText = getLocalizedText(lineInfo.getSiteAValue());
    		} else if ((columnDescriptor.getKey().compareTo("secondarysite.id")) == 0) {
    			columnText = getLocalizedText(lineInfo.getSiteBValue());
    		} else if ((columnDescriptor.getKey().compareTo("prechecktestresult.id")) == 0) {
    			columnText = getLocalizedText(lineInfo.getCheckResultText());
    		}
    	}
        return columnText;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void addListener(final ILabelProviderListener listener) {
        // ignore by now
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#dispose()
     */
    @Override
    public void dispose() {
        // nothing to do
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    @Override
    public boolean isLabelProperty(final Object element, final String property) {
        return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void removeListener(final ILabelProviderListener listener) {
        // ignore by now
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
	 */
	@Override
	public Color getBackground(Object element) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
	 */
	@Override
	public Color getForeground(Object element) {
		Color color = null;
		if(element instanceof PreChecksLineInfo) {	
			// Only rows whose check result is false get red text; returning null keeps the table's
			// default colour.
			if (!((PreChecksLineInfo)element).isCheckResult()) {
				color = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED);
			}
		}
		return color;
	}
	
	/**
	 * try to localize input text. If not possibly, then we got it back
	 * @param text
	 * @return
	 */
	private String getLocalizedText(final String text) {
		String localizedText =text;
		
		// Only values listed in SiteMergeUtils.CHECKS_RESULTS are treated as resource keys under
		// CHECK_KEY_PREFIX; anything else, such as a site value, is shown unchanged.
		if (SiteMergeUtils.CHECKS_RESULTS.contains(text)) {
			localizedText = SiteMergeUIPlugin.getDefault().getResourceString(CHECK_KEY_PREFIX + text);
		}	
		return localizedText;
	}

}
