/*
 * Converts Chinese script around each OkHttp call. Before sending, a JSON body to either filter
 * path whose top-level chName is the movie channel name is converted whole to simplified. After
 * receiving, when the app locale counts as traditional and the status is 2xx, the body is
 * converted to traditional. For the page, channels, record, hot and collect paths, img values (and
 * pic for channels) are recorded by JSON path first and put back afterwards. Conversions run
 * through opencc4j only on API 24 and up, with a separate bounded cache per direction; failures
 * fall back to the unconverted text or response.
 */
package com.zensatro.chinatv.iptv.net.interceptor

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * 中文简繁体转换拦截器
 * 
 * 功能说明：
 * - 请求拦截：对 /filter/v1/fliter 和 /filter/v1/filter 接口的 JSON 请求，当 chName 为电影频道时进行繁体 -> 简体转换
 * - 响应拦截：在繁体中文环境下，对成功的响应数据进行简体 -> 繁体转换
 * - 排除处理：部分接口响应中的图片字段（img、pic）保持原值
 */
class ChineseConvertInterceptor : Interceptor {

    private val jsonContentType = "application/json; charset=UTF-8"
    /**
     * Used for every converted response body, replacing the content type the server sent.
     */
    private val jsonMediaType = jsonContentType.toMediaTypeOrNull()!!

    // 需要拦截的接口路径（繁体 -> 简体）
    private val legacyFilterPath = "/filter/v1/fliter"
    /**
     * Both spellings are matched as prefixes of the encoded path, so longer paths beginning with
     * them also match.
     */
    private val filterPath = "/filter/v1/filter"

    // 需要排除字段处理的接口路径
    private val pagePath = "/mobile/zhibo/page"
    /**
     * These five are prefix-matched the same way, and each selects the field-restoring conversion
     * instead of the plain one.
     */
    private val channelsPath = "/mobile/zhibo/channels"
    private val recordPath = "/user/v1/zhibo/record"
    private val hotPath = "/mobile/zhibo/hot"
    private val collectPath = "/user/v1/zhibo/collect"

    private val gson: Gson = Gson()
    private val jsonParser: JsonParser = JsonParser()

    // 缓存转换结果
    private val traditionalCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    /**
     * Keys are whole input texts (usually entire bodies) of up to 10000 characters, and values are
     * their converted forms; ConcurrentHashMap lets concurrent calls share them.
     */
    private val simplifiedCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    // 缓存大小限制
    private val maxCacheSize = 10000

    override fun intercept(chain: Interceptor.Chain): Response {
        // 1. 在请求提交前，对 /filter/v1/fliter 和 /filter/v1/filter 接口的请求内容进行：繁体 -> 简体转换
        var request = chain.request()
        // The encoded path excludes host and query, so matching depends on the path alone.
        val requestUrl = request.url.encodedPath

        if (isFilterUrl(requestUrl)) {
            request = filterRequestBody(request)
        }

        // 2. 接到网络响应时，根据用户设置的语言，对响应数据进行简体 -> 繁体转换
        val originalResponse = chain.proceed(request)

        // 根据用户设置检查是否需要转换（繁体环境）
        if (!isTraditionalChineseEnabled()) {
            // This check runs after proceed, so in other locales the response body is never
            // buffered or rewritten.
            return originalResponse
        }

        return try {
            // Non-2xx responses pass through unconverted.
            if (!originalResponse.isSuccessful) {
                return originalResponse
            }

            val responseBody = originalResponse.body ?: return originalResponse
            val originalBodyString = try {
                // readBody buffers the whole body without consuming it; on any failure the
                // untouched response is returned.
                readBody(originalResponse)
            } catch (e: IllegalStateException) {
                if (!isTraditionalChineseEnabled()) {
                    return originalResponse
                }
                e.printStackTrace()
                return originalResponse
            } catch (e: Exception) {
                e.printStackTrace()
                return originalResponse
            }

            // The first matching path prefix picks the branch, and the branches differ only in
            // their excluded-field lists. Every branch returns the original response below API 24
            // because the converters are marked as needing API 24.
            val convertedBodyString = when {
                isPageUrl(requestUrl) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return originalResponse
                    filterJsonFields(originalBodyString, listOf("img"))
                }
                
                isChannelsUrl(requestUrl) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return originalResponse
                    filterJsonFields(originalBodyString, listOf("pic", "img"))
                }
                
                isRecordUrl(requestUrl) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return originalResponse
                    filterJsonFields(originalBodyString, listOf("img"))
                }
                
