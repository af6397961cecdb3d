/*
 * Abstract response callback that reads its subclass's type argument T when it is constructed and
 * stores it in mType. Subclasses receive a parsed result, an OkHttp transport failure, or an
 * integer error code.
 */
package com.eldaria.management.common.okhttp;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Title: Callback回调
 */
public abstract class BaseCallBack<T> {
    public Type mType;
    /**
     * Only the direct superclass is inspected. The result is null when the subclass extends raw
     * BaseCallBack.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass)
    {
        Type superclass = subclass.getGenericSuperclass();
        if(superclass instanceof Class){
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public BaseCallBack(){
        mType = getSuperclassTypeParameter(getClass());
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(Call call, IOException e);

    public abstract void onError(int errorCode);
}
