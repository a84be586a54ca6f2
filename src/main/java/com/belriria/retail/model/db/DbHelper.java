/*
 * Declares no methods; GreenDaoHelperImpl implements it.
 */
package com.belriria.retail.model.db;

public interface DbHelper {
}
