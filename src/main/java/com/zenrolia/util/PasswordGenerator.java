/*
 * Builds a 10-character random password, each character drawn uniformly with SecureRandom from a
 * fixed alphabet.
 */
package com.zenrolia.util;

import java.security.SecureRandom;

/**
 * 随机密码：10位字母和数字
 */
public class PasswordGenerator {

    /**
     * 56 characters: letters and digits without l, o, I, O, 0 and 1.
     */
    private static final String CHARS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public static String generate() {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return password.toString();
    }
}
