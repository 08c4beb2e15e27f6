/*
 * Turns raw HTTP replies into typed model objects and sends each outcome to one of three
 * overridable callbacks. A successful reply is decoded from bytes into a JSON value or string and
 * posted as a SUCCESS_JSON_MESSAGE. In handleMessage it is mapped with Gson onto entityClass, and
 * handleSuccessJsonMessage checks the BaseResponse state before calling onSuccess(int, T) or
 * onErrorCodeError. Failed requests go through onFailure, which sorts the exception and body into
 * onHttpError or onErrorCodeError using the error codes from Constants.
 */
package com.melberix.stock.communication;

import android.os.Message;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.model.BaseResponse;
import com.melberix.stock.utils.LogTool;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CustomHttpResponseHandler<T> extends AsyncHttpResponseHandler {

    /**
     * Target type for Gson; when null, parseResponse(String) yields null, so every non-empty
     * success ends in onErrorCodeError.
     */
    public final Class<T> entityClass;

    public CustomHttpResponseHandler(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Marks a posted success payload; handleMessage intercepts only this value and passes all
     * other messages to the library.
     */
    protected static final int SUCCESS_JSON_MESSAGE = 100;

    /**
     * 是否启用RFC5179兼容模式，该模式允许JSON字符串根级别的参数。
     */
    public boolean useRFC5179CompatibilityMode = true;

    protected void onSuccess(int statusCode, T response) {

    }


    /**
     * 此方法返回响应中提供的状态码错误
     *
     * @param errorCode    错误Code
     * @param errorMessage 错误消息
     */
    public void onErrorCodeError(int errorCode, String errorMessage) {
    }

    /**
     * Empty hook for transport or unparseable failures; code is NETWORK_ERROR,
     * REQUEST_TIMEOUT_ERROR or SERVER_ERROR.
     */
    public void onHttpError(int code, String content) {

    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        error.printStackTrace();
        // The body is decoded with the handler's charset; a null body gives null content, which
        // the private overload replaces.
        onFailure(error, getResponseString(responseBody, getCharset()));
    }


    private void onFailure(Throwable error, String content) {
        if (content == null) {
            content = "Network error";
        }


        // Host lookup and refused connections map to NETWORK_ERROR, both timeout types to
        // REQUEST_TIMEOUT_ERROR, and any other error is read as a JSON body.
        if (error instanceof UnknownHostException || error instanceof HttpHostConnectException) {
            onHttpError(Constants.NETWORK_ERROR, content);
        } else if (error instanceof SocketTimeoutException || error instanceof ConnectTimeoutException) {
            onHttpError(Constants.REQUEST_TIMEOUT_ERROR, content);
        } else {
            //解析Message, 直接返回message
            try {
                // For example, a body {"message":"Out of stock"} yields
                // onErrorCodeError(CUSTOM_MESSAGE_ERROR, "Out of stock"), while plain text fails
                // to parse and goes to onHttpError with SERVER_ERROR.
                JSONObject obj = new JSONObject(content);
                if (obj.has("message")) {
                    onErrorCodeError(Constants.CUSTOM_MESSAGE_ERROR, obj.getString("message"));
                } else {
                    onHttpError(Constants.SERVER_ERROR, content);
                }
            } catch (JSONException e) {
                onHttpError(Constants.SERVER_ERROR, content);
            }
        }
    }


    /**
     * 发送一个自定义的成功信息方便更明确的错误结果
     */
    private void sendCustomSuccessMessage(int statusCode, Header[] headers, byte[] responseBody) {
        // A 204 posts a null payload, which handleSuccessJsonMessage turns into onErrorCodeError
        // with CUSTOM_MESSAGE_ERROR.
        if (statusCode != HttpStatus.SC_NO_CONTENT) {
            try {
                Object resModel = parseResponse(responseBody);
                sendMessage(obtainMessage(SUCCESS_JSON_MESSAGE, new Object[]{statusCode, resModel}));
            } catch (JSONException e) {
                // A body that looks like JSON but does not parse is sent down the library's
                // failure path, so it reaches onFailure instead of a success callback.
                sendFailureMessage(statusCode, headers, responseBody, e);
            } catch (Exception e) {
                e.printStackTrace();
                sendFailureMessage(statusCode, headers, responseBody, e);
            }
        } else {
            sendMessage(obtainMessage(SUCCESS_JSON_MESSAGE, new Object[]{statusCode, null}));
        }
    }

    /**
     * Second parsing stage, run from handleMessage on the string form of the first stage's result;
     * Gson exceptions propagate to the caller.
     */
    protected T parseResponse(String responseBody) throws Exception {
        if (entityClass == null) {
            return null;
        }
        return new Gson().fromJson(responseBody, entityClass);
    }

    protected Object parseResponse(byte[] responseBody) throws JSONException {
        Object result = null;
        if (responseBody == null)
            return null;
        String jsonString = getResponseString(responseBody, getCharset());
        if (jsonString != null) {
            jsonString = jsonString.trim();
            // In this mode only the first character is checked and JSONTokener reads one value;
            // for example, a quoted "ok" keeps its quotes here, while the strict branch strips
            // them.
            if (useRFC5179CompatibilityMode) {
                if (jsonString.startsWith("{") || jsonString.startsWith("[")) {
                    result = new JSONTokener(jsonString).nextValue();
                }
            } else {
                if ((jsonString.startsWith("{") && jsonString.endsWith("}")) || (jsonString.startsWith("[") && jsonString.endsWith("]"))) {
                    result = new JSONTokener(jsonString).nextValue();

                } else if (jsonString.startsWith("\"") && jsonString.endsWith("\"")) {
                    result = jsonString.substring(1, jsonString.length() - 1);
                }
            }
        }
        // Text that matched no JSON shape, such as a bare number, is returned as the trimmed
        // string; null comes back only when the body is null or decoding failed.
        if (result == null) {
            result = jsonString;
        }
        if (result != null) {
            LogTool.i("SendMessage", "CustomHttpResponseHandler GetResponse: " + result);
        }
        return result;
    }

    public static String getResponseString(byte[] stringBytes, String charset) {
        try {
            String toReturn = (stringBytes == null) ? null : new String(stringBytes, charset);
            // Drops a leading byte order mark, which would otherwise defeat the JSON prefix checks
            // in parseResponse.
            if (toReturn != null && toReturn.startsWith("\uFEFF")) {
                return toReturn.substring(1);
            } else {
                return toReturn;
            }
        } catch (UnsupportedEncodingException e) {
            LogTool.e("TEST", "Encoding response into string failed", e);
            return null;
        }
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        sendCustomSuccessMessage(statusCode, headers, responseBody);
    }

    /**
     * Being final, this method cannot be replaced by subclasses, so every success passes through
     * the two-stage parse.
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == SUCCESS_JSON_MESSAGE) {
            Object[] response = (Object[]) msg.obj;
            if (response[1] != null) {
                try {
                    // toString on a JSONObject or JSONArray gives JSON text again, and on a String
                    // gives the string itself, for Gson to map; a Gson failure is treated like an
                    // empty reply.
                    handleSuccessJsonMessage((Integer) response[0], parseResponse(response[1].toString()));
                } catch (Exception e) {
                    handleSuccessJsonMessage((Integer) response[0], null);
                    e.printStackTrace();
                }
            } else {
                handleSuccessJsonMessage((Integer) response[0], null);
            }
        } else {
            super.handleMessage(msg);
        }
    }

    private void handleSuccessJsonMessage(int statusCode, T jsonResponse) {
        // 模型状态异常时回调onErrorCodeError
        if (jsonResponse instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) jsonResponse;
            // States are compared ignoring case, and both checks return early, so a model carrying
            // either state never reaches onSuccess.
            if ("CustomMsg".equalsIgnoreCase(response.getState())) {
                onErrorCodeError(Constants.CUSTOM_MESSAGE_ERROR, response.getMessage());
                return;
            } else if ("Unauthority".equalsIgnoreCase(response.getState())) {
                onErrorCodeError(Constants.SESSION_ERROR, "Session timeout! Please login");
                return;
            }
        }
        if (jsonResponse != null) {
            onSuccess(statusCode, jsonResponse);
        } else {
            onErrorCodeError(Constants.CUSTOM_MESSAGE_ERROR, "Network error");
        }
    }
}
