/*
 * Central table of settings shared across the app: cache and folder names, service addresses,
 * endpoint paths built on SERVER, remote method names, numeric error codes, bundled resource file
 * names and photo request tags. All are static finals, so changing one changes every caller that
 * reads it.
 */
package com.melberix.stock.constants;

public class Constants {

    public static final String VERSION_1_0 = "v1.0";
    public static final String VERSION_1_1 = "v1.1";

    public static final String SHAREDPREFERENCES = "Stock_cache";

    public static final String FOLDER_NAME = "Stock";


    /** 服务地址, 可由系统属性 stock.server 指定 (如 http://127.0.0.1:8089) */
    public static final String SERVER = System.getProperty("stock.server", "http://pos.stock-service.example");
    /**
     * Reads the same stock.server property as SERVER but with a different default, so setting the
     * property moves both; a fixed path and query are appended here.
     */
    public static final String STATUS_URL = System.getProperty("stock.server", "http://203.0.113.10") + "/apps/common.php?k=com.melberix.stock";

    /**
     * These addresses are concatenated from SERVER when the class is initialised, so the property
     * must be set before Constants is first used.
     */
    public static final String REQUEST_LIST = SERVER + "/stockservice/service/index/kingdom/common";
    public static final String BANNERS_METHOD = SERVER + "/stockservice/service/index/kingdom/banners";
    public static final String GONGGAO_METHOD = SERVER + "/stockservice/service/index/kingdom/msg";
    public static final String GET_ADV_IMG_METHOD = SERVER + "/stockservice/service/index/kingdom/ad";



    /**
     * Unlike the entries above, these are bare dotted method names with no host; each trailing
     * comment names the operation.
     */
    public static final String GET_CODE_METHOD = "kingdom.kifp.get_phone_code";//获取验证码
    public static final String REGIST_METHOD = "kingdom.kifp.cust_register";//用户注册
    public static final String GET_ADV_METHOD = "kingdom.kifp.get_adv";//获取广告
    public static final String LOGIN_METHOD = "kingdom.kifp.get_cust_login";//登陆
    public static final String ACCOUNT_INFO_METHOD = "kingdom.kifp.get_accountinfo";//理财账户信息
    public static final String PRODUCT_LIST_METHOD = "kingdom.kifp.get_product_detail";//产品列表
    public static final String PRODUCT_DETAIL_METHOD = "kingdom.kifp.get_detail_borrow";//产品详情
    public static final String PRODUCT_SHOUYI_DETAIL_METHOD = "kingdom.kifp.get_query_borrow_interest_info";//拉取收益
    public static final String RESET_TRADE_METHOD = "kingdom.kifp.set_trade_password";//重置交易密码
    public static final String CHECK_AUTHEN_METHOD = "kingdom.kifp.get_check_authentication";//认证信息校验
    public static final String RISK_INFO_METHOD = "kingdom.kifp.get_risk_info";//获取风险测评和老虎信用测评信息
    public static final String RISK_ESTIMATE_METHOD = "kingdom.kifp.get_risk_estimate";//设置风险测评
    public static final String MY_PRODUCT_METHOD = "kingdom.kifp.api_get_bondhold_new";//获取我的债权
    public static final String PAY_METHOD = "kingdom.kifp.set_confirm_pay_order";//回写支付订单信息
    public static final String ORDER_LIST_METHOD = "kingdom.kifp.get_kifp_order_content";//获取订单信息
    public static final String CANCLE_ORDER_METHOD = "kingdom.kifp.up_cancelOrder";//取消订单
    public static final String CREATE_ORDER_METHOD = "kingdom.kifp.add_creatorder";//创建订单
    public static final String BOLD_TRADE_INFO_METHOD = "kingdom.kifp.get_bond_trdinfo";//债权详情
    public static final String GET_CHANNALNO_METHOD = "kingdom.kifp.get_cust_channelno";//获取channalno
    public static final String GET_BRANCHCODE_METHOD = "kingdom.kifp.get_cust_branchcode";//获取开户行号
    public static final String CAPITAL_INFO_METHOD = "kingdom.kifp.get_capitalinfo";//资金详情
    public static final String OPEN_ACC_METHOND = "kingdom.kifp.add_open_acct24hours";//开户转账
    public static final String RESET_LOGIN_METHOD = "kingdom.kifp.set_login_password";//登录中重置登录密码
    public static final String FORGET_PASSWORD_METHOD = "kingdom.kifp.set_login_password_by_moblie";//忘记密码时，通过验证码重置密码
    public static final String APPLY_RIGHT_METHOD = "kingdom.kifp.api_apply_right_audit";//申请权证
    public static final String GET_BANK_LIST_METHOD = "kingdom.kifp.get_bank_config";//获取银行列表信息
    public static final String GET_UA_ACCT_METHOD = "kingdom.kifp.get_ua_acct_deposit";
    public static final String GET_UA_ACCT_DEPOSIT_METHOD = "kingdom.kifp.get_ua_acct_deposit";//获取存管户余额信息
    public static final String ADD_AMOUNT_METHOD = "kingdom.kifp.add_amount_trasnfer_new";//提现&& 充值
    public static final String GET_BANK_CODE_METHOD = "kingdom.kifp.get_sfcg_phone_code";//获取银行验证码
    public static final String NICE_PRODUCT_METHOD = "kingdom.kifp.get_nice_product";//获取精选产品列表
    public static final String GET_CUST_INVERSTOR_INFO_METHOD = "kingdom.kifp.api_get_cust_inverstor_info";//获取用户当前型率投资信息
    public static final String GET_UA_ACCT_ALL_INFO_METHOD = "kingdom.kifp.get_ua_acct_deposit_all_info";//获取用户存管账户详细信息




    /**
     * The negative values stay outside the HTTP status range. CustomHttpResponseHandler passes
     * NETWORK_ERROR, REQUEST_TIMEOUT_ERROR and SERVER_ERROR to onHttpError, and
     * CUSTOM_MESSAGE_ERROR and SESSION_ERROR to onErrorCodeError.
     */
    public static final int NETWORK_ERROR = -1;//网络连接错误
    public static final int REQUEST_TIMEOUT_ERROR = -2;//连接超时
    public static final int SERVER_ERROR = -3;//服务器错误
    public static final int RELOGIN_ERROR = -4;//重新登录错误
    public static final int CUSTOM_MESSAGE_ERROR = -5;//自定义消息错误
    public static final int SESSION_ERROR = -6;//session 错误


    /**
     * Ends with a slash, so a relative file name can be appended directly.
     */
    public static final String PHOTO_ADV_URL = SERVER + "/stockservice/uploads/";


    /** 资源文件*/
    public static final String CITIES = "CITIES.json";
    /**
     * File names only, with no directory part.
     */
    public static final String FILTER_CITIES = "FILTER_CITIES.json";


    public static final String PHOTO_BASE_URL = "https://www.file-host.example/fileserver";
    /**
     * Small distinct ints used as request tags for the three photo sources; they must stay
     * distinct so results can be told apart.
     */
    public static final int CHOOSE_PHOTO_TAG = 0;
    public static final int CHOOSE_PHOTO_KIKAT_TAG = 1;
    public static final int TAKE_PHOTO_TAG = 2;

}
