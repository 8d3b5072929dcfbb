/*
 * Groups shared constants into nested classes: integer request codes under PERMISSION, string
 * storage keys under HAWK, and string Intent extra keys under INTENT. COMMON is declared but
 * empty. Some request codes are derived from others, so changing one base value shifts the codes
 * built on it.
 */
package com.torledor.shunlurider.constant;

/**
 * 通用常量
 *
 */

public class Constant {


    /**
     * IMAGE is derived as 1002 + 2 = 1004, SELECT_STORE as 1006 + 1 = 1007 and TIME_PERIOD as 1004
     * + 1 = 1005. The eight codes therefore cover 1000 to 1007 with no duplicates, which matters
     * if results are told apart by code.
     */
    public static class PERMISSION{
        /**
         * 权限申请所有权限
         */
        public static final int ALL_PERMISSION = 1000;

        /**
         * 上传身份证正面
         */
        public static final int ID_CARD_FRONT = 1001;
        /**
         * 上传身份证反面
         */
        public static final int ID_CARD_BACK = 1002;
        /**
         * 上传手持身份证
         */
        public static final int HAND_ID_CARD = 1003;

        /**
         * 请求获取图片
         */
        public static final int IMAGE = ID_CARD_BACK + 2;

        /**
         * 定位城市
         */
        public static final int LOCATION_CITY = 1006;

        /**
         * 选择门店
         */
        public static final int SELECT_STORE = LOCATION_CITY + 1;


        /**
         * 选择时间段
         */
        public static final int TIME_PERIOD = IMAGE + 1;






    }

    /**
     * String keys for the saved login info, the login status and the user type.
     */
    public static class HAWK{
        /**
         * 登录信息
         */
        public static final String KEY_LOGIN_INFO = "login_info";
        /**
         * 登录状态
         */
        public static final String KEY_IS_LOGIN = "login_status";

        /**
         * 用户类型
         */
        public static final String KEY_USER_TYPE = "user_type";


    }

    /**
     * Extra keys for passing values between screens; each value is the lower-case form of its
     * constant name.
     */
    public static class INTENT{

        /**
         * 注册协议
         */
        public static final String KEY_REGISTER_PROTOCOL = "register_protocol";

        /**
         * 结算协议
         */
        public static final String KEY_SETTLE_PROTOCOL = "settle_protocol";



        public static final String KEY_BINDING_STORE = "binding_store";

        public static final String KEY_CLEAN_STORE = "clean_store";

        public static final String KEY_STORE_INFO = "store_info";


        public static final String KEY_ORDER_MANAGE = "order_manage";


        public static final String KEY_ORDER_CENTER = "order_center";

        public static final String KEY_SELECT_STORE = "select_store";


        public static final String KEY_START_DATE = "start_date";

        public static final String KEY_END_DATE = "end_date";


        /**
         * 打开界面类型
         */
        public static final String KEY_INTENT_TYPE = "intent_type";




    }

    /**
     * Holds no constants.
     */
    public static class COMMON {
    }



}
