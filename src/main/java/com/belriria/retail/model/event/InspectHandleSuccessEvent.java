/*
 * Has no state; receivers can act only on its type arriving.
 */
package com.belriria.retail.model.event;

public class InspectHandleSuccessEvent {

    public InspectHandleSuccessEvent(){

    }
}
