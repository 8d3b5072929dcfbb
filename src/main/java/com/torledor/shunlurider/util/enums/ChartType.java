package com.torledor.shunlurider.util.enums;

/**
 * 图表的类型
 */
public enum ChartType {
    /**
     * Declaration order sets ordinal() and the order of values(); reordering changes both.
     */
    YESTERDAY,//前一天
    TODAY,//今天
    WEEK,//一周
    MONTH//一月
}
