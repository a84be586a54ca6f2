/*
 * An empty class whose type alone identifies the event.
 */
package com.belriria.retail.model.event;

public class AlarmRectificationEvent {
}
