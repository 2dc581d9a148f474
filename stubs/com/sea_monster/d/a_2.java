/*
 * Stand-in for the sea_monster network library that RongCloud's IMKit 2.x bundles (not served),
 * under the name its callers use: the error a request ends with.
 */
package com.sea_monster.d;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
