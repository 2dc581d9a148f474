/*
 * TypedEvent with a text; ChatFragment compares its data to the conversation id.
 */
package com.zenrolia.module.model;

public class TextEvent extends TypedEvent {
  public String text;

  public TextEvent(int type, String text, Object data) {
    super(type, data);
    this.text = text;
  }

}
