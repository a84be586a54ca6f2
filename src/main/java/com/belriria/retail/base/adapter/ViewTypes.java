/*
 * Base view-type numbers for header, extra and footer rows, placed in separate ranges.
 */
package com.belriria.retail.base.adapter;

public final class ViewTypes {
    public static final int HEADER_VIEW_TYPE = 10000;
    public static final int EXTRA_VIEW_TYPE = 20000;
    public static final int FOOTER_VIEW_TYPE = 30000;
}
