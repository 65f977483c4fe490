/*
 * Retrofit converter factory that returns null for a body whose length is known to be zero.
 * Otherwise it delegates through nextResponseBodyConverter, which skips this factory, so it must
 * be registered before the factory that parses bodies.
 */
package com.zenvotec.api.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 当服务器返回的内容为空时，直接返回null，防止转换错误
 */
class NullOrEmptyConverterFactory private constructor() : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create() = NullOrEmptyConverterFactory()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) {
                null
            } else {
                retrofit.nextResponseBodyConverter<Any?>(this@NullOrEmptyConverterFactory, type, annotations)
                    .convert(body)
            }
        }
    }
}
