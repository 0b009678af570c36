/*
 * Provides one logging call per LogTag, all routed through log. log sends each entry both to the
 * Logger library, whose adapters filter and write it, and directly to logcat.
 */
package com.syranix.logger

import com.orhanobut.logger.Logger

object LogWrapper{
    fun pjsip(level: LogLevel, message:String, t: Throwable?=null) {
        this.log(LogTag.PJSIP,level,message,t)
    }

    fun app_info(level: LogLevel, message:String, t: Throwable?=null) {
        this.log(LogTag.APP_INFO,level,message,t)
    }

    fun other(level: LogLevel,message:String, t: Throwable?=null) {
        this.log(LogTag.OTHER,level,message,t)
    }

    fun voip_wraper(level: LogLevel,message:String, t: Throwable?=null) {
        this.log(LogTag.VOIP_WRAPPER,level,message,t)
    }

    fun api(level: LogLevel,message:String, t: Throwable?=null) {
        this.log(LogTag.API,level,message,t)
    }

    fun life_cicle(level: LogLevel,message:String, t: Throwable?=null) {
        this.log(LogTag.LIFE_CYCLE,level,message,t)
    }

    fun ui(level: LogLevel,message:String, t: Throwable?=null) {
        this.log(LogTag.UI,level,message,t)
    }

    fun core(level: LogLevel,message:String, t: Throwable?=null) {
        this.log(LogTag.CORE,level,message,t)
    }

     fun log(tag:LogTag,level: LogLevel,message:String, t: Throwable?=null) {
         // Logger hands the entry to its registered adapters, and each one checks isLoggable
         // before writing.
         Logger.log(level.num,tag.key,message,t)
         // This logcat line bypasses the adapters' filtering and omits the throwable; only the
         // Logger call receives t.
         android.util.Log.println(level.num,tag.key,message)
     }
}
