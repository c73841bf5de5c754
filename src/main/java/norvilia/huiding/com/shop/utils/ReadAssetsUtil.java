/*
 * Reads a whole asset file as UTF-8 and returns its text as a single string.
 */
package norvilia.huiding.com.shop.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @desc: 读取assets文件
 */
public class ReadAssetsUtil {
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with no separator, which is
                // harmless for JSON.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing file, the method returns whatever was read so
            // far, which is empty if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
