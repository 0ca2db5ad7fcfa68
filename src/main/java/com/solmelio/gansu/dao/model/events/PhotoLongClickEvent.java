/*
 * An empty marker class: receivers act on its type alone, since it carries no data.
 */
package com.solmelio.gansu.dao.model.events;

public class PhotoLongClickEvent {

}
