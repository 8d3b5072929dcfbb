/*
 * Groups three enums that pair each constant with a fixed string or int code, read back through a
 * getter.
 */
package com.torledor.shunlurider.util;

public class Enums {
    public enum OrderStatus {
        WAIT_PAY("WaitPay"),
        WAIT_LOGISTICS("WaitLogistics"),
        WAIT_CONFIRM("WaitConfirm"),
        WAIT_COMMENT("WaitComment"),
        COMPLETE("Complete"),
        CANCEL("Cancel");

        private String status;

        OrderStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum AfterSaleType {
        /**
         * The codes 0, 1 and 2 match the declaration order but are stored explicitly, so getType
         * does not depend on ordinal().
         */
        ONLY_REFUND(0),
        RETURN_OF_GOODS(1),
        ALL(2);

        private int type;

        AfterSaleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum AfterEdit{
        APPLICATION(0),
        MODIFY(1);
        private int edit;

        AfterEdit(int edit) {
            this.edit = edit;
        }

        public int getEdit() {
            return edit;
        }
    }
}
