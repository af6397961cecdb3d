/*
 * Turns a fluent Builder's URL, HTTP method and key/value parameters into OkHttp Requests, and
 * hands itself to OkHttpManage to send them. buildRequest adds a form Content-Type and the stored
 * login token, then encodes parameters for GET, PUT or POST. buildRequest3 posts a caller-supplied
 * JSON string, and buildRequest2 posts without a token. Every path first puts the parameters in
 * the URL query; POST then resets the URL to the bare one. Clients are obtained only through
 * newBuilder(), since both constructors are private.
 */
package com.eldaria.management.common.okhttp;

import android.net.Uri;

import com.eldaria.management.base.App;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.utils.LogUtil;
import com.eldaria.management.common.utils.SharedPreferencesUtils;
import com.eldaria.management.login.bean.LoginBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Title:     BaseOkHttpClient
 */

public class BaseOkHttpClient {
    /**
     * Holds the body text last produced by buildPostRequestParam1 or buildPostRequestParam2.
     */
    String postBody;

    public static class Builder {
        private Builder() {
        }

        private String url;

        /**
         * Stays GET until one of the method setters is called.
         */
        private String method = "GET";

        private String json;

        private boolean isJsonParam;

        /**
         * Keeps insertion order and duplicates; each entry becomes its own query or body pair.
         */
        private List<RequestParameter> params = new ArrayList<RequestParameter>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            this.method = "GET";
            return this;
        }
        public Builder put() {
            this.method = "PUT";
            return this;
        }

        /**
         * Also sets isJsonParam, so a POST body is the hand-built url-encoded string rather than a
         * FormBody. form() changes nothing.
         */
        public Builder post() {
            this.method = "POST";
            isJsonParam = true;
            return this;
        }

        public Builder form() {
            return this;
        }

        /**
         * Same effect as post(): the method becomes POST and isJsonParam is true.
         */
        public Builder json() {
            isJsonParam = true;
            return post();
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }

        public String getJson() {
            return json;
        }

        public Builder setJson(String json) {
            this.json = json;
            return this;
        }

