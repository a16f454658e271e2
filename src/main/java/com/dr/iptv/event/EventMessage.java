/*
 * Empty Serializable base type extended by the activity, page-jump and login events.
 */
package com.dr.iptv.event;

import java.io.Serializable;

public class EventMessage implements Serializable {
}
