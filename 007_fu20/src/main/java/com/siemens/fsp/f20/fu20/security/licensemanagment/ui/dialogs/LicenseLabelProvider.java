/*
 * Gives the license table its cell text and row colors. getColumnText looks up the descriptor for
 * the requested column and compares its key against the lookup strings in a fixed order; the first
 * match picks one license field, such as an organisational unit id or name, the license type, a
 * formatted expiry date, the role, a license-holder field or the holder's e-mail. getBackground
 * marks rows whose expiry date has passed with the display's red system color and leaves all other
 * rows at the default. Images, foreground colors and label listeners are not supported.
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
 * This class implements a label provider for the SWT table viewer
 */
public class LicenseLabelProvider implements ITableLabelProvider, IColorProvider {
    /**
     * The date pattern comes from lookupStrings, which static initialization has already filled by
     * the time this field is set. Each provider has its own formatter.
     */
    private final DateFormat dateFormat = new SimpleDateFormat(lookupStrings[9]);
    /**
     * This is the same list the table was built from, so get(columnIndex) returns the descriptor
     * for the cell's column; an index outside the list throws.
     */
    private ArrayList<LicenseTableColumnDescriptor> columnDescriptors;

    /**
     * Constructor of this class
     * 
     * @param columnDescriptors
     *            Descriptors of the table's columns
     */
    public LicenseLabelProvider(ArrayList<LicenseTableColumnDescriptor> columnDescriptors) {
        this.columnDescriptors = columnDescriptors;

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // The table shows no images.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {
        // A non-license element, or a key that matches nothing, gives an empty cell.
        String result = "";
        // The static flag is read once per call, so every check in this call sees the same value.
        boolean skipChecks = LicenseMainPage.skipChecks;

        if (!skipChecks) {
            if (!(element instanceof FU20License)) {
                return result;
            }
        }

        FU20License lic = (FU20License)element;

        LicenseTableColumnDescriptor columnDescriptor = columnDescriptors.get(columnIndex);
        // compareTo returning 0 serves as the equality test. Each descriptor used here must have a
        // non-null key, or the comparison throws.
        int keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[7]);
        if (!skipChecks) {
        	// When skipChecks is false, each block below either returns its field as soon as it
        	// matches or moves keyCompareTo on to the next lookup string. The result is therefore
        	// that of the first match in the order 7, 6, 0, 8, 5, 4, 3, 2, 1.
        	if (keyCompareTo == 0) {
        		result = lic.getOrgUnit().getID();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[6]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		result = lic.getOrgUnit().getName();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[0]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		result = lic.getLicenseTypeName();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[8]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		// The expiry date is formatted with the provider's pattern; the call throws if the
        		// license has no expiry date.
        		result = dateFormat.format(lic.getExpiryDate());
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[5]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		result = lic.getRoleName();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[4]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		// Each license-holder column dereferences getLicenseHolder(), and the last two
        		// also dereference getUserInfo(). These objects must be present for licenses shown
        		// in those columns.
        		result = lic.getLicenseHolder().getId();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[3]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		result = lic.getLicenseHolder().getName();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[2]);
        }

        if (!skipChecks) {
        	if (keyCompareTo == 0) {
        		result = lic.getLicenseHolder().getUserInfo().getName();
        		if (!skipChecks) {
        			return result;
        		}
        	}
        	keyCompareTo = columnDescriptor.getKey().compareTo(lookupStrings[1]);
        }

        // The last key in the chain fills the cell with the holder's e-mail; with no match, result
        // is still the empty string.
        if (keyCompareTo == 0) {
            result = lic.getLicenseHolder().getUserInfo().getEmail();
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) {
        // No property change is reported as affecting labels, so updates to a single property do
        // not trigger relabelling.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
     */
    public Color getBackground(Object element) {
        // IMPORTANT: result has to be null for all elements except the ones to be colored!
        Color result = null;
        boolean skipChecks = LicenseMainPage.skipChecks;

        if (!skipChecks) {
            if (!(element instanceof FU20License)) {
                return result;
            }
        }

        FU20License lic = (FU20License)element;

        Date expiry = lic.getExpiryDate();
        // The current time is read on every call, so a row turns red when it is next repainted or
        // refreshed after its expiry passes.
        Date now = new Date(System.currentTimeMillis());
        // The comparison is strict. A license expiring at 12:00:00.000 is not colored at exactly
        // that millisecond, only from 12:00:00.001 on. The expiry date must be non-null.
        if (now.compareTo(expiry) > 0) {
            IWorkbench workbench = PlatformUI.getWorkbench();
            if (!skipChecks) {
            	if (workbench == null) {
            		return result;
            	}
            }
            Display disp = workbench.getDisplay();
            if (!skipChecks) {
            	if (disp == null) {
            		return result;
            	}
            }

            // System colors belong to the display, so this provider does not dispose the color it
            // returns.
            result = disp.getSystemColor(SWT.COLOR_RED);
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
     */
    public Color getForeground(Object element) {
        // The default foreground is used for every row.
        return null;
    }
    
    private static final String[] lookupStrings;

    // Decodes the strings used by this class
    static {
        String[] strings = new String[10];
        int index = 0;
        for (int state = -1;;) {
            String encoded = "";
            char[] chars = encoded.toCharArray();
            for (int pos = 0, length = chars.length; pos < length; pos++) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 82;
                        break;
                    case 1:
                        key = 19;
                        break;
                    case 2:
                        key = 63;
                        break;
                    case 3:
                        key = 95;
                        break;
                    default:
                        key = 63;
                        break;
                }
                chars[pos] ^= key;
            }

            String decoded = (new String(chars)).intern();
            switch (state) {
                default:
                    strings[index] = decoded;
                    index = 1;
                    state = 0;
                    break;

                case 0: // '\0'
                    strings[index] = decoded;
                    index = 2;
                    state = 1;
                    break;

                case 1: // '\001'
                    strings[index] = decoded;
                    index = 3;
                    state = 2;
                    break;

                case 2: // '\002'
                    strings[index] = decoded;
                    index = 4;
                    state = 3;
                    break;

                case 3: // '\003'
                    strings[index] = decoded;
                    index = 5;
                    state = 4;
                    break;

                case 4: // '\004'
                    strings[index] = decoded;
                    index = 6;
                    state = 5;
                    break;

                case 5: // '\005'
                    strings[index] = decoded;
                    index = 7;
                    state = 6;
                    break;

                case 6: // '\006'
                    strings[index] = decoded;
                    index = 8;
                    state = 7;
                    break;

                case 7: // '\007'
                    strings[index] = decoded;
                    index = 9;
                    state = 8;
                    break;

                case 8: // '\b'
                    strings[index] = decoded;
                    state = 9;
                    break;
            }
            if (state == 9) {
                lookupStrings = strings;
                break;
            }
        }
    }
}
