/*
 * Constructs the data sources for login, guide, register and reminders, returning a new instance
 * from every getter call, so no source object is shared between repositories built from them.
 */
package com.brinorix.wirstband.factory;

import com.brinorix.wirstband.loginregister.data.source.local.LocalGuideSource;
import com.brinorix.wirstband.loginregister.data.source.local.LocalLoginSource;
import com.brinorix.wirstband.loginregister.data.source.local.LocalRegisterSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteGuideSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteLoginSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteRegisterSource;
import com.brinorix.wirstband.module.reminder.data.source.local.LocalRemindSource;

public class SourceFactory {

    /**
     * ReponsityFactory uses this getter for the reminder repository, whose only source is local.
     */
    public static LocalRemindSource getLocalRemindSource(){
        return new LocalRemindSource();
    }

    /**
     * Login, guide and register each have a local and a remote getter, which ReponsityFactory
     * passes local first, then remote.
     */
    public static LocalLoginSource getLocalLoginSource(){return new LocalLoginSource();}

    public static RemoteLoginSource getRemoteLoginSource(){return new RemoteLoginSource();}

    public static RemoteGuideSource getRemoteGuideSource(){return  new RemoteGuideSource();}

    public static LocalGuideSource getLocalGuideSource(){return new LocalGuideSource();}

    public static LocalRegisterSource getLocalRegisterSource(){return new LocalRegisterSource();}

    public static RemoteRegisterSource getRemoteRegisterSource(){return new RemoteRegisterSource();}


}
