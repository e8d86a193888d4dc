/*
 * Supplies the text and background colour of each cell in a license table viewer. getColumnText
 * takes the column's descriptor by index from the list given to the constructor. It compares that
 * descriptor's key with the stored key constants and reads the matching license field, such as
 * holder, role, org unit or the formatted expiry date. getBackground turns a row red once its
 * expiry date has passed. The key constants and the date pattern are restored through decode
 * during class initialisation. Listener registration is ignored, and no images or foreground
 * colours are supplied.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This class extends table label provider and color provider.
 * It changes the color of the expired licenses. 
 */
public class LicenseLabelProvider implements ITableLabelProvider,
        IColorProvider 
{
    // Pattern of the expiry date column.
    private static final String DATE_PATTERN = decode("");
    /**
     * Keys that getColumnText compares with each descriptor's key; like the date pattern, each one
     * is restored by decode when the class loads.
     */
    private static final String HOLDER_NAME_KEY = decode("");
    private static final String HOLDER_ID_KEY = decode("");
    private static final String BC_ID_KEY = decode("");
    private static final String HOLDER_USERNAME_KEY = decode("");
    private static final String BC_NAME_KEY = decode("");
    private static final String HOLDER_EMAIL_KEY = decode("");
    private static final String LICENSETYPE_KEY = decode("");
    private static final String ROLE_KEY = decode("");
    private static final String EXPIRYDATE_KEY = decode("");

    /**
     * One formatter per provider, reused for every expiry date cell it renders.
     */
    private final DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);    
    /**
     * The caller's list is kept by reference, so its index positions must match the viewer's
     * column indexes.
     */
    private ArrayList<LicenseTableColumnDescriptor> columns;    

    public LicenseLabelProvider(ArrayList<LicenseTableColumnDescriptor> columns) {
        this.columns = columns;
    }
    
    /*
     * Restores a stored string by xor-ing it with a repeating five value key.
     */
    private static String decode(String encoded) {
        // XOR is its own inverse, so running the same pass twice gives back the input; each
        // character is combined with the key for its position modulo 5, e.g. index 7 gives 7 % 5 =
        // 2 and key 78.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning lets each restored constant share one instance with any equal interned string.
        return new String(chars).intern();
    }
    
    public void addListener(ILabelProviderListener listener) {
        // ignore
    }

    public void dispose() {
        // ignore
    }

    /**
     * Returning false tells the viewer that no property change affects a label, so property-based
     * updates never force a relabel.
     */
    public boolean isLabelProperty(Object element, String property) {         
        return false;
    }
    
    public void removeListener(ILabelProviderListener listener) {
        // ignore
    }

    public Color getBackground(Object element) {
        if (element instanceof FU20License) {
            Date expiryDate = ((FU20License) element).getExpiryDate();                        
            // compareTo is positive only when the current time is strictly after the expiry date,
            // so a license expiring at this exact millisecond is not yet red.
            if (new Date(System.currentTimeMillis()).compareTo(expiryDate) > 0) {
                IWorkbench workbench = PlatformUI.getWorkbench();
                // If the workbench or its display is null, the method falls through and the row
                // keeps the default background.
                if (workbench != null) {
                    Display display = workbench.getDisplay();
                    if (display != null) {
                        return display.getSystemColor(SWT.COLOR_RED);
                    }
                }                
            }            
        }
        // Null leaves the viewer's default background, used for non-license elements and unexpired
        // licenses.
        return null;
    }
    
    public Color getForeground(Object element) {
        return null;
    }
    
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
    
    public String getColumnText(Object element, int columnIndex) {
        
        // Stays empty when the element is not a license or when the descriptor's key matches none
        // of the constants.
        String label = ""; // $NON-NLS-1$
        if (element instanceof FU20License) 
        {
            FU20License license = (FU20License) element;
            // columnIndex must be a valid index into columns, since ArrayList.get throws
            // otherwise; the first branch whose key matches decides the text.
            LicenseTableColumnDescriptor descriptor = columns
                    .get(columnIndex);
            
            // Business Component ID.
            if (descriptor.getKey().compareTo(BC_ID_KEY) == 0) 
            {
                label = license.getOrgUnit().getID();
            }
            
            // Business Component Name. 
            else if (descriptor.getKey().compareTo(BC_NAME_KEY) == 0) 
            {
                label = license.getOrgUnit().getName();
            }
            
            // License Type. 
            else if (descriptor.getKey().compareTo(LICENSETYPE_KEY) == 0) 
            {
                label = license.getLicenseTypeName();
            }
            
            // Expiry Date.
            else if (descriptor.getKey().compareTo(EXPIRYDATE_KEY) == 0) 
            {                
                // Formats with the shared formatter built from DATE_PATTERN.
                label = dateFormat.format(license.getExpiryDate());
            }
            
            // Role. 
            else if (descriptor.getKey().compareTo(ROLE_KEY) == 0) 
            {
                label = license.getRoleName();
            }
            
            // HolderID.
            else if (descriptor.getKey().compareTo(HOLDER_ID_KEY) == 0) 
            {
                label = license.getLicenseHolder().getId();
            }
            
            // HolderName. 
            else if (descriptor.getKey().compareTo(HOLDER_NAME_KEY) == 0) 
            {
                label = license.getLicenseHolder().getName();
            }
            
            // Holder UserName. 
            else if (descriptor.getKey().compareTo(HOLDER_USERNAME_KEY) == 0) 
            {
                // User name and e-mail are read from the holder's user info object rather than
                // from the holder itself.
                label = license.getLicenseHolder().getUserInfo().getName();
            }
            
            // Holder Email. 
            else if (descriptor.getKey().compareTo(HOLDER_EMAIL_KEY) == 0) 
            {
                label = license.getLicenseHolder().getUserInfo().getEmail();
            }
        }
        
        return label;
    }

}
