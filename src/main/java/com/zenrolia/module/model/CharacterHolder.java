/*
 * Mutable box for one Character, which stays null until assigned.
 */
package com.zenrolia.module.model;

public class CharacterHolder {
  public Character character;
}
