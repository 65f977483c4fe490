/*
 * Reads and writes KeyValueInfo entries in ObjectBox as a key-value store. Most reads and every
 * write go through findFirst, so when several entries share a key only the first is read or
 * updated, while find and removeByKeys act on all of them. Each write stamps updateTime, and
 * createTime is set only when the entry is first inserted.
 */
package com.ralmetix.syt.data.obx.query.other

import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.other.KeyValueInfo
import com.ralmetix.syt.data.obx.table.other.KeyValueInfo_
import com.zenvotec.framework.utils.app.HiLogger
import io.objectbox.Box
import io.objectbox.kotlin.equal
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeyValueInfoQuery @Inject constructor(private val objectBox: ObjectBox) {

    /**
     * Lazy, so the box is taken from the store on first use rather than when this singleton is
     * injected.
     */
    private val box: Box<KeyValueInfo> by lazy {
        objectBox.boxFor(KeyValueInfo::class)
    }

    fun getCount(): Long {
        return box.count()
    }

    /**
     * 判断是否存在key
     * @param key String Key
     * @return Pair<Boolean, KeyValueInfo?> 是否存在 存在就返回 存在则返回KeyValueInfo 否则不返回
     * */
    fun contains(key: String): Pair<Boolean, KeyValueInfo?> {
        // use closes the built Query after findFirst, releasing it even if the lookup throws.
        val hasKey = box.query(KeyValueInfo_.key equal key).build().use { it.findFirst() }
        return (hasKey != null) to hasKey
    }

    /**
     * 查找该Key数据
     * @param key String Key
     * @return List<KeyValueInfo> 查询KeyValue 返回匹配的所有信息
     * */
    fun find(key: String): List<KeyValueInfo> {
        return box.query(KeyValueInfo_.key equal key).build().use { it.find() }
    }

    /**
     * 查找第一个该Key数据
     * @param key String Key
     * @return KeyValueInfo? 返回第一个匹配的信息 查询失败或不存在则返回null
     * */
    fun findFirst(key: String): KeyValueInfo? {
        // Unlike contains and find, a failing query here is logged and reported as null, so
        // writeKeyValue then inserts a new entry for the key.
        return try {
            box.query(KeyValueInfo_.key equal key).build().use { it.findFirst() }
        } catch (e: Exception) {
            HiLogger.singleton().printStackTrace(e)
            null
        }
    }

    fun remove(id: Long): Boolean {
        return box.remove(id)
    }

    fun remove(vararg ids: Long) {
        box.remove(*ids)
    }

    fun removeByIds(ids: Collection<Long>) {
        box.removeByIds(ids)
    }

    fun removeAll() {
        box.removeAll()
    }

    fun writeKeyValue(key: String, value: Any?): Long {

        val now = Date().time
        var keyValue = findFirst(key)
        // An existing entry keeps its createTime and only has its value and updateTime replaced.
        if (keyValue != null) {
            keyValue.value = value
            keyValue.updateTime = now
        } else {
            keyValue = KeyValueInfo(
                key = key,
                value = value,
                createTime = now,
                updateTime = now
            )
        }
        // put updates the entry found above or inserts the new one, and returns the id it is
        // stored under.
        return box.put(keyValue)
    }

    fun <T> readValue(key: String): T? {
        val now = findFirst(key)
        // Returns null both when the key is absent and when the stored value itself is null.
        return if (now != null) now.value as T? else null
    }

    fun readValueCreateTime(key: String): Long? {
        return findFirst(key)?.createTime
    }

    fun readValueUpdateTime(key: String): Long? {
        return findFirst(key)?.updateTime
    }

    fun removeByKeys(vararg keys: String) {
        removeByKeys(keys.toList())
    }

    fun removeByKeys(keys: Collection<String>) {
        // oneOf matches any listed key, so every entry with one of these keys is removed, not just
        // the first per key.
        val mutList = box.query(
            KeyValueInfo_.key.oneOf(
                keys.toTypedArray()
            )
        ).build().find()
        if (mutList.isNotEmpty()) {
            box.remove(mutList)
        }
    }

    /**
     * Deletes every entry, whatever its key.
     */
    fun clear() {
        removeAll()
    }
}
