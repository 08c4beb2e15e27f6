/*
 * Builds the loopj RequestParams bodies that the app sends to its backend, with one static builder
 * for each kind of call. Every builder except getAdvImgRequestParams follows the same recipe: it
 * turns on JSON streaming, sets a top-level token entry, then fills a payload JSONObject with
 * method, version, appVersion and usually name and password, plus a nested inputParams object
 * holding the fields for that call. The caller-supplied method and version strings choose the
 * backend operation, and this class only shapes the body. No state is shared, and each call
 * returns a new params object, so the builders can be called in any order. Each builder logs
 * through LogTool after assembly, and a JSONException is printed instead of being passed on to the
 * caller.
 */
package com.melberix.stock.communication;

import com.loopj.android.http.RequestParams;
import com.melberix.stock.utils.DesUtils;
import com.melberix.stock.utils.LogTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and there are no fields. A new builder should copy the template used
 * throughout: enable JSON streaming, set token, write the payload header keys, fill inputParams,
 * attach it, attach payload, then log.
 */
public class RequestParamsHelper{
    /**
     * Used for a call that needs no login. The paging values pass through as strings exactly as
     * given, and pch is sent under the key prod_cat_id.
     */
    public static RequestParams getProductListParams(String method, String version, String page, String pageSize, String pch, String appVersion) {
        RequestParams params = new RequestParams();
        // With setUseJsonStreamer(true), loopj writes the entries as a JSON request body instead
        // of URL-encoded form fields, so payload travels as a nested JSON object beside token.
        params.setUseJsonStreamer(true);
        try {
            // The token entry is set to an empty string here. Builders that take a token argument
            // pass the caller's value instead, and three builders put in a fixed literal.
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            // Android's org.json put with a null value removes the key instead of storing JSON
            // null. The resulting payload therefore has only method, version, appVersion and
            // inputParams, with no name or password keys at all.
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("page", page);
            inputParams.put("pageSize", pageSize);
            inputParams.put("prod_cat_id", pch);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            // The whole params string is logged here, while most builders that carry credentials
            // log only the method string.
            LogTool.i("RequestParamsHelper:getProductListParams", params.toString());
        } catch (JSONException e) {
            // Every key is a non-null literal and every value is a String, so a JSONException is
            // not expected here. If one did occur, the trace is printed and the partly built
            // params are still returned to the caller.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Same shape as the product list call, with no credentials. Only product_id goes into
     * inputParams.
     */
    public static RequestParams getProductDetailParams(String method, String version, String id, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("product_id", id);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getProductDetailParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * One of five builders that forward a caller-supplied token. It also puts the login name and
     * password in the payload header, and id travels under borrowid. If name or password is null,
     * the put removes that key instead of storing null.
     */
    public static RequestParams getShouyiDetailParams(String token,String method, String version, String name, String password, String id, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", token);
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("borrowid", id);

            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            // Only the method string is logged, not the params, so name and password do not appear
            // in this log line.
            LogTool.i("RequestParamsHelper:getShouyiDetailParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The header carries name and password, and the Id argument is sent under customerno. The
     * token is empty because this builder takes no token argument.
     */
    public static RequestParams getAccountInfoParams(String method, String version, String name, String password, String Id, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("customerno", Id);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getAccountInfoParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Credentials go in the header, and sbbh is passed through under the same key name.
     */
    public static RequestParams getOrderDetailParams(String method, String version, String name,String password,String sbbh, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("sbbh", sbbh);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getOrderDetailParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Unlike most builders, this one sends the credentials inside inputParams. The header name and
     * password are removed by the null puts, so the user's name and password appear only once in
     * the body.
     */
    public static RequestParams getLoginParams(String method, String version, String name, String password, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            // If the name or password argument is null, these puts remove the key, so inputParams
            // then lacks it.
            inputParams.put("name", name);
            inputParams.put("password", password);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The current username and password go in the header for authentication. userId becomes custid
     * and newPassward becomes npassword inside inputParams.
     */
    public static RequestParams getResetPasswordParams(String method, String version, String username, String password, String userId, String newPassward, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("custid", userId);
            inputParams.put("npassword", newPassward);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getResetPasswordParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Identical to getResetPasswordParams except that userId is sent as customerno instead of
     * custid. That key is the only difference the server sees apart from the method string.
     */
    public static RequestParams getResetTradePasswordParams(String method, String version, String username, String password, String userId, String newPassward, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("customerno", userId);

            inputParams.put("npassword", newPassward);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getResetTradePasswordParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * This is a registration call, so the header has no credentials. The new account's fields all
     * sit in inputParams: phone goes under mobiletelno and yqm under invitorid.
     */
    public static RequestParams getRegistParams(String method, String version, String name, String phone, String password, String yqm,  String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("name", name);
            inputParams.put("mobiletelno", phone);
            inputParams.put("password", password);
            inputParams.put("invitorid", yqm);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getRegistParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * Only the phone number is sent, under mobile, with no credentials in the header. The full
     * params are logged.
     */
    public static RequestParams getCodeParams(String method, String version, String phone, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("mobile", phone);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getCodeParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * The page argument is sent under pageNumber, not page as in the product list call. Both
     * paging values stay strings.
     */
    public static RequestParams getBondholdParams(String method, String version, String name, String password, String page, String pageSize,String customerno, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("pageNumber", page);
            inputParams.put("pageSize", pageSize);
            inputParams.put("customerno", customerno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getBondholdParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Forwards the caller's token along with the header credentials. cardtype becomes
     * certificatetype and cardNumber becomes certificateno.
     */
    public static RequestParams getCheckAuthenticationParams(String token,String method, String version, String name, String password, String cardtype, String cardNumber, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", token);
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("certificatetype", cardtype);
            inputParams.put("certificateno", cardNumber);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getCheckAuthenticationParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Uses the caller's token and header credentials, and customerno is the only input field.
     */
    public static RequestParams getCustBranchCodeParams(String token,String method, String version, String name, String password,String customerno, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", token);
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("customerno", customerno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelpe:getCustBranchCodeParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Its body has exactly the same keys as getCustBranchCodeParams, so the two calls differ only
     * by the method and version strings the caller passes.
     */
    public static RequestParams getInverstorInfoParams(String token,String method, String version, String name, String password,String customerno, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", token);
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("customerno", customerno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getInverstorInfoParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Like getCustBranchCodeParams, but it also adds capitalaccount next to customerno.
     */
    public static RequestParams getCustDepositParams(String token,String method, String version, String name, String password,String customerno,String capitalaccount,  String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", token);
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("customerno",  customerno);
            inputParams.put("capitalaccount", capitalaccount);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getCustDepositParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * This is the only paging builder that takes the page as an int. The page size is fixed in
     * code and not passed in.
     */
    public static RequestParams getCapitalInfoParams(String method, String version, String name, String password, String customerno,int pageNum, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            // The int is turned into a string by concatenation, so pageNum 2 becomes "2". The
            // pageSize is always the string "1000", whatever the caller wants.
            inputParams.put("page",  pageNum+"");
            inputParams.put("pageSize",  "1000");
            inputParams.put("customerno", customerno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getCapitalInfoParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Maps the caller's fields to server keys: jine becomes applicationamount, option becomes
     * collectiontypes, id becomes customerno and product_id becomes projectid.
     */
    public static RequestParams getCreateOrderParams(String method, String version, String name, String password,String jine,String id,String product_id, String option, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", name);
            payload.put("password", password);
            inputParams.put("applicationamount", jine);
            inputParams.put("collectiontypes", option);
            inputParams.put("customerno", id);
            // dealtype is a fixed literal and the caller cannot set it.
            inputParams.put("dealtype", "10002");
            inputParams.put("projectid", product_id);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getCreateOrderParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * No caller input beyond the header. classification is sent as an empty string, so the key is
     * present, unlike keys that are removed by a null put.
     */
    public static RequestParams getBankListParams(String method, String version,  String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("classification","");
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getBankListParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the account-opening body. trueName and cardNumber become certificatename and
     * certificateno, and certificatetype, branchcode and individualorinstitution are fixed
     * literals. Depending on bankName, it adds either the SMS code or an encrypted bank password,
     * and it derives channelno from bankcode.
     */
    public static RequestParams getOpenAcctParams(String method, String version, String username, String password, String id, String trueName,
                                                  String cardNumber,String bankcode,String bankAccout,String messageCode,String telPass,String bankName,String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("custid", id);
            inputParams.put("certificatetype", "0");

            inputParams.put("certificateno", cardNumber);
            inputParams.put("certificatename",trueName);


            inputParams.put("branchcode", "0001");
            inputParams.put("bankaccount", bankAccout);
            inputParams.put("bankcode", bankcode);
            // bankName must be non-null, because equals on null throws a NullPointerException,
            // which the JSONException handler does not catch. The match is exact. One literal adds
            // messageCode as verificode, the other adds bankpwd, and any other name adds neither,
            // so messageCode and telPass are then ignored.
            if(bankName.equals("江苏银行")){
                inputParams.put("verificode", messageCode);
            }else if(bankName.equals("中国银行")){
                // The inner catch swallows any exception from DesUtils.strEnc after printing it.
                // In that case bankpwd is left out and the rest of the body is still built and
                // returned.
                try {
                    inputParams.put("bankpwd",DesUtils.strEnc(telPass,"YOUR_DES_KEY",null,null));////// 银行密码
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // channelno is bankcode with "06" appended, so bankcode "ABC" gives "ABC06". A null
            // bankcode throws a NullPointerException here, which is not caught.
            inputParams.put("channelno",bankcode.concat("06"));
            inputParams.put("individualorinstitution","0");
            payload.put("inputParams", inputParams);
            params.put("payload", payload);

            LogTool.i("RequestParamsHelper:getOpenAcctParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Header credentials plus customerno, and nothing else in inputParams.
     */
    public static RequestParams getUaAcctParams(String method, String version, String username, String password, String id, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("customerno", id);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getUaAcctParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * Builds a funds-transfer body. type becomes transfertype, jiaoyipass becomes capitalpwd, jine
     * becomes occurbalance, and channelno is passed through as given instead of being derived as
     * in getOpenAcctParams.
     */
    public static RequestParams getAddAmountParams(String method, String version, String username, String password, String type, String customerno,String jine,String jiaoyipass,String bankid,String bankAccount,String channelno,String messageCode,String telPass,String bankName,String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);

            inputParams.put("transfertype", type);
            inputParams.put("customerno", customerno);
            inputParams.put("capitalpwd", jiaoyipass);
            inputParams.put("occurbalance", jine);
            // bankpwd is first set to an empty string, so the key is always present. The second
            // bank branch below may overwrite it with the encrypted value.
            inputParams.put("bankpwd", "");
            inputParams.put("channelno",channelno);
            inputParams.put("bankid", bankid);
            inputParams.put("bankaccount", bankAccount);
            // This check uses contains, where getOpenAcctParams uses equals, so a bankName with
            // extra text around the literal still matches. If both literals appear, the first
            // branch wins. A null bankName throws an uncaught NullPointerException.
            if(bankName.contains("江苏银行")){
                inputParams.put("verificode", messageCode);
            }else if(bankName.contains("中国银行")){
                try {
                    // If strEnc throws, the exception is printed and bankpwd keeps the empty
                    // string set above, not the encrypted value.
                    inputParams.put("bankpwd",DesUtils.strEnc(telPass,"YOUR_DES_KEY",null,null));////// 银行密码
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            payload.put("inputParams", inputParams);
            params.put("payload", payload);

            LogTool.i("RequestParamsHelper:getAddAmountParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The header password is the login password, while inputParams.password carries jiaoyipass.
     * The body therefore holds two different passwords under the same key name at different
     * levels. bankid is always an empty string.
     */
    public static RequestParams getPayParams(String method, String version, String username, String password, String oid, String channel,  String jiaoyipass,String customerno, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("orderno", oid);
            inputParams.put("bankid", "");

            inputParams.put("channel", channel);
            inputParams.put("password", jiaoyipass);
            inputParams.put("customerno", customerno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getPayParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * customerno is sent under the key khlm, and filterMethod under paymethod.
     */
    public static RequestParams getOrderParams(String method, String version, String username, String password, String customerno, String filterMethod,int pageSize,int pageNumber, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("khlm", customerno);
            inputParams.put("paymethod", filterMethod);
            // pageSize and pageNumber are ints, so they serialize as JSON numbers, unlike the
            // string paging in other builders. For example, pageSize 10 gives "pageSize":10, not
            // "10".
            inputParams.put("pageSize", pageSize);
            inputParams.put("pageNumber", pageNumber);
            // Putting null removes the key, so inputParams never contains dealtype even though
            // this line names it.
            inputParams.put("dealtype", null);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getOrderParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Needs only the header. The inputParams field currentid is a fixed literal that the caller
     * cannot change.
     */
    public static RequestParams getAdvParams(String method, String version, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("currentid", "cms_adv_type_index_jiangsu2.0");
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getProductDetailParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The five answers are stored as JSON numbers, and the parameter numbering is shifted by one:
     * q1 goes to questionnaire0 and q5 to questionnaire4. No credentials are sent, and id becomes
     * customerno.
     */
    public static RequestParams getRiskParams(String method, String version, String id,int q1,int q2,int q3,int q4,int q5, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("customerno", id);
            inputParams.put("questionnaire0", q1);
            inputParams.put("questionnaire1", q2);
            inputParams.put("questionnaire2", q3);
            inputParams.put("questionnaire3", q4);
            inputParams.put("questionnaire4", q5);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getRiskParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * Every argument passes through unchanged, including channelno, which getOpenAcctParams
     * derives instead. certificatetype and individualorinstitution are fixed to "0", the same
     * literals getOpenAcctParams uses.
     */
    public static RequestParams geJiangsuBankCodeParams(String method, String version, String bankaccount, String certificatename, String certificateno,String channelno,   String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            inputParams.put("bankaccount", bankaccount);
            inputParams.put("certificatename", certificatename);
            inputParams.put("certificateno", certificateno);
            inputParams.put("certificatetype", "0");
            inputParams.put("channelno", channelno);
            inputParams.put("individualorinstitution", "0");
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:geJiangsuBankCodeParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Sets only a fixed token literal, with no payload. Because no JSONObject call is made, no
     * JSONException can occur and there is no try block.
     */
    public static RequestParams getAdvImgRequestParams() {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        params.put("token", "YOUR_API_TOKEN");
        LogTool.i("RequestParamsHelper:getAdvImgRequestParams", params.toString());
        return params;
    }

    /**
     * Sends a fixed token literal instead of an empty one. inputParams is attached empty and
     * serializes as {}.
     */
    public static RequestParams getNiceProductParams(String method, String version,  String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "YOUR_API_TOKEN");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", null);
            payload.put("password", null);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getNiceProductParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Never writes name or password, so the payload lacks those keys. The body ends up the same as
     * in builders that put null for them, since a null put also removes the key.
     */
    public static RequestParams getRiskInfoParams(String method, String version,  String customerno,   String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            inputParams.put("customerno", customerno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getRiskInfoParams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Header credentials, with customerno and orderno as the inputs.
     */
    public static RequestParams getCancleOrderParams(String method, String version,  String username,  String password,String customerno,String orderno, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("customerno", customerno);
            inputParams.put("orderno", orderno);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getCancleOrderParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * username is sent twice, as the header name and again as inputParams.loginname. custid goes
     * under customerno and npassword under the same key name.
     */
    public static RequestParams getforgetPasswordParams(String method, String version, String username, String password, String custid, String npassword, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("loginname", username);
            inputParams.put("customerno", custid);
            inputParams.put("npassword", npassword);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getResetTradePasswordParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Combines a fixed token literal with caller credentials in the header. applytype and custid
     * are passed through unchanged.
     */
    public static RequestParams getApplyRightParams(String method, String version, String username, String password, String applytype, String custid, String appVersion) {
        RequestParams params = new RequestParams();
        params.setUseJsonStreamer(true);
        try {
            params.put("token", "YOUR_API_TOKEN");
            JSONObject payload = new JSONObject();
            JSONObject inputParams = new JSONObject();
            payload.put("method", method);
            payload.put("version", version);
            payload.put("appVersion", appVersion);
            payload.put("name", username);
            payload.put("password", password);
            inputParams.put("applytype", applytype);
            inputParams.put("custid", custid);
            payload.put("inputParams", inputParams);
            params.put("payload", payload);
            LogTool.i("RequestParamsHelper:getApplyRightParams", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

}
