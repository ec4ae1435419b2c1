package com.brinorix.wirstband.module.json;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion for ARouter: the injectors read object extras (e.g. FeedbackActivity's
 * mUserBean) through json2Object, and withObject writes them through object2Json. Found by
 * type, as SerializationService.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private final Gson mGson = new Gson();

    @Override
    public void init(Context context) {
    }

    /**
     * A null or empty input gives null.
     */
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return mGson.fromJson(input, clazz);
    }
}
