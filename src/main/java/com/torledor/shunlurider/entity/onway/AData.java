/*
 * Declares no fields or methods; instances carry no state.
 */
package com.torledor.shunlurider.entity.onway;

public class AData {
}
