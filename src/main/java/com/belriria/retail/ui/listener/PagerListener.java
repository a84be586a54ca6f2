/*
 * Callback for requests to move to the next or previous page.
 */
package com.belriria.retail.ui.listener;

public interface PagerListener {

    void onPageNext();

    void onPagePrevious();
}
