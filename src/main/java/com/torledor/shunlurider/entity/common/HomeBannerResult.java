package com.torledor.shunlurider.entity.common;

/**
 * A banner of the home page.
 */
public class HomeBannerResult {
}
