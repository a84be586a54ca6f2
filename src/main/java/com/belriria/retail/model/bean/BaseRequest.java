/*
 * Generic class with no fields or methods, so its type parameter T appears nowhere in its body.
 */
package com.belriria.retail.model.bean;

public class BaseRequest<T> {
}
