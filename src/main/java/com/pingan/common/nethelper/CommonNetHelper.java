/*
 * Sends HTTP requests through the PABaseAction base class and sends each result either to the
 * HttpDataHandler given to the constructor or to an AbsBaseActivity's baseHandlers. Request
 * methods either read a local asset as a fake response, or build a Request and pass it to
 * sendOtherRequest. The asset comes from the app's isPseudoData constant or from the caller's
 * choice, and the Request is usually built by RequestBuilder. The pseudo-data and no-network paths
 * call actionResponse directly; it is also the overridden base-class hook for responses. The
 * context, timeoutMillis and lastRequestTime fields are shared by all calls, so a response is
 * routed with whatever the most recent request stored.
 */
package com.pingan.common.nethelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.common.AbsUserInfoCommon;
import com.pingan.common.encrypt.MD5Encryptor;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.LogsPrinter;
import com.pingan.common.tools.ReflectionUtils;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.pingan.paframe.util.http.HttpHelper;
import com.pingan.paframe.util.http.PABaseAction;
import com.pingan.paframe.util.http.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求封装，响应通过 HttpDataHandler 在主线程回调。
 */
public class CommonNetHelper extends PABaseAction {

    /**
     * Context stored by the latest request method. actionResponse uses it to choose between the
     * activity's baseHandlers and the main-thread delivery tasks, and to recognise the login and
     * register screens.
     */
    private Context context;
    /**
     * Window in milliseconds, counted from lastRequestTime, within which a failure is reported
     * with arg1 1 instead of 3. requestNetData(RequestBuilder) replaces it with each request's
     * timeout, which defaults to 30000, so the 60000 start value only holds until the first
     * builder request.
     */
    private long timeoutMillis = 60 * 1000;
    /**
     * Time of the last builder request. It stays -1 until then, which makes the elapsed time huge,
     * so any failure before a builder request reports arg1 3. The other request methods leave it
     * unchanged.
     */
    private long lastRequestTime = -1;

    // connectionId：高 8 位为类型，低 24 位为序号
    public static int getIndex(int intData) {
        // Keeps the low 24 bits: for 0x02000005 the index is 5.
        return intData & 0x00FFFFFF;
    }

    public static int getType(int intData) {
        // Masks the top byte and shifts it down. The shift keeps the sign, so 0x02000005 gives 2,
        // but a type byte of 0x80 or more comes back negative: 0xFF000001 gives -1.
        return (intData & (0xFF << 24)) >> 24;
    }

    public static int makeConnectionId(int type, int index) {
        // Packs the type into the top byte and the index into the low 24 bits, dropping any higher
        // bits of either: makeConnectionId(2, 5) is 0x02000005, and an index of 0x1000005 is cut
        // to 5.
        return ((type << 24) & (0xff << 24)) | (index & 0x00FFFFFF);
    }

    /**
     * Bound to the main looper, so the delivery tasks call dataHandler on the main thread even
     * when actionResponse runs on another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives every response that is not diverted to an AbsBaseActivity's baseHandlers; the three
     * delivery tasks read it directly.
     */
    final HttpDataHandler dataHandler;

    // 创建接口（也可以说里面有个回调接口）
    public CommonNetHelper(HttpDataHandler handler) {

        // The same handler goes to the base class and is also kept here for the delivery tasks.
        super(handler);
        this.dataHandler = handler;
    }

