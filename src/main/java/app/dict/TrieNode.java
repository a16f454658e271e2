/*
 * Prefix-trie node whose children are keyed by strings in a Hashtable and filled from
 * space-separated "key value" text lines. loadEntries builds one flat level of key-to-value
 * children. loadCharTrie builds a chain per key in which each character becomes its uppercase hex
 * char code. In that chain, the link to the next character runs through the child's parent node,
 * not its children. loadDefaultFile feeds the file named by DictionaryPath.path to loadCharTrie.
 */
package app.dict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * A node in the prefix trie.
 */
public class TrieNode {

    //A reference to the parent node, or <code>null</code> if none.
    private TrieNode parent;
    /**
     * The value stored for a whole key, set on a loadEntries child or on the node of a key's last
     * character; it is null on interior nodes.
     */
    private String value;
    //Existing children, keyed by their values.
    private Hashtable<String, TrieNode> children = new Hashtable<String, TrieNode>();

    /**
     * Gets a child with a given value if exists, else returns null.
     *
     * @param value Given value.
     * @return A child node with requested value if exists, else null.
     */
    public TrieNode getChild(String value) {
        return children.get(value);
    }

    /**
     * Gets parent node.
     *
     * @return Parent node, null if not exists.
     */
    public TrieNode getParent() {
        return parent;
    }

    public String getValue() {
        return value;
    }

    /**
     * 将每行用单空格拆分,拆分结果,数组第一个元素为键,数组第二个元素为值,将其加载到Trie
     *
     * @param is 词库输入流 <code>InputStream</code>.
     * @throws IOException
     */
    public synchronized void loadEntries(InputStream is) throws IOException {
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(is);
            reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines that split into exactly two parts are kept: "a b c" and "a  b" are
                // skipped, but "a b " is kept because split drops trailing empty strings. A
                // repeated key replaces the earlier child.
                String[] index = line.split(" ");
                if (index.length != 2)
                    continue;
                TrieNode newChild = new TrieNode();
                newChild.setValue(index[1]);
                putChild(index[0], newChild);
            }
        } finally {
            // Readers are built with the platform default charset, and closing the wrapper also
            // closes the caller's stream.
            if (in != null)
                in.close();
            if (reader != null)
                reader.close();
        }
    }

    /**
     * 将每行用单空格拆分,拆分结果,数组第一个元素为多字单元键,数组第二个元素为值
     * 除了将最后一个字单元拆分为Trie结点,其它单元作为最后一个单元的
     * Parent Trie,最终将词库以多个Trie组合的形式加载到内存中
     * @param is 词库输入流 <code>InputStream</code>.
     * @throws IOException
     */
    public synchronized void loadCharTrie(InputStream is) throws IOException {
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(is);
            reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null) {
                String[] index = line.split(" ");
                if (index.length != 2)
                    continue;
                String from = index[0];
                String to = index[1];
                // Worked example for the line "ab x": 'a' gives key "61", and a new node C1 is put
                // under this node. Since 'a' is not the last character, a new node P is set as
                // C1's parent and gets an empty child "62". The next round finds "62" under P and,
                // as the last character, gives it value "x". Looking up "ab" therefore goes
                // getChild("61"), then getParent(), then getChild("62").
                char[] keys = from.toCharArray();
                TrieNode node = this;
                for (int i = 0; i < keys.length; i++) {
                    // Char codes are written in hex without padding, so '\n' becomes "A"; a
                    // character outside the Basic Multilingual Plane yields two keys, one per
                    // surrogate char.
                    String currentKey = Integer.toHexString(keys[i]).toUpperCase();
                    TrieNode child = node.getChild(currentKey);
                    if (child == null) {    //如果子TrieNode不存在就先加入
                        node.putChild(currentKey, new TrieNode());
                        child = node.getChild(currentKey);
                    }
                    TrieNode parent = child.getParent();    //带正确初始值的parent
                    // A one-character key sets its value directly on the child under this node. An
                    // empty key, from a line starting with a space, runs no rounds and stores
                    // nothing.
                    if (keys.length - 1 == i) {
                        child.setValue(to);    //最后一个Trie结点设置value
                        break;
                    }
                    if (parent == null) {
                        if (keys.length - 1 != i) {
                            parent = new TrieNode();      //非最后一个Trie结点
                            child.setParent(parent);     //child的parent初始化
                            node = parent;
                            currentKey = Integer.toHexString(keys[i + 1]).toUpperCase();
                            node.putChild(currentKey, new TrieNode());
                        }
                    } else {
                        // When an earlier line already gave this child a parent, the walk
                        // continues there, so keys sharing a prefix share one chain and a later
                        // value for the same key replaces the earlier one.
                        node = parent;
                    }
                }
            }
        } finally {
            if (in != null)
                in.close();
            if (reader != null)
                reader.close();
        }
    }

    /**
     * Does nothing when the path is unset or the file is missing; the stream opened here is closed
     * by loadCharTrie's finally block.
     */
    public void loadDefaultFile() throws IOException {
        if (DictionaryPath.path != null) {
            File file = new File(DictionaryPath.path);
            if (file.exists()) {
                InputStream in = new FileInputStream(file);
                loadCharTrie(in);
            }
        }
    }

    public void putChild(String childValue, TrieNode child) {
        children.put(childValue, child);
    }

    public void setParent(TrieNode parent) {
        this.parent = parent;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
