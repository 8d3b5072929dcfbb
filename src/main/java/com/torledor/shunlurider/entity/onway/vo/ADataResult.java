package com.torledor.shunlurider.entity.onway.vo;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class ADataResult {
}
