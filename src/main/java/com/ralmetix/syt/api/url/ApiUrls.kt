package com.ralmetix.syt.api.url

/**
 * Api地址汇集
 */
object ApiUrls {
    //基址
    const val BaseUrl = "http://api-host.example"

    //查询群测群防
    const val DataQuery = "$BaseUrl/user/data?cid=%s&pid=%s";

    //挖掘机加油查询
    const val ExcavatorAddPetroleumQuery = "$BaseUrl/user/gaswj?cid=%s&pid=%s";

    //渣土车加油查询
    const val MuckCarAddPetroleumQuery = "$BaseUrl/user/gaszc?cid=%s&pid=%s";

    //投影请求
    const val ProjectionRequest = "$BaseUrl/user/search";

    //关于
    const val AboutUs: String = "$BaseUrl/com/about";

    //意见反馈
    const val Feedback: String = "$BaseUrl/com/advice";

    //用户协议
    const val UserPolicy: String = "$BaseUrl/com/useright";

    //隐私政策
    const val PrivacyPolicy: String = "$BaseUrl/com/usersecret";
}
