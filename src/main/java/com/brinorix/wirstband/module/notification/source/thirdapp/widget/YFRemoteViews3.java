package com.brinorix.wirstband.module.notification.source.thirdapp.widget;

import android.os.Parcel;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The action list of a RemoteViews read from its parcel (Android M and later). The framework's
 * own RemoteViews reads the parcel, so the layout this Android version writes is the one read;
 * the actions and each reflection action's method name and value are then taken from its fields
 * (methodName/value in older versions, mMethodName/mValue in newer ones). Actions nested in added
 * views are not looked into.
 */
public class YFRemoteViews3 {

    public ArrayList<Action> mActions = new ArrayList<>();

    public YFRemoteViews3(Parcel parcel) {
        RemoteViews remoteViews = RemoteViews.CREATOR.createFromParcel(parcel);
        List<?> actions = (List<?>) readField(remoteViews, "mActions");
        if (actions == null) {
            return;
        }
        for (Object action : actions) {
            Object methodName = readField(action, "mMethodName", "methodName");
            if (methodName instanceof String) {
                mActions.add(new ReflectionAction((String) methodName, readField(action, "mValue", "value")));
            } else {
                mActions.add(new Action());
            }
        }
    }

    /**
     * The value of the first of these fields the object's class or a superclass declares, or null.
     */
    private static Object readField(Object object, String... names) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (String name : names) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(object);
                } catch (NoSuchFieldException e) {
                    // Try the next name, then the superclass.
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static class Action {
    }

    /**
     * A call the RemoteViews makes on one of its views, such as setText with the text.
     */
    public static class ReflectionAction extends Action {
        public final String methodName;
        public final Object value;

        ReflectionAction(String methodName, Object value) {
            this.methodName = methodName;
            this.value = value;
        }
    }
}
