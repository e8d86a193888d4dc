package com.siemens.fsp.f20.fu20.security.cryptoservice.products;

import java.util.Arrays;

/**
 * The product names and, for each product, the sales channels it serves. The code keeps these
 * values hidden and they are not restored here, so the table is empty: no product name is known
 * and no product serves a sales channel.
 */
enum HeaderHandler
{
    /**
     * The single constant carries all the names and the product table.
     */
    DEFAULT("", "", "", new String[0][]);

    private final String _configurix;
    private final String _visualizer;
    private final String _xsConfigurix;
    /** One row a product: its name, then the sales channels it serves. */
    private final String[][] _salesChannels;

    /**
     * The array is kept as passed, not copied, so later changes by the caller show here.
     */
    HeaderHandler(final String configurix, final String visualizer, final String xsConfigurix,
        final String[][] salesChannels)
    {
        _configurix = configurix;
        _visualizer = visualizer;
        _xsConfigurix = xsConfigurix;
        _salesChannels = salesChannels;
    }

    /**
     * Only the first row whose name equals the product is checked, and its element 0 (the name) is
     * not compared with the channel. A product with no row, or a table with no rows, matches no
     * channel. A row must have at least the name, or row[0] throws.
     */
    boolean matches(final String productTypeName, final String salesChannel)
    {
        for (final String[] row : _salesChannels)
        {
            if (row[0].equals(productTypeName))
            {
                return Arrays.asList(row).subList(1, row.length).contains(salesChannel);
            }
        }
        return false;
    }

    String configurixName()
    {
        return _configurix;
    }

    String visualizerName()
    {
        return _visualizer;
    }

    String xsConfigurixName()
    {
        return _xsConfigurix;
    }
}
