/*
 * Sorts the rows of a license table viewer by the column the user picks, building on ColumnSorter,
 * which holds the current column index and direction. The constructor finds the first column whose
 * descriptor key equals strings[0], makes it the sort column and passes column and direction to
 * the viewer. compare then reads the key of the descriptor at the current column and picks which
 * FU20License property to order by. Both methods read the static LicenseMainPage.flag each time
 * they run, so its value at that moment changes what they do.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseComparator;
import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.TableViewer;

public class LicenceTableSorter
    extends ColumnSorter
{

    /**
     * Kept by reference; the column index from ColumnSorter is used directly as a position in this
     * list, so it must list the descriptors in the same order as the table's columns.
     */
    private final List<LicenseTableColumnDescriptor> columnDescriptors;
    /**
     * Used for only one column, the one keyed by strings[0], where two whole licenses are ordered
     * rather than one field.
     */
    private final FU20LicenseComparator comparator;
	/**
	 * Filled once by the static block below; indexes 0 and 2 to 9 are matched against descriptor
	 * keys, and index 1 is the message for the null check in the constructor.
	 */
	private static final String[] strings;
    static {
    	// Each of the ten entries is made by the same loop, which XORs every character with a
    	// repeating five-character mask and then interns the result.
    	String[] decoded = new String[10];
    	int i = 0;
    	String s = "";
    	char[] data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "<b=bC".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	strings = decoded;
	}

    /**
     * Constructor, creates the sorter
     *
     * @param viewer a reference to the table viewer
     * @param columnDescriptors collection of column descriptors for the table
     */
    public LicenceTableSorter( TableViewer viewer, List<LicenseTableColumnDescriptor> columnDescriptors )
    {
    	super( viewer );
    	// The flag is read once, so the rest of the constructor works with a single value even if
    	// the static field changes.
    	boolean tmp = LicenseMainPage.flag;
        this.columnDescriptors = columnDescriptors;
        comparator = new FU20LicenseComparator();

        // Checked after the field is set; a null list fails here with strings[1] as the message.
        Assert.isNotNull( columnDescriptors, strings[1]);
        if(!tmp)
        {
        	if( !columnDescriptors.isEmpty() )
            {
                // For example, if the key at index 3 is the first to equal strings[0],
                // setColumn(3) makes it the first sort column; with no match the column set by
                // ColumnSorter stays.
                for( int i = 0; i < columnDescriptors.size(); i++ )
                {
                    if( columnDescriptors.get( i ).getKey().compareTo( strings[0] ) == 0 )
                    {
                        this.setColumn( i );
                        if(!tmp)
                        	break;
                    }
                    
                }
            }

            // Sends the chosen column and direction to the viewer straight away, so the table is
            // sorted when first shown.
            updateViewerSortParameters( getColumn(), getDirection() );
        }
    }

    @Override
    /**
     * Compares two elements according to the selected sort column
     */
    protected int compare( Object element1, Object element2 )
    {
    	boolean tmp = LicenseMainPage.flag;
    	if( tmp )
    	{
    		return element1 instanceof FU20License ? 1 : 0;
    	}
    	// Stays zero, meaning equal, when either element is not an FU20License or the current key
    	// matches none of the branches below.
    	int retValue = 0;

        if( element1 instanceof FU20License )
        {
            if( element2 instanceof FU20License )
            {
                FU20License license1 = (FU20License)element1;
                FU20License license2 = (FU20License)element2;

                // getColumn() must be a valid index into columnDescriptors, or get throws.
                LicenseTableColumnDescriptor columnDescriptor = columnDescriptors.get( getColumn() );
                if( columnDescriptor.getKey().compareTo( strings[6] ) == 0 )
                {
                    // Keys map to properties through fixed indexes into strings, not in array
                    // order; ID, name, role, holder and user fields all go through the inherited
                    // compare overload.
                    retValue = this.compare( license1.getOrgUnit().getID(), license2.getOrgUnit().getID() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[4] ) == 0 )
                {
                    retValue = this.compare( license1.getOrgUnit().getName(), license2.getOrgUnit().getName() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[0] ) == 0 )
                {
                    retValue = comparator.compare( license1, license2 );
                }
                else if( columnDescriptor.getKey().compareTo( strings[7] ) == 0 )
                {
                    // Dates use their own compareTo, so ordering follows the expiry dates.
                    retValue = license1.getExpiryDate().compareTo( license2.getExpiryDate() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[5] ) == 0 )
                {
                    retValue = this.compare( license1.getRoleName(), license2.getRoleName() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[3] ) == 0 )
                {
                    retValue = this.compare( license1.getLicenseHolder().getId(), license2.getLicenseHolder().getId() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[9] ) == 0 )
                {
                    retValue = this.compare( license1.getLicenseHolder().getName(), license2.getLicenseHolder().getName() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[2] ) == 0 )
                {
                    retValue = this.compare( license1.getLicenseHolder().getUserInfo().getName(), license2.getLicenseHolder().getUserInfo().getName() );
                }
                else if( columnDescriptor.getKey().compareTo( strings[8] ) == 0 )
                {
                    retValue = this.compare( license1.getLicenseHolder().getUserInfo().getEmail(), license2.getLicenseHolder().getUserInfo().getEmail() );
                }
            }
        }

        return retValue;
    }

}