        public Builder addParam(String key, Object obj) {
            // Guards against a null list, although the field starts non-null.
            if (null == params) {
                params = new ArrayList<>();
            }
            params.add(new RequestParameter(key, obj));
            return this;
        }
    }

    private Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        this.mBuilder = builder;
    }

    //支持http get、put、post请求
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder();

        //1,构建url
        String url = buildGetRequestParam();
        // This is the URL with every parameter in the query string. GET and PUT use it as is; POST
        // replaces it with the bare url, so POST parameters travel only in the body.
        builder.url(url);

        //2,构建方法
        if (mBuilder.method == "GET") {
            setToken(builder);
            builder.get();
        }  else if(mBuilder.method == "PUT"){
            // PUT parameters go into both the query and the body. The body is a FormBody unless
            // post() or json() was called earlier. If encoding throws, the trace is printed and
            // the request stays a GET.
            try {
                setToken(builder);
                builder.put(buildPostRequestParam());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (mBuilder.method == "POST") {
            builder.url(mBuilder.url);
            try {
                setToken(builder);
                builder.post(buildPostRequestParam());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    /**
     * Always adds the form Content-Type header. A token header is added only when a LoginBean with
     * a non-null token is stored under Constants.LOGIN.
     */
    void setToken(Request.Builder builder) {
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        if (SharedPreferencesUtils.contains(App.app, Constants.LOGIN)) {
            LoginBean loginBean = (LoginBean) SharedPreferencesUtils.getBean(App.app, Constants.LOGIN);

            if (loginBean != null && loginBean.getToken() != null) {
                builder.addHeader("token", loginBean.getToken());
            }
        }
    }

    public Request buildRequest3(String josn) {
        Request.Builder builder = new Request.Builder();
        //1,构建url
        String url = buildGetRequestParam();
        builder.url(url);
        //2,构建方法
        if (mBuilder.method == "GET") {
            setToken(builder);
            builder.get();
        } else if (mBuilder.method == "POST") {
            builder.url(mBuilder.url);
            try {
                setToken(builder);
                // Sends the given string unchanged as application/json; the Builder's parameters
                // are used only for the discarded query URL.
                final RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), josn);
                builder.post(requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    /**
     * 功能描述: 构建get请求的参数
     */
    private String buildGetRequestParam() {
        // With no parameters the url is returned unchanged; otherwise each pair is appended to the
        // query, with null values sent as empty, e.g. "?a=".
        if (mBuilder.params.size() <= 0) {
            return mBuilder.url;
        } else {
            Uri.Builder builder = Uri.parse(mBuilder.url).buildUpon();
            for (RequestParameter requestParameter : mBuilder.params) {
                String value = "";
                if (null != requestParameter.getObj())
                    value = requestParameter.getObj().toString();

                builder.appendQueryParameter(requestParameter.getKey(), value);
            }
            return builder.build().toString();
        }
    }

    /**
     * 功能描述: 构建post请求的参数
     */
    private RequestBody buildPostRequestParam() throws UnsupportedEncodingException {
        // 从mBuilder.params中获取参数，存入请求体
        if (mBuilder.isJsonParam) {
            // Pairs with null values are dropped entirely. Values are URLEncoded and a trailing
            // '&' is kept; for example, (a,1) and (b,"x&y") give "a=1&b=x%26y&".
            StringBuffer sbPostRequestParam = new StringBuffer();
            for (RequestParameter requestParameter : mBuilder.params) {
                if (null != requestParameter.getObj()){
                        sbPostRequestParam.append(requestParameter.getKey() +"="+ URLEncoder.encode(requestParameter.getObj().toString(),"utf-8")+"&");
                }
            }
            LogUtil.v(sbPostRequestParam.toString());
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), sbPostRequestParam.toString());
        }

        // In the FormBody branch, null values are still sent, as empty strings.
        FormBody.Builder builder = new FormBody.Builder();
        for (RequestParameter requestParameter : mBuilder.params) {
            String value = "";
            if (null != requestParameter.getObj())
                value = requestParameter.getObj().toString();
            builder.add(requestParameter.getKey(), value);
        }
        return builder.build();
    }
    /**
     * Every value is written as a quoted string. For example, (a,1) and (b,2) give
     * {"a":"1","b":"2"}. postBody is set only when the result is longer than 2 characters.
     */
    private RequestBody buildPostRequestParam1() throws UnsupportedEncodingException {
        if (mBuilder.isJsonParam) {
            // json数据方式提交参数
            StringBuffer sbPostRequestParam = new StringBuffer();
            sbPostRequestParam.append("{");
            for (RequestParameter requestParameter : mBuilder.params) {
                sbPostRequestParam.append("\"" + requestParameter.getKey() + "\":\"" + requestParameter.getObj().toString() + "\",");
            }

            // Drops the last character, the trailing comma after the final pair, before closing
            // the brace.
            String  formate=sbPostRequestParam.toString().substring(0,(sbPostRequestParam.toString().length()-1))+"}";
            postBody="";
            if(formate.length()>2){
                postBody=formate;
            }
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formate);
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (RequestParameter requestParameter : mBuilder.params) {
            String value = "";
            if (null != requestParameter.getObj())
                value = requestParameter.getObj().toString();
            builder.add(requestParameter.getKey(), value);
        }
        return builder.build();
    }

    /**
     * No token or Content-Type header is added for POST. GET requests the bare url without
     * parameters and sets a JSON Content-Type header.
     */
    public Request buildRequest2() {
        Request.Builder builder = new Request.Builder();
        //1,构建url
        String url = buildGetRequestParam();
        builder.url(url);

        //2,构建方法
        if (mBuilder.method == "GET") {
            builder.url(mBuilder.url);
            builder.addHeader("Content-Type", "application/json");
            builder.get();
        } else if (mBuilder.method == "POST") {
            builder.url(mBuilder.url);
            try {
                builder.post(buildPostRequestParam2());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }
    private RequestBody buildPostRequestParam2() throws UnsupportedEncodingException {
        if (mBuilder.isJsonParam) {
            StringBuffer sbPostRequestParam = new StringBuffer();
            for (RequestParameter requestParameter : mBuilder.params) {
                // As in buildPostRequestParam, null values are skipped and values are URLEncoded.
                // The trailing '&' is trimmed from the body but kept in postBody. For example, (a,1)
                // and (b,"x&y") give "a=1&b=x%26y".
                if (null != requestParameter.getObj())
                    sbPostRequestParam.append(requestParameter.getKey() + "=" + URLEncoder.encode(requestParameter.getObj().toString(), "utf-8") + "&");
            }
            postBody=sbPostRequestParam.toString();
            String  formate=sbPostRequestParam.toString();
            // The length check prevents substring(0, -1) when every value was null and the buffer
            // is empty.
            if(formate.length()>0){
                formate=formate.substring(0,(formate.length()-1));
            }
            LogUtil.v(formate);
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), formate);
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (RequestParameter requestParameter : mBuilder.params) {
            String value = "";
            if (null != requestParameter.getObj())
                value = requestParameter.getObj().toString();
            builder.add(requestParameter.getKey(), value);
        }
        return builder.build();

    }

    /**
     * Passes this client and the callback to the OkHttpManage singleton; the overload below also
     * forwards the JSON string.
     */
    public void enqueue(BaseCallBack callBack) {
        OkHttpManage.getInstance().request(this, callBack);
    }
    public void enqueue(BaseCallBack callBack,String json) {
        OkHttpManage.getInstance().request(this, callBack,json);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Hands this client to OkHttpManage.request2 rather than request.
     */
    public void enqueue2(BaseCallBack callBack) {
        OkHttpManage.getInstance().request2(this, callBack);
    }
}
