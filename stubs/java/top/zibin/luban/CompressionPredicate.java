// Stand-in for top.zibin.luban.CompressionPredicate: says which inputs Luban compresses; the
// others are handed back as they are.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
