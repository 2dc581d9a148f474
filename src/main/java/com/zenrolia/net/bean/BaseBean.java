/*
 * Empty Serializable base type for beans; it adds no fields or behaviour.
 */
package com.zenrolia.net.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