    @Override
    protected void actionResponse(int code, Object data, int arg1, int arg2) {
        LogsPrinter.debugError(code + "");

        // Code 0 is the success path; the local asset paths always pass 0, and
        // requestNetData(RequestBuilder) passes 11 when there is no network.
        if (code == 0) {

            if (data != null) {
                // On success data must be a byte array; the local paths pass the asset text's
                // bytes, decoded here with the platform charset.
                String result = new String((byte[]) data);
                try {

                    JSONObject obj = new JSONObject(result);
                    String statusCode = obj.optString("statusCode");
                    // Status code 1030 is diverted. An AbsBaseActivity gets a message with arg1 2
                    // and the data handler is not called; any other context gets the raw response
                    // through ResponseDeliveryTask. In both cases the cookie step below is
                    // skipped.
                    if ("1030".equals(statusCode)) {

                        if (context instanceof AbsBaseActivity) {
                            Message message = new Message();
                            message.arg1 = 2;
                            ((AbsBaseActivity) context).baseHandlers.sendMessage(message);
                            return;
                        } else {
                            mainHandler.post(new ResponseDeliveryTask(this, code, data, arg1, arg2));
                            return;
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is not treated as an error; it falls
                    // through to normal delivery below.
                    e.printStackTrace();
                }
            }

            // Only when the context's simple class name is exactly LoginActivity or
            // RegisterActivity are the response's Set-Cookie values written, by reflection, into
            // the app's common.Constants.Set_Cookie field.
            if (context != null
                    && (TextUtils.equals("LoginActivity", context.getClass().getSimpleName()) || TextUtils.equals(
                            "RegisterActivity", context.getClass().getSimpleName()))) {
                final Map<String, List<String>> headers = HttpHelper
                        .getResponseHeader();
                if (headers != null) {
                    for (final String key : headers.keySet()) {
                        if ("Set-Cookie".equals(key)) {
                            // Only a key spelled exactly Set-Cookie matches. Its values are joined
                            // with commas, none after the last, so [a=1, b=2] becomes "a=1,b=2".
                            // An empty list gives "", and then the constant keeps its old value.
                            StringBuffer sf = new StringBuffer();
                            List<String> values = headers.get(key);
                            for (int i = 0; i < values.size(); i++) {
                                if (i == values.size() - 1) {
                                    sf.append(values.get(i));
                                } else {
                                    sf.append(values.get(i) + ",");
                                }
                            }

                            if (!"".equals(sf.toString())) {
                                ReflectionUtils.setConstantsValueFromName(
                                        context.getPackageName(),
                                        "common.Constants.Set_Cookie",
                                        sf.toString());

                            }
                        }
                    }
                }
            }
            // Normal success delivery is posted, so the handler runs on the main thread after this
            // method has returned.
            mainHandler.post(new ResponseDeliveryTask2(this, code, data, arg1, arg2));

        } else if (context instanceof AbsBaseActivity) {

            // Failures for an AbsBaseActivity go to its baseHandlers, with arg2 passed through;
            // the local paths put the connectionId there. arg1 is 1 when the code is not 12 and
            // the failure came within timeoutMillis of the last builder request, otherwise 3. With
            // the default 30000 window, a failure 20 s after the request gives 1, one 40 s after
            // gives 3, and code 12 always gives 3.
            if (code != 12
                    && (System.currentTimeMillis() - lastRequestTime) <= timeoutMillis) {
                Message msg = new Message();
                msg.arg1 = 1;
                msg.arg2 = arg2;
                ((AbsBaseActivity) context).baseHandlers.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.arg1 = 3;
                msg.arg2 = arg2;
                ((AbsBaseActivity) context).baseHandlers.sendMessage(msg);
            }
        } else {
            // Failures for any other context, including a null one, go to the data handler on the
            // main thread.
            mainHandler.post(new ResponseDeliveryTask3(this, code, data, arg1, arg2));

        }
    }

    /**
     * 获取用户信息
     * 
     * @param liftUrl
     *            请求地址
     * @param testFileName
     *            本地模拟数据文件名称
     * @param activity
     * @param connectionId
     *            标识
     */
    public void getUserInfo(String liftUrl, String testFileName,
            AbsBaseActivity activity, int connectionId) {

        // Stored first, so actionResponse routes this request's response through this activity.
        this.context = activity;
        String isPseudoData = ReflectionUtils.getConstantsValueFromName(
                activity.getPackageName(), "common.Constants.isPseudoData");
        // When the app's isPseudoData constant is "true" in any letter case, the named asset is
        // returned as a code 0 response and no request is sent. If the asset cannot be read, the
        // trace is printed and no response is delivered.
        if ("true".equalsIgnoreCase(isPseudoData)) {
            try {
                String result = CommonHelper
                        .InputStreamToString(activity.getAssets().open(
                                testFileName));
                this.actionResponse(0, result.getBytes(),
                        0, connectionId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            // Type 101 carries the parameters in the request data, not in the URL.
            Request request = new Request();
            request.request_type = 101;
            request.url = liftUrl;
            HashMap<String, String> params = new HashMap<String, String>();
            String Uname = AbsUserInfoCommon.getInstance(context).getUserInfo()
                    .getLoginId();
            params.put("Uname", Uname);
            String authType = ReflectionUtils.getConstantsValueFromName(
                    activity.getPackageName(), "common.Constants.AUTHTYPE");
            params.put("authType", authType);
            // The output of CommonHelper.sortParameters for Uname and authType, with the app's
            // signKey constant appended, is hashed with encryptBySHA1. sign is added only after
            // that, so it is not part of its own input. This path does not update timeoutMillis or
            // lastRequestTime.
            String md5 = CommonHelper.sortParameters(activity, params);
            md5 += ReflectionUtils.getConstantsValueFromName(
                    activity.getPackageName(), "common.Constants.signKey");
            md5 = MD5Encryptor.encryptBySHA1(md5);

            params.put("sign", md5);

            request.data = HttpHelper.initRequestURLParam(params);
            request.requestHeader = NetHeaders.getHeaders(activity);
            request.connectionId = connectionId;
            request.isCache = false;
            sendOtherRequest(request);

        }
    }

    /**
     * 通用联网方法（建议使用 RequestBuilder）
     * 
     * @param builder
     *            请求构造器，不能为 null
     */
    public void requestNetData(CommonNetHelper.RequestBuilder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("requestBuilder should not be null.");
        }
        this.context = builder.context;
        // Without a network nothing is sent and the handler gets code 11 at once. lastRequestTime
        // is not updated first, so for an activity the choice of arg1 1 or 3 depends on the
        // previous builder request.
        if (!CommonHelper.isNetworkAvailable(builder.context)) {

            this.actionResponse(11, null, 0, builder.connectionId);

        } else {
            Request request = builder.create();
            // create always sets a positive timeout, 30000 unless connectionTimeOut gave another,
            // so this always replaces the window that actionResponse uses.
            if (request.timeout > 0) {
                timeoutMillis = request.timeout;
            }
            // Recorded before sending, so a failure of this request is timed from this moment.
            lastRequestTime = System.currentTimeMillis();
            this.sendOtherRequest(request);
        }

    }

    /**
     * 通用联网方法，直接提交已拼好的请求数据
     * 
     * @param params
     *            请求数据
     * @param liftUrl
     *            请求地址
     * @param connectionId
     *            标识
     * @param testFileName
     *            本地模拟数据
     * @param context
     */
    public void requestNetData(String params, String liftUrl,
            int connectionId, String testFileName, Context context) {
        this.context = context;
        String isPseudoData = ReflectionUtils.getConstantsValueFromName(
                context.getPackageName(), "common.Constants.isPseudoData");
        if ("true".equalsIgnoreCase(isPseudoData)) {
            try {
                String result = CommonHelper.InputStreamToString(context
                        .getAssets().open(testFileName));
                this.actionResponse(0, result.getBytes(),
                        0, connectionId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            // The params string is sent as the request data exactly as given, with no common
            // headers and no signature; no network check is made and the timing fields are not
            // touched.
            Request request = new Request();

            request.data = params;

            request.request_type = 101;

            request.url = liftUrl;
            request.requestHeader = null;
            request.connectionId = connectionId;

            request.isCache = false;

            this.sendOtherRequest(request);
        }
    }

    /**
     * 通用联网方法，本地自由封装
     * 
     * @param params
     *            请求参数
     * @param liftUrl
     *            请求地址
     * @param connectionId
     *            标识
     * @param testFileName
     *            本地模拟数据
     * @param context
     */
    public void requestNetData(Map<String, String> params, String liftUrl,
            int connectionId, String testFileName, Context context) {

        // Defaults to type 101, with the parameters sent as request data.
        requestNetData(params, liftUrl, connectionId, testFileName, context,
                false);

    }

    public void requestNetData(Map<String, String> params, String liftUrl,
            int connectionId, String testFileName, Context context, boolean isPost) {

        // isOfferPost is passed as false.
        requestNetData(params, liftUrl, connectionId, testFileName, context,
                isPost, false);

    }

    /**
     * 通用联网方法，本地自由封装
     * 
     * @param params
     *            请求参数
     * @param liftUrl
     *            请求地址
     * @param connectionId
     *            标识
     * @param testFileName
     *            本地模拟数据
     * @param context
     * @param isPost
     *            为 true 时使用请求类型 102，否则 101
     * @param isOfferPost
     */
    public void requestNetData(Map<String, String> params, String liftUrl,
            int connectionId, String testFileName, Context context,
            boolean isPost, boolean isOfferPost) {

        this.context = context;

        String isPseudoData = ReflectionUtils.getConstantsValueFromName(
                context.getPackageName(), "common.Constants.isPseudoData");
        // Pseudo mode follows the app's isPseudoData constant. Otherwise isPost true picks type
        // 102, which appends the parameters to the URL as a query string, and false picks 101,
        // which sends them as request data.
        if ("true".equalsIgnoreCase(isPseudoData)) {
            requestNetDataPreudo(params, liftUrl, connectionId, testFileName,
                    context, isPost);
        } else {
            requestNetData(new CommonNetHelper.RequestBuilder(context, params, liftUrl)
                    .connectionId(connectionId)
                    .requestType(
                            isPost ? 102
                                    : 101));
        }

    }

    public void requestNetData(Map<String, String> params, String liftUrl,
            int connectionId, boolean isPseudoData, String testFileName,
            Context context, boolean isPost) {

        this.context = context;

        // Same as the overload above, except that the caller chooses pseudo mode instead of the
        // app constant.
        if (isPseudoData) {
            requestNetDataPreudo(params, liftUrl, connectionId, testFileName,
                    context, isPost);
        } else {
            requestNetData(new CommonNetHelper.RequestBuilder(context, params, liftUrl)
                    .connectionId(connectionId)
                    .requestType(
                            isPost ? 102
                                    : 101));
        }

    }

    /**
     * 通用联网，connectionId 固定为 1
     * 
     * @param params
     * @param liftUrl
     * @param testFileName
     * @param context
     */
    public void requestNetData(Map<String, String> params, String liftUrl,
            String testFileName, Context context) {

        // connectionId is fixed at 1 and the type at 101; pseudo mode still follows the app
        // constant.
        requestNetData(params, liftUrl, 1, testFileName, context, false);
    }

    /**
     * 本地模拟数据：读取 assets 中的文件作为响应
     * 
     * @param params
     * @param liftUrl
     * @param connectionId
     * @param testFileName
     * @param context
     * @param isPost
     */
    public void requestNetDataPreudo(Map<String, String> params,
            String liftUrl, int connectionId, String testFileName,
            Context context, boolean isPost) {

        this.context = context;

        try {
            // Only the asset name and connectionId are used. The file's text goes through
            // actionResponse as a code 0 response, with arg1 0 and the connectionId as arg2. A
            // read failure prints the trace and delivers nothing.
            String result = CommonHelper.InputStreamToString(context.getAssets().open(testFileName));
            this.actionResponse(0, result.getBytes(), 0,
                    connectionId);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects the settings of one request, and create turns them into a Request. Only requestType
     * checks its argument; the other setters accept any value.
     */
    public static class RequestBuilder {

        private final Map<String, String> params;
        private final String url;
        /**
         * Visible within the package because requestNetData reads it, together with context, to
         * report a no-network failure without building the request.
         */
        int connectionId;

        final Context context;

        /**
         * 101 sends the params as request data and 102 as a URL query; requestType rejects any
         * other value.
         */
        private int requestType = 101;
        /**
         * When set, replaces the common headers entirely instead of adding to them.
         */
        private HashMap<String, String> requestHeaders;
        /**
         * Zero or a negative value makes create use 30000 ms.
         */
        private int connectTimeout;
        private boolean responseAfterFinish;

        public RequestBuilder(Context context, Map<String, String> params, String url) {
            this.context = context;
            this.params = params;
            this.url = url;
        }

        /**
         * 建议写
         * 
         * @param connectionId
         * @return
         */
        public RequestBuilder connectionId(int connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public RequestBuilder connectionTimeOut(int timeoutMillis) {
            this.connectTimeout = timeoutMillis;
            return this;
        }

        /**
         * 生成请求
         * 
         * @return
         */
        public Request create() {
            Request request = new Request();
            request.request_type = requestType;
            // Type 102 with params gives url + "?" + the encoded params. With null or empty params
            // the URL is used unchanged, and no request data is set in either case.
            if (requestType == 102) {
                if (params != null && params.size() > 0) {
                    request.url = this.url + "?" + HttpHelper.initRequestURLParam(params);
                } else {
                    request.url = this.url;
                }
            } else if (requestType ==  101) {
                // Type 101 puts the encoded params in the request data and keeps the URL as given.
                request.data = HttpHelper.initRequestURLParam(params);
                request.url = this.url;
            } else {
                throw new IllegalStateException("not defined request type:"+requestType);
            }

            // One specific application package gets no headers at all, not even custom ones set
            // through requestHeader.
            if (context.getPackageName().equals("com.pingan.licai")) {//该包不带公共请求头
                request.requestHeader = null;
            } else {
                if (requestHeaders != null) {
                    request.requestHeader = requestHeaders;
                } else {
                    // Otherwise custom headers take priority over the common ones from NetHeaders.
                    request.requestHeader = NetHeaders.getHeaders(context);
                }
            }
            request.connectionId = connectionId;
            request.isCache = false;
            request.responseAfterActivityFinish = responseAfterFinish;
            // connectionTimeOut(0) or a negative value falls back to 30000 ms; requestNetData then
            // copies the result into timeoutMillis.
            if (connectTimeout > 0) {
                request.timeout = connectTimeout;
            } else {
                request.timeout = 30 * 1000;
            }
            LogsPrinter.debugError("url", request.url + "?" + request.data);
            return request;
        }

        /**
         * use it only when you are pretty sure what you are doing!
         * 
         * @param requestHeaders
         * @return
         */
        public RequestBuilder requestHeader(HashMap<String, String> requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        /**
         * 设置请求类型
         * 
         * @param requestType
         *            101 或 102
         * @return
         */
        public RequestBuilder requestType(int requestType) {
            // Anything other than 101 or 102 is rejected here at once, before create is ever
            // called.
            if (requestType == 101 || requestType ==  102) {
                this.requestType = requestType;
            } else {
                throw new IllegalArgumentException("invalid requestType:"+requestType);
            }
            return this;
        }

        public RequestBuilder responseAfterActivityFinish(boolean serial) {
            // create copies this into the Request's responseAfterActivityFinish flag.
            this.responseAfterFinish = serial;
            return this;
        }
    }

}
