/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.zenrolia.module.event;

public class LogoutEvent {
}