                isHotUrl(requestUrl) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return originalResponse
                    filterJsonFields(originalBodyString, listOf("img"))
                }
                
                isCollectUrl(requestUrl) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return originalResponse
                    filterJsonFields(originalBodyString, listOf("img"))
                }
                
                else -> {
                    // 3. 其他接口：直接进行简体 -> 繁体转换
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return originalResponse
                    // Any other path is converted as raw text, so every Chinese character in the
                    // body, keys included, may change.
                    toTraditional(originalBodyString)
                }
            }

            val newResponseBody = ResponseBody.create(jsonMediaType, convertedBodyString)
            // The body text is already in memory, so the original response is closed to release
            // its source before the copy is built with the same status and headers.
            originalResponse.close()
            originalResponse.newBuilder()
                .body(newResponseBody)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            originalResponse
        }
    }

    /**
     * 判断是否是需要请求转换的接口（旧版或新版）
     */
    private fun isFilterUrl(url: String): Boolean {
        return url.startsWith(legacyFilterPath) || url.startsWith(filterPath)
    }

    /**
     * 判断是否是 /mobile/zhibo/page 接口
     */
    private fun isPageUrl(url: String): Boolean {
        return url.startsWith(pagePath)
    }

    /**
     * 判断是否是 /mobile/zhibo/channels 接口
     */
    private fun isChannelsUrl(url: String): Boolean {
        return url.startsWith(channelsPath)
    }

    /**
     * 判断是否是 /user/v1/zhibo/record 接口
     */
    private fun isRecordUrl(url: String): Boolean {
        return url.startsWith(recordPath)
    }

    /**
     * 判断是否是 /mobile/zhibo/hot 接口
     */
    private fun isHotUrl(url: String): Boolean {
        return url.startsWith(hotPath)
    }

    /**
     * 判断是否是 /user/v1/zhibo/collect 接口
     */
    private fun isCollectUrl(url: String): Boolean {
        return url.startsWith(collectPath)
    }

    /**
     * 处理需要排除字段的 JSON 数据
     * 1. 将完整 JSON 进行简体 -> 繁体转换
     * 2. 将排除字段值恢复为原始值
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun filterJsonFields(jsonString: String, excludedFields: List<String>): String {
        return try {
            // 第一步：收集排除字段的原始值
            val jsonElement = jsonParser.parse(jsonString)
            // Paths look like list[0].img: object keys are joined by dots and array positions go
            // in brackets, so a top-level array gives [0].img.
            val excludedValues = mutableMapOf<String, JsonElement>()
            collectExcludedValues(jsonElement, excludedFields, excludedValues, "")
            
            // 第二步：对完整 JSON 进行简体 -> 繁体转换
            val convertedString = toTraditional(jsonString)
            
            // 第三步：解析转换后的 JSON
            val convertedElement = jsonParser.parse(convertedString)
            
            // 第四步：将排除字段值恢复为原始值
            restoreExcludedValues(convertedElement, excludedValues, "")
            
            // Gson's default settings re-serialize the tree, so the formatting differs from the
            // server's and characters such as < and & come out escaped.
            gson.toJson(convertedElement)
        } catch (e: Exception) {
            e.printStackTrace()
            // If parsing fails, the body is still converted, only without the field restoration.
            toTraditional(jsonString)
        }
    }

    /**
     * 收集需要排除字段的原始值（递归遍历）
     */
    private fun collectExcludedValues(
        element: JsonElement,
        excludedFields: List<String>,
        excludedValues: MutableMap<String, JsonElement>,
        currentPath: String
    ) {
        when {
            element.isJsonObject -> {
                val jsonObject = element.asJsonObject
                for ((key, value) in jsonObject.entrySet()) {
                    val fieldPath = if (currentPath.isEmpty()) key else "$currentPath.$key"
                    // A matched key is stored whole and not descended into, so an img holding an
                    // object keeps its entire original subtree.
                    if (key in excludedFields) {
                        // The value is copied by serializing and re-parsing it, so the stored
                        // element is separate from the tree being walked.
                        excludedValues[fieldPath] = jsonParser.parse(gson.toJson(value))
                    } else if (value.isJsonObject || value.isJsonArray) {
                        collectExcludedValues(value, excludedFields, excludedValues, fieldPath)
                    }
                }
            }
            element.isJsonArray -> {
                val jsonArray = element.asJsonArray
                for ((index, item) in jsonArray.withIndex()) {
                    // Array items get no dot before the index, which matches the form that
                    // restoreExcludedValues builds.
                    val itemPath = "$currentPath[$index]"
                    if (item.isJsonObject || item.isJsonArray) {
                        collectExcludedValues(item, excludedFields, excludedValues, itemPath)
                    }
                }
            }
        }
    }

    /**
     * 恢复排除字段的原始值（递归遍历）
     */
    private fun restoreExcludedValues(
        element: JsonElement,
        excludedValues: Map<String, JsonElement>,
        currentPath: String
    ) {
        when {
            element.isJsonObject -> {
                val jsonObject = element.asJsonObject
                for ((key, value) in jsonObject.entrySet()) {
                    val fieldPath = if (currentPath.isEmpty()) key else "$currentPath.$key"
                    // Matching is by path alone, which relies on the conversion leaving keys and
                    // array positions as they were. For example, list[0].img in the converted tree
                    // gets back the value saved under list[0].img.
                    if (excludedValues.containsKey(fieldPath)) {
                        // add replaces the value of a key that already exists, so the entry set
                        // being iterated gains no new key.
                        jsonObject.add(key, excludedValues[fieldPath])
                    } else if (value.isJsonObject || value.isJsonArray) {
                        restoreExcludedValues(value, excludedValues, fieldPath)
                    }
                }
            }
            element.isJsonArray -> {
                val jsonArray = element.asJsonArray
                for ((index, item) in jsonArray.withIndex()) {
                    val itemPath = "$currentPath[$index]"
                    if (item.isJsonObject || item.isJsonArray) {
                        restoreExcludedValues(item, excludedValues, itemPath)
                    }
                }
            }
        }
    }

    /**
     * 请求拦截：电影频道的请求数据由繁体中文转换为简体中文
     */
    private fun filterRequestBody(request: Request): Request {
        val oldRequestBody = request.body ?: return request
        return try {
            val contentType = oldRequestBody.contentType()
            // 只处理 JSON 类型的请求体
            if (contentType == null || !contentType.toString().startsWith("application/json")) {
                return request
            }

            // 获取请求体内容
            val buffer = Buffer()
            // The body is copied into a local buffer, and a new body is built from its text,
            // keeping the original content type and HTTP method.
            oldRequestBody.writeTo(buffer)
            val charset = contentType.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
            val originalBodyString = buffer.readString(charset)

            if (originalBodyString.isEmpty()) {
                return request
            }

            // 检查是否是电影频道（chName 为 电影 / 電影）
            val shouldConvert = isMovieChannel(originalBodyString)
            // The whole body text is converted, not just chName; non-movie bodies are still
            // rebuilt, with identical text.
            val convertedBodyString = if (!shouldConvert || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                originalBodyString
            } else {
                toSimplified(originalBodyString)
            }

            val newRequestBody = RequestBody.create(contentType, convertedBodyString)
            request.newBuilder()
                .method(request.method, newRequestBody)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            request
        }
    }

    /**
     * 检查是否为电影频道
     */
    private fun isMovieChannel(bodyString: String): Boolean {
        return try {
            val jsonElement = jsonParser.parse(bodyString)
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.asJsonObject
                // chName must be a top-level primitive. For {"chName":"電影"} or {"chName":"电影"} the
                // result is true, while a nested or missing chName gives false.
                val channelName = jsonObject.get("chName")
                if (channelName != null && channelName.isJsonPrimitive) {
                    val channelNameStr = channelName.asString
                    return channelNameStr == "电影" || channelNameStr == "電影"
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 检查当前应用语言是否为繁体中文
     */
    private fun isTraditionalChineseEnabled(): Boolean {
        return try {
            // Any exception from the locale lookup counts as not traditional, so responses pass
            // through unconverted.
            val currentLocale = multilanguage.locale.core.LocaleHelper.getCurrentLocale()
            isTraditionalLocale(currentLocale)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断是否为繁体中文 Locale
     */
    private fun isTraditionalLocale(locale: Locale?): Boolean {
        if (locale == null) return false
        // Country alone decides for TW, HK and MO, so en_HK counts as traditional too. zh_TW also
        // matches through TRADITIONAL_CHINESE, while zh_CN matches none of these.
        return "TW".equals(locale.country, ignoreCase = true) ||
                "HK".equals(locale.country, ignoreCase = true) ||
                "MO".equals(locale.country, ignoreCase = true) ||
                Locale.TRADITIONAL_CHINESE == locale
    }

    /**
     * 简体中文转繁体中文（使用缓存）
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun toTraditional(text: String): String {
        if (text.isEmpty()) {
            return text
        }
        // A 12000-character body skips the cache and is converted on every call, while an
        // 800-character body is cached under its full text.
        val useCache = text.length <= 10000 // 大文本不缓存
        if (!useCache) {
            return try {
                com.github.houbb.opencc4j.util.ZhConverterUtil.toTraditional(text)
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }
        }

        // Once the map holds 10000 entries, 5000 are dropped before the next lookup, which leaves
        // room for it to grow again.
        if (traditionalCache.size >= maxCacheSize) {
            evictTraditionalCache()
        }

        // If the converter throws, the input itself is stored as the result, so the same text is
        // not retried until it is evicted.
        return traditionalCache.computeIfAbsent(text) {
            try {
                com.github.houbb.opencc4j.util.ZhConverterUtil.toTraditional(text)
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }
        }
    }

    /**
     * 繁体中文转简体中文（使用缓存）
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun toSimplified(text: String): String {
        if (text.isEmpty()) {
            return text
        }
        val useCache = text.length <= 10000 // 大文本不缓存
        if (!useCache) {
            return try {
                com.github.houbb.opencc4j.util.ZhConverterUtil.toSimple(text)
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }
        }

        // The same size rule as for the traditional cache applies here, to the separate simplified
        // map.
        if (simplifiedCache.size >= maxCacheSize) {
            evictSimplifiedCache()
        }

        // A failed conversion is cached as the unchanged input.
        return simplifiedCache.computeIfAbsent(text) {
            try {
                com.github.houbb.opencc4j.util.ZhConverterUtil.toSimple(text)
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }
        }
    }

    /**
     * 清理繁体缓存（按迭代顺序移除缓存上限一半数量的条目）
     */
    private fun evictTraditionalCache() {
        // Removal follows ConcurrentHashMap iteration order, which is unrelated to insertion or
        // use, so which entries go is effectively arbitrary.
        val targetSize = maxCacheSize / 2
        val keysToRemove = traditionalCache.entries.iterator()
        var removed = 0
        // The loop stops after 5000 removals or when the map runs out, whichever comes first.
        while (keysToRemove.hasNext() && removed < targetSize) {
            keysToRemove.next()
            keysToRemove.remove()
            removed++
        }
    }

    /**
     * 清理简体缓存（按迭代顺序移除缓存上限一半数量的条目）
     */
    private fun evictSimplifiedCache() {
        val targetSize = maxCacheSize / 2
        val keysToRemove = simplifiedCache.entries.iterator()
        var removed = 0
        while (keysToRemove.hasNext() && removed < targetSize) {
            keysToRemove.next()
            keysToRemove.remove()
            removed++
        }
    }

    /**
     * 读取响应体字符串
     */
    private fun readBody(response: Response): String {
        val source = response.body?.source() ?: return ""
        // Requesting Long.MAX_VALUE bytes buffers the entire body, and reading from a clone of the
        // buffer leaves the bytes in place for later consumers.
        source.request(Long.MAX_VALUE)
        val charset = Charset.forName("UTF-8")
        val contentType = response.body?.contentType()
        return (contentType?.charset(charset) ?: charset).let {
            source.buffer.clone().readString(it)
        }
    }
}
