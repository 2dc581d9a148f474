/*
 * TypedEvent that adds a text and an int index to the type and data passed to the parent
 * constructor.
 */
package com.zenrolia.module.model;

public class IndexedTextEvent extends TypedEvent {
  public int index;
  public String text;

  public IndexedTextEvent(int type, String text, int index, Object data) {
    super(type, data);
    this.index = index;
    this.text = text;
  }
}
