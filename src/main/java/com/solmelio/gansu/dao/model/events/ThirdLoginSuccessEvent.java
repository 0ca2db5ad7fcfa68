/*
 * Declares an empty event type, so receivers can tell it apart only by its class.
 */
package com.solmelio.gansu.dao.model.events;

public class ThirdLoginSuccessEvent {
}
