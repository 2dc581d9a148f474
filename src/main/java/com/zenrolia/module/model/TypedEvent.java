/*
 * Generic event pairing an int type code with an untyped payload.
 */
package com.zenrolia.module.model;

public class TypedEvent {
  public int type;
  public Object data;

  public TypedEvent(int type, Object data) {
    this.type = type;
    this.data = data;
  }
}
