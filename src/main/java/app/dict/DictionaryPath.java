/*
 * Holds the one path that TrieNode.loadDefaultFile reads; while it is null, no dictionary loads.
 */
package app.dict;

/**
 * 默认词典库路径
 */
public final class DictionaryPath {
    public static String path;  //词典库路径,app在加载词库之前必须设置好该值

}
