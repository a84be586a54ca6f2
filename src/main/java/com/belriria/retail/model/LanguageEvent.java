/*
 * Serializable type with no fields or methods, carrying no data.
 */
package com.belriria.retail.model;

import java.io.Serializable;

public class LanguageEvent implements Serializable {

}
