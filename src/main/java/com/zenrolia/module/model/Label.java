/*
 * Holder for a single text string, null until set.
 */
package com.zenrolia.module.model;

public class Label {
  public String text;
}
