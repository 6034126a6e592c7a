/*
 * Holds two public string constants, an email address and a password, for mail-sending code.
 */
package com.zalnevo.www.japjisahibpunjabi;

public class Config {
    public static final String EMAIL = "sender@example.com";
    public static final String PASSWORD = "YOUR_PASSWORD";

}
