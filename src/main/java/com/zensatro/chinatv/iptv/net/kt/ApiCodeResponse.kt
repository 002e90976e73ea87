/*
 * Wraps an API reply of code, message and payload behind the BaseResponse accessors, treating code
 * 0 as success.
 */
package com.zensatro.chinatv.iptv.net.kt

data class ApiCodeResponse<T>(var code:Int, var msg:String?, var data:T?):BaseResponse<T>(){
    override val responseCode: Int
        get() = code
    override val responseData: T?
        get() = data
    override val responseMsg: String?
        get() = msg

    override fun isSuccess(): Boolean {
       return code==0
    }


}
