/*
 * The outer class has no fields of its own. Each step of a delivery sits in a nested DataBean
 * holding its context text and ftime string.
 */
package com.torledor.shunlurider.entity.order;

/**
 * The progress of a delivery.
 */
public class LogisticsProgressResult {

    public static class DataBean {
        private String context;
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
