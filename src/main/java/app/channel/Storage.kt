/*
 * Gives Java and Kotlin callers static helpers over two persistent stores: KeyValueStore and the
 * default MMKV instance. put picks the typed writer from the value's runtime type. Each typed
 * getter checks KeyValueStore, then MMKV, and otherwise returns its default, with a null default
 * turned into false, 0, 0L or "". remove clears a key from both stores.
 */
package app.channel

import com.prisazo.core.utils.KeyValueStore
import com.tencent.mmkv.MMKV

class Storage {
    // Writes go to both KeyValueStore and MMKV; reads prefer KeyValueStore and copy MMKV hits into it.
    companion object MmkvStore {
        @JvmStatic
        fun put(key: String, value: Any?) {
            // A null value is ignored, so put(key, null) keeps whatever is already stored; call
            // remove to delete a key.
            if (value == null) {
                return
            }
            // Values of any other type, such as Double, match no branch and are not stored
            // anywhere.
            when (value) {
                is String -> {
                    KeyValueStore.putString(key, value)
                    MMKV.defaultMMKV().encode(key, value)
                }

                is Boolean -> {
                    KeyValueStore.putBoolean(key, value)
                    MMKV.defaultMMKV().encode(key, value)
                }

                is Int -> {
                    KeyValueStore.putInt(key, value)
                    MMKV.defaultMMKV().encode(key, value)
                }

                is Long -> {
                    KeyValueStore.putLong(key, value)
                    MMKV.defaultMMKV().encode(key, value)
                }

                is Float -> {
                    KeyValueStore.putFloat(key, value)
                    MMKV.defaultMMKV().encode(key, value)
                }
            }
        }

        @JvmStatic
        fun getBoolean(key: String?, defaultValue: Boolean? = false): Boolean {
            // A null default counts as false, so getBoolean("k", null) on a missing key returns
            // false.
            val defValue = defaultValue == true
            if (key == null) {
                return defValue
            }
            if (KeyValueStore.contains(key)) {
                return KeyValueStore.getBoolean(key, defValue)
            }
            val mmkv = MMKV.defaultMMKV()
            return if (mmkv.containsKey(key)) {
                val value = mmkv.getBoolean(key, defValue)
                // After this copy, later reads of the key are answered by the KeyValueStore
                // branch.
                KeyValueStore.putBoolean(key, value)
                value
            } else {
                defValue
            }
        }

        @JvmStatic
        fun getInt(key: String?, defaultValue: Int? = 0): Int {
            // A null key never touches either store, and a null default becomes 0.
            if (key == null) {
                return defaultValue ?: 0
            }
            val defValue = defaultValue ?: 0
            if (KeyValueStore.contains(key)) {
                return KeyValueStore.getInt(key, defValue)
            }
            val mmkv = MMKV.defaultMMKV()
            return if (mmkv.containsKey(key)) {
                val value = mmkv.getInt(key, defValue)
                KeyValueStore.putInt(key, value)
                value
            } else {
                defValue
            }
        }

        @JvmStatic
        fun getLong(key: String?, defaultValue: Long? = 0L): Long {
            if (key == null) {
                return defaultValue ?: 0L
            }
            val defValue = defaultValue ?: 0L
            if (KeyValueStore.contains(key)) {
                return KeyValueStore.getLong(key, defValue)
            }
            val mmkv = MMKV.defaultMMKV()
            return if (mmkv.containsKey(key)) {
                val value = mmkv.getLong(key, defValue)
                KeyValueStore.putLong(key, value)
                value
            } else {
                defValue
            }
        }

        @JvmStatic
        fun getString(key: String?, defaultValue: String? = ""): String {
            if (key == null) {
                return defaultValue ?: ""
            }
            if (KeyValueStore.contains(key)) {
                return KeyValueStore.getString(key, defaultValue)
            }
            val mmkv = MMKV.defaultMMKV()
            return if (mmkv.containsKey(key)) {
                val value = mmkv.getString(key, defaultValue ?: "")
                // If MMKV yields null, "" is cached, but the call returns defaultValue, or "" if
                // that is null.
                KeyValueStore.putString(key, value ?: "")
                value ?: defaultValue ?: ""
            } else {
                defaultValue ?: ""
            }
        }

        @JvmStatic
        fun remove(key: String) {
            // Both stores must be cleared, because a key left in MMKV would be copied back into
            // KeyValueStore on the next typed get.
            MMKV.defaultMMKV().remove(key)
            KeyValueStore.remove(key)
        }
    }
}
