/*
 * Declares an empty configuration class that holds no fields or behaviour.
 */
package com.torledor.shunlurider.config;

public class AppConfig {
}
