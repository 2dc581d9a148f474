/*
 * Event type with no fields; AVBaseActivity's onEvent for it does nothing.
 */
package com.zenrolia.module.event;

public class MessageEvent {
}
